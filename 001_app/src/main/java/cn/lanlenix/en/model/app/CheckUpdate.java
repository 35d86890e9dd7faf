package cn.lanlenix.en.model.app;

import cn.lanlenix.en.model.BaseModel;

/**
 * Reply of the update check: whether a newer version exists, where to get it, and whether it is
 * required.
 */
public class CheckUpdate extends BaseModel {
    public DataBean data;

    public static class DataBean {
        public boolean update;
        public boolean force;
        public String version = "";
        public String link = "";
        public String desc = "";
    }
}
