/*
 * Model for a news list response. Each data item can be a news entry or an advert. getItemType
 * chooses the list layout, and getTypeShow builds a cached category label from TypeName.
 */
package cn.lanlenix.en.model.news;

import cn.lanlenix.en.model.BaseModel;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;

import app.date.StringUtils;

public class News_main_bean extends BaseModel {

	public static final int INFORMATION_TYPE_News = 1;
	public static final int INFORMATION_TYPE_Ad = 2;

	public int length;
	public String message;
	public ArrayList<News_main_bean_data> data;


	public class News_main_bean_data implements MultiItemEntity {

		// 资讯接口返回的参数

		@Override
		public int getItemType() {
			// newsType starts at -1, so with no assignment this returns -1. The thumbnail check
			// runs only when newsType is 0: a non-empty Thumb gives 0, and a null or empty one
			// gives 1.
			if (newsType != 0) {
				return newsType;
			} else {
				if (Thumb != null && !Thumb.isEmpty()) {
					return 0; // 有缩略图
				} else {
					return 1; // 无缩略图
				}
			}
		}

		public String ID;
		public String Title;
		public String TitleEng;
		public String Thumb;
		public String KeyWords;
		public String Date;
		public String Source;
		private String TypeShow;

		public String getTypeShow() {
			// Computed once and cached in TypeShow, so later changes to TypeName are not
			// reflected.
			if (TypeShow == null) {
				if (StringUtils.isBlank(TypeName)) {
					TypeShow = "";
				} else {
					// Only the first comma-separated name is used: "smm_copper,zinc" becomes "smm
					// copper", then "SMM copper", before toDisplayName.
					TypeShow = StringUtils.toDisplayName(TypeName.split(",")[0]
						.replace("_", " ").replace("smm ", "SMM "));
				}
			}
			return TypeShow;
		}

		public String Type;
		public String TypeName;
		public String PicUrls;
		public String URL = "";
		public boolean IsVIP = false;
		public int ChargeStatus;
		public long UpdateTime;
		public long RenewDate;
		public String ProductType;
		public String ParentType;
		public String LiveDisplayColor;
		public String Profile;
		public String TypeEng;

		// 广告需要的参数
		public boolean isAdver = false;//true 表示是广告
		public String adverType = "";


		// 是否已读
		public boolean isRead = false;
		public String advName;//广告名称
		public String advId;//广告ID

		public int dataType=1;//1表示是资讯列表  2表示是广告

		public ArrayList<News_main_bean_data> recommendNews;//资讯的关联资讯列表
		public String linkUrl = "";//广告跳转url

		public int newsType = -1;
		@Override
		public String toString() {
			// Prints only ID, Title, TitleEng and Thumb.
			return "News_main_bean_data{" +
				"ID='" + ID + '\'' +
				", Title='" + Title + '\'' +
				", TitleEng='" + TitleEng + '\'' +
				", Thumb='" + Thumb + '\'' +
				'}';
		}
	}
}
