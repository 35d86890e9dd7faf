/*
 * Models a two-level category tree: data lists LevelOneData entries, and each entry holds its
 * LevelTwoData children in next_list.
 */
package cn.lanlenix.en.model.price;

import cn.lanlenix.en.model.BaseModel;

import java.io.Serializable;
import java.util.ArrayList;

public class HomeTitleData extends BaseModel {

    public ArrayList<LevelOneData> data; // 返回的整个二级联动数据

    public class LevelOneData {
        public int top_id = 0;
        public String top_name = "";
        public int sort;
        public boolean is_hot;
        /**
         * Starts as an empty list, so a freshly constructed entry yields no children rather than
         * null.
         */
        public ArrayList<LevelTwoData> next_list = new ArrayList<>(); // 分类列表

    }

    /**
     * Unlike LevelOneData, this class is static and Serializable, so it can be written through
     * Java serialization.
     */
    public static class LevelTwoData implements Serializable {
        public int top_id = 0;
        public int second_id;
        public String second_name;
    }

}
