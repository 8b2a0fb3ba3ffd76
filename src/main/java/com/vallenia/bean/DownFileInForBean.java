/*
 * Carries the data of the reName answer as three strings: the new name, a download link and a file
 * link.
 */
package com.vallenia.bean;

/**
 * Answer of reName: the record's final name and its links.
 */
public class DownFileInForBean extends BaseSocketBean<DownFileInForBean.Data> {

    /**
     * There are no setters, so code holding a Data can only read these values.
     */
    public static class Data {
        private String new_file_name;
        private String downloadurl;
        private String fileurl;

        public String getNew_file_name() {
            return new_file_name;
        }

        public String getDownloadurl() {
            return downloadurl;
        }

        public String getFileurl() {
            return fileurl;
        }
    }
}
