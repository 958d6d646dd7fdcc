/*
 * Carries the newest client version string and an int update flag in one data object, with plain
 * accessors.
 */
package com.dramenex.agent.bean;

/**
 * Latest client version; force_update 1 forces the update.
 */
public class VersionBean extends BaseResponseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String version;
        /**
         * A missing flag reads as 0, the int default. Since 0 is not 1, a missing flag does not
         * force the update.
         */
        private int force_update;

        public String getVersion() {
            return version;
        }

        public void setVersion(String version) {
            this.version = version;
        }

        public int getForce_update() {
            return force_update;
        }

        public void setForce_update(int force_update) {
            this.force_update = force_update;
        }
    }
}
