/*
 * Holds the parsed reply for device counts of one type. The four counts sit in the nested DataBean
 * under data. There are only getters, so the object is filled when the reply is parsed and is
 * read-only afterwards.
 */
package com.dramenex.agent.bean;

/**
 * My devices of one type, counted by status (0 unused, 1 used, 3 transferred).
 */
public class DeviceUnifyReceivedBean extends BaseResponseBean {
    /**
     * Null when the reply carries no data object, so check it before reading any count.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int total_count;
        private int not_used_count;
        private int used_count;
        private int transfer_count;

        public int getTotal_count() {
            return total_count;
        }

        public int getNot_used_count() {
            return not_used_count;
        }

        public int getUsed_count() {
            return used_count;
        }

        public int getTransfer_count() {
            return transfer_count;
        }
    }
}
