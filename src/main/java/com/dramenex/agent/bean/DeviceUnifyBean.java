/*
 * Lists my devices per type in a data array; each entry gives type, name and total_count as
 * strings, with getters only.
 */
package com.dramenex.agent.bean;

import java.util.List;

/**
 * My device counts per type.
 */
public class DeviceUnifyBean extends BaseResponseBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String type;
        private String name;
        /**
         * total_count needs parsing before any sum.
         */
        private String total_count;

        public String getType() {
            return type;
        }

        public String getName() {
            return name;
        }

        public String getTotal_count() {
            return total_count;
        }
    }
}
