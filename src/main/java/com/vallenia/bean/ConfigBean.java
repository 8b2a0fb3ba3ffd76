package com.vallenia.bean;

/**
 * Answer of getConfig: the upload size limits (MB) of VIP users, guests and signed-in free users.
 */
public class ConfigBean extends BaseSocketBean<ConfigBean.Data> {

    public static class Data {
        private Limit upload_limit_vip;
        private Limit upload_limit_guest;
        private Limit upload_limit_free;

        public Limit getUpload_limit_vip() {
            return upload_limit_vip;
        }

        public Limit getUpload_limit_guest() {
            return upload_limit_guest;
        }

        public Limit getUpload_limit_free() {
            return upload_limit_free;
        }
    }

    public static class Limit {
        private int value;

        public int getValue() {
            return value;
        }
    }
}
