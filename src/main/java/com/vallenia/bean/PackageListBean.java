/*
 * Gson model of the getPackageList reply, whose data is a JSON array of packages. Gson fills every
 * field from the reply, and all the prices and limits stay strings. ischeck is the one field with
 * a setter, so the screen's selection is kept on the same objects it lists.
 */
package com.vallenia.bean;

import java.util.List;

/**
 * Answer of getPackageList: the VIP packages on sale; ischeck marks the one chosen on screen.
 */
public class PackageListBean extends BaseSocketBean<List<PackageListBean.Data>> {

    public static class Data {
        private String id;
        private String name;
        private String money;
        private String market_price;
        private String exptime_text;
        private String recommend;
        private String file_limit_num;
        private String file_maxsize;
        /**
         * Gson leaves this false when the reply has no such key. setIscheck changes it to follow
         * the selection on screen.
         */
        private boolean ischeck;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getMoney() {
            return money;
        }

        public String getMarket_price() {
            return market_price;
        }

        public String getExptime_text() {
            return exptime_text;
        }

        public String getRecommend() {
            return recommend;
        }

        public String getFile_limit_num() {
            return file_limit_num;
        }

        public String getFile_maxsize() {
            return file_maxsize;
        }

        public boolean isIscheck() {
            return ischeck;
        }

        public void setIscheck(boolean ischeck) {
            this.ischeck = ischeck;
        }
    }
}
