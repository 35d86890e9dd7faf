/*
 * Wraps data holding an integer list and an is_exists flag; the non-static inner class needs an
 * enclosing instance.
 */
package cn.lanlenix.en.model.news;

import cn.lanlenix.en.model.BaseModel;

import java.util.ArrayList;

public class NewsMetaildMyFoucs extends BaseModel{


	public NewsMetaildMyFoucsdata data;

	public class NewsMetaildMyFoucsdata{

		public NewsMetaildMyFoucsdata(){
		}

		public ArrayList<Integer> list;
		public boolean is_exists;
	}



}
