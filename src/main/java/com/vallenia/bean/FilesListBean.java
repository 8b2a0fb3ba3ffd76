/*
 * Wraps a page of records: BaseSocketBean.data holds a Data, and that Data's own data list holds
 * the mData rows. Most server fields have only getters. The name, size, read flag, links and the
 * screen-kept fields have setters, so a screen can update a row in place. Until they are set,
 * isexist and ischeck are false and remark is null.
 */
package com.vallenia.bean;

import java.util.List;

/**
 * Answer of getFileList: one page of the user's file records. isexist, ischeck and remark are
 * kept by the screens (local copy present, ticked, local name).
 */
public class FilesListBean extends BaseSocketBean<FilesListBean.Data> {

    public static class Data {
        /**
         * getData returns this list itself, not a copy, so edits to its rows change this bean.
         */
        private List<mData> data;

        public List<mData> getData() {
            return data;
        }

        /**
         * Holds one file record. A row is a mutable object shared by reference with every holder
         * of the list.
         */
        public static class mData {
            private String id;
            private String file_key;
            private String new_file_name;
            private long new_file_size;
            // seconds
            private long createtime;
            /**
             * This is an int, not a boolean, and setIsread stores any value it is given.
             */
            private int isread;
            private String handle_type;
            private String status;
            private String downloadurl;
            private String fileurl;
            /**
             * These two are display strings kept beside the numeric createtime and new_file_size.
             * Nothing here keeps them in step, so setNew_file_size leaves showfilesize unchanged.
             */
            private String showtime;
            private String showfilesize;
            private boolean isexist;
            private boolean ischeck;
            private String remark;

            public String getId() {
                return id;
            }

            public String getFile_key() {
                return file_key;
            }

            public String getNew_file_name() {
                return new_file_name;
            }

            public void setNew_file_name(String new_file_name) {
                this.new_file_name = new_file_name;
            }

            public long getNew_file_size() {
                return new_file_size;
            }

            public void setNew_file_size(long new_file_size) {
                this.new_file_size = new_file_size;
            }

            /**
             * The value is in seconds, so multiply it by 1000 for APIs that take milliseconds. For
             * example, 60 becomes 60000.
             */
            public long getCreatetime() {
                return createtime;
            }

            public int getIsread() {
                return isread;
            }

            public void setIsread(int isread) {
                this.isread = isread;
            }

            public String getHandle_type() {
                return handle_type;
            }

            public String getStatus() {
                return status;
            }

            public String getDownloadurl() {
                return downloadurl;
            }

            public void setDownloadurl(String downloadurl) {
                this.downloadurl = downloadurl;
            }

            public String getFileurl() {
                return fileurl;
            }

            public void setFileurl(String fileurl) {
                this.fileurl = fileurl;
            }

            public String getShowtime() {
                return showtime;
            }

            public String getShowfilesize() {
                return showfilesize;
            }

            public boolean getIsexist() {
                return isexist;
            }

            public void setIsexist(boolean isexist) {
                this.isexist = isexist;
            }

            public boolean isIscheck() {
                return ischeck;
            }

            public void setIscheck(boolean ischeck) {
                this.ischeck = ischeck;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }
        }
    }
}
