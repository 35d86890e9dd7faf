/*
 * Model whose data is a list of strings, with an explicit no-argument constructor.
 */
package cn.lanlenix.en.model.news;

import cn.lanlenix.en.model.BaseModel;

import java.util.ArrayList;

public class NewsMetalid extends BaseModel {

	public NewsMetalid(){
	}

	public ArrayList<String> data;



}
