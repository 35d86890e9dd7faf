// Stand-in for Umeng share's SHARE_MEDIA (com.umeng.socialize.bean): the share targets the app offers.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    FACEBOOK, FACEBOOK_MESSAGER, TWITTER, WHATSAPP, LINKEDIN, EMAIL, MORE
}
