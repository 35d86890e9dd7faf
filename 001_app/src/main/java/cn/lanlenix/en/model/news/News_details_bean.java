/*
 * Data holder for one news article's details. The top-level data field is a NewsDetailsBean, whose
 * news_info field holds the DataBean with the article text, metadata, favourite state and a list
 * of related NewsItem entries, so readers go through data.news_info. RecommendBean is nested
 * inside DataBean, but no field here refers to it, and NewsTypeInfo declares no fields.
 */
package cn.lanlenix.en.model.news;

import cn.lanlenix.en.model.BaseModel;

import java.util.ArrayList;
import java.util.List;

import app.model.NewsItem;

public class News_details_bean extends BaseModel {
	/**
	 * Typed as NewsDetailsBean rather than DataBean, which adds one level of nesting between data
	 * and the article fields.
	 */
	public NewsDetailsBean data;

	public static class DataBean {
		public String news_id;
		public String title;
		public String source;
		public String profile;
		public String content;
		public String news_advert;
		/**
		 * pub_date is stored as a long, and news_type_ids is a single string kept beside the
		 * news_type_info list.
		 */
		public long pub_date;
		public String news_type_ids;

		public ArrayList<NewsTypeInfo> news_type_info;
		public String news_keywords_names;
		public boolean is_login_visible;
		public int is_favor;
		public int favorite_count;
		public List<NewsItem> related_news; // 相关阅读

		public String author_id;
		public String author_name;   //  作者
		public String source_url;
		public String thumb;
		public String pic_urls;
		public boolean is_recommend; // 推荐阅读

		/**
		 * Declares both plain and _eng-suffixed copies of several fields, such as title and
		 * title_eng or hits and hits_eng.
		 */
		public static class RecommendBean {
			public String title_eng;
			public String profile_eng;
			public int hits_eng;
			public String key_words_eng;

			public String id;
			public String title;
			public String profile;
			public String author;
			public String date;
			public int hits;
			public int disable;
			public String creator_eng;
			public String modifier;
			public String modifier_eng;
			public String parent_type;
			public String product_type;
			public String fixup;
			public String key_words;
			public String key_words_;
			public String language;
			public int language_int;
			public String live_display_color;
			public String property;
			public boolean is_event;
			public String type;
			public String type_eng;
			public String type_name;
			public long renew_date;
			public String simple_title;
			public boolean is_commend;
			public boolean is_focus;
			public int recommendation_eng;
			public String pic_urls;
			public String url;
			public boolean is_url;
			public String source;
			public boolean is_original;
			public String thumb;
			public boolean is_topic;
			public boolean is_vip;
			public long update_time;
		}

	}

	// data
	public static class NewsDetailsBean {

		public DataBean news_info;

	}


	public static class NewsTypeInfo {
	}
}
