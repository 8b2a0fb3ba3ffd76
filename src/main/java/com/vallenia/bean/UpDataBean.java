/*
 * Gson model of the checkVersion reply. version_code is an int, so it can be compared as a number.
 * downloadurl points at the APK, and md5 is a digest that Files.VerifyFile can check with
 * VerifierType.md5.
 */
package com.vallenia.bean;

/**
 * Answer of checkVersion: the newest version and where its APK is.
 */
public class UpDataBean extends BaseSocketBean<UpDataBean.Data> {

    public static class Data {
        private int version_code;
        private String version_name;
        private String content;
        private String downloadurl;
        private String md5;

        public int getVersion_code() {
            return version_code;
        }

        public String getVersion_name() {
            return version_name;
        }

        public String getContent() {
            return content;
        }

        public String getDownloadurl() {
            return downloadurl;
        }

        public String getMd5() {
            return md5;
        }
    }
}
