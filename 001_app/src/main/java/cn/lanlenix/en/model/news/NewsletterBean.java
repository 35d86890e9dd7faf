/*
 * Newsletter list response: data holds NewsletterInfo entries whose getItemType returns the type
 * field, and isRead and isExpend default to false.
 */
package cn.lanlenix.en.model.news;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;

public class NewsletterBean {


	public String message;

	public ArrayList<NewsletterInfo> data;

	public static class NewsletterInfo implements MultiItemEntity {
		public String PicUrls;
		public String newsId;
		public String Title;
		public long UpdateTime;
		public String Profile;
		// 是否已读
		public boolean isRead;
		// 是否展开
		public boolean isExpend=false;
		public int type;
		public String LiveDisplayColor;
		public boolean isStart;//直播状态是否开始

		@Override
		public int getItemType() {
			return type;
		}
	}
}
