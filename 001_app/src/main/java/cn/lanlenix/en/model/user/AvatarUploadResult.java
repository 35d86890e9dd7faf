/*
 * Wraps the avatar value returned by an avatar upload.
 */
package cn.lanlenix.en.model.user;

import cn.lanlenix.en.model.BaseModel;

public class AvatarUploadResult extends BaseModel {


    public DataBean data;

    public static class DataBean {
        public String avatar;   // 头像
    }
}
