/*
 * Data holder for an announcement detail. DataBean carries the text, favourite state and a list of
 * PricePoint rows, and each row has a PriceDetail of numeric price figures. PricePoint is the only
 * part with logic: it picks its list item type from the current login state.
 */
package cn.lanlenix.en.model.news;

import app.util.UserSession;

import cn.lanlenix.en.model.BaseModel;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class AnnounceDetailsBean extends BaseModel {

	public DataBean data;

	public static class DataBean {
		public String id;
		public String title;
		public String profile;
		public String publishTime ;
		public String noticeType ;
		public String content;
		public int favoriteCount;
		public String creator;
		public int is_favor;
		public List<PricePoint> pricePoints;
	}

	public static class PricePoint implements MultiItemEntity {
		public String price_id;
		public String date;
		public String area;
		public String product_name;
		public String product_material;
		public String definition;
		public String spec;
		public String linked_item;
		public String unit;

		public String market;
		public PriceDetail price_detail;
		public int price_type;

		@Override
		public int getItemType() {
			// Evaluated on every call rather than stored. The same PricePoint reports 0 while
			// UserSession.isLoggedIn() is true and 1 once it is false, so a later read sees the
			// new type.
			if (UserSession.isLoggedIn()) return 0;	// 已登录
			else return 1; // 未登录
		}
	}

	public static class PriceDetail {
		public String price_declaration;
		public double high;
		public double low;
		public double average;
		public double change;
		public double change_rate;
		/**
		 * change_rate is a double, while change_rate_percent is a separate string field.
		 */
		public String change_rate_percent;
		public int price_state;
		public String product_id;
		public String renew_date;
		public String renew_time;
	}
}
