/*
 * The profile is nested as data, with data.vip holding the current package and vip.package_auth
 * that package's limits. Every value is kept as a String, counts and flags included. Callers must
 * parse the numbers and compare the flags as text. Any nested object can be null, since no field
 * is initialized.
 */
package com.vallenia.bean;

/**
 * Answer of getMy: the user's profile, membership and the limits of the user's package.
 */
public class MyBean extends BaseSocketBean<MyBean.Data> {

    public static class Data {
        private String isvip;
        private String vip_type;
        /**
         * The two counts are text, so they need parsing before any arithmetic. For example,
         * Integer.parseInt("3") gives 3.
         */
        private String vip_times;
        private String free_times;
        private String user_id;
        private String nickname;
        private String avatar;
        private String mobile;
        private String have_singleday_package;
        /**
         * This is null unless the answer carried a package, and callers must check it before
         * reading exptime or package_auth.
         */
        private Vip vip;

        public String getIsvip() {
            return isvip;
        }

        public String getVip_type() {
            return vip_type;
        }

        public String getVip_times() {
            return vip_times;
        }

        public String getFree_times() {
            return free_times;
        }

        public String getUser_id() {
            return user_id;
        }

        public String getNickname() {
            return nickname;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getMobile() {
            return mobile;
        }

        public String getHave_singleday_package() {
            return have_singleday_package;
        }

        public Vip getVip() {
            return vip;
        }
    }

    public static class Vip {
        private String name;
        // expiry time in seconds
        private String exptime;
        private String package_id;
        private PackageAuth package_auth;

        public String getName() {
            return name;
        }

        /**
         * The expiry is a String of seconds. For example, Long.parseLong("90") * 1000 gives 90000
         * ms for millisecond APIs.
         */
        public String getExptime() {
            return exptime;
        }

        public String getPackage_id() {
            return package_id;
        }

        public PackageAuth getPackage_auth() {
            return package_auth;
        }
    }

    public static class PackageAuth {
        /**
         * Both limits are numeric text, and passing text that is not a number to Integer.parseInt
         * throws NumberFormatException.
         */
        private String file_maxsize;
        private String file_limit_num;
        /**
         * These three flags are strings, so compare them with equals rather than ==.
         */
        private String have_watermark;
        private String table_merge;
        private String batch_process;

        public String getFile_maxsize() {
            return file_maxsize;
        }

        public String getFile_limit_num() {
            return file_limit_num;
        }

        public String getHave_watermark() {
            return have_watermark;
        }

        public String getTable_merge() {
            return table_merge;
        }

        public String getBatch_process() {
            return batch_process;
        }
    }
}
