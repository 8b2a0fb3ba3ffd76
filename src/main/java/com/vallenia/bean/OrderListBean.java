/*
 * Gson model of the getOrderList reply. Data holds the server's order total and the rows of one
 * page. Each row is an mData with money and status kept as strings and two timestamps in seconds.
 */
package com.vallenia.bean;

import java.util.List;

/**
 * Answer of getOrderList: one page of the user's orders and the total count.
 */
public class OrderListBean extends BaseSocketBean<OrderListBean.Data> {

    /**
     * The payload under the base bean's data. total is the server's count of orders, and data
     * holds only the rows of the page asked for, so total can be larger than data's size. Gson
     * leaves data null when the reply has no such key.
     */
    public static class Data {
        private int total;
        private List<mData> data;

        public int getTotal() {
            return total;
        }

        public List<mData> getData() {
            return data;
        }

        public static class mData {
            private String name;
            private String money;
            private String status;
            private String paytype;
            private String order_id;
            // times in seconds
            private long exptime;
            private long createtime;

            public String getName() {
                return name;
            }

            public String getMoney() {
                return money;
            }

            public String getStatus() {
                return status;
            }

            public String getPaytype() {
                return paytype;
            }

            public String getOrder_id() {
                return order_id;
            }

            public long getExptime() {
                return exptime;
            }

            public long getCreatetime() {
                return createtime;
            }
        }
    }
}
