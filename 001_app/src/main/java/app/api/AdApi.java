/*
 * Fetches ad data for the live banner and the home page from the ad center on ApiConfig.mainHost.
 * Each method calls HttpClient.init, builds a GET and hands it to BaseApi.observeData, which emits
 * only the parsed data payload.
 */
package app.api;

import cn.lanlenix.en.model.live.AdBean;
import cn.lanlenix.en.model.live.AdList;

import app.http.HttpClient;

import app.network.ApiConfig;

import rx.Observable;

public class AdApi extends BaseApi{

	 public static final String adBase = ApiConfig.mainHost +"/adcenter";

	 public static final String liveBannerName = "LIVE_banner";
	 
	 public static Observable<AdList> getAdPosition(){
		 HttpClient.init();
		 return BaseApi.observeData(HttpClient.get(adBase + "/position/get/position").addQueryParam("name", liveBannerName),
				 AdList.class);
	}
	
	 public static Observable<AdBean> getAdPositions(){
		 HttpClient.init();
		 // Here the query is written straight into the URL instead of going through addQueryParam.
		 return BaseApi.observeData(HttpClient.get(adBase + "/position/get/positions?name_batch=英文版app首页广告"),
				 AdBean.class);
	}
	
}
