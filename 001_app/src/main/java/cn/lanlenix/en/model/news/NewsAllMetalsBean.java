/*
 * List item for a metal choice with a name, id, selection flag and view type. getItemType returns
 * viewType, so the constructor used decides the item type.
 */
package cn.lanlenix.en.model.news;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class NewsAllMetalsBean implements MultiItemEntity {

	/**
	 * Takes id before name, unlike the other constructors; viewType stays 0 and isChoose stays
	 * false.
	 */
	public NewsAllMetalsBean(String id, String name) {
		this.name = name;
		this.id = id;
	}

	public NewsAllMetalsBean(String name) {
		this(name, false);
	}

	public NewsAllMetalsBean(String name, boolean isChoose) {

		this.name = name;
		this.isChoose = isChoose;
	}

	public NewsAllMetalsBean(String name, boolean isChoose, String id, int viewType) {

		this.name = name;
		this.isChoose = isChoose;
		this.id = id;
		this.viewType = viewType;
	}

	public int viewType;
	/**
	 * Only constructor that sets viewType to 1 without taking it as an argument.
	 */
	public NewsAllMetalsBean(String name,boolean isChoose,String id) {
		this.name = name;
		this.isChoose = isChoose;
		this.id = id;
		this.viewType = 1;
	}

	public String name;
	public String id;

	public boolean isChoose = false;

	@Override
	public int getItemType() {
		return viewType;
	}
}
