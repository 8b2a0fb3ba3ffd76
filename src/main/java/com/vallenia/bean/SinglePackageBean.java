/*
 * Gson model of the getSinglePackage reply. Its data names one package by id, name and price, all
 * read-only strings filled from the JSON.
 */
package com.vallenia.bean;

/**
 * Answer of getSinglePackage: the single-use package.
 */
public class SinglePackageBean extends BaseSocketBean<SinglePackageBean.Data> {

    public static class Data {
        private String price;
        private String id;
        private String name;

        public String getPrice() {
            return price;
        }

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
