/*
 * Uploads device and event logs to the collection center on ApiConfig.mainHost. Each method logs a
 * pretty-printed copy of its payload and then posts the JSON body through BaseApi.parseBody. That
 * call blocks the calling thread and returns null on any failure.
 */
package app.api;

import app.util.JsonUtils;

import cn.lanlenix.en.model.BaseModel;
import cn.lanlenix.en.model.collection.LogDevice;
import cn.lanlenix.en.model.collection.LogEvent;
import cn.lanlenix.en.model.collection.LogEventData;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import app.http.HttpClient;

import app.date.LogUtils;

import app.network.ApiConfig;

public class CollectionApi extends BaseApi {

    public static final String collectionBase = ApiConfig.mainHost + "/collectioncenter";

    /**
     * 上传设备日志
     */
    public static BaseModel uploadDeviceLog(LogDevice logDevice) {
        GsonBuilder gsonBuilder = new GsonBuilder().setPrettyPrinting();
        Gson gson = gsonBuilder.create();
        // This Gson output only feeds the log line; the body that is sent is built separately by
        // JsonUtils.
        String jsonString = gson.toJson(logDevice);
        LogUtils.logInfo("logDevice",jsonString);
        HttpClient.init();
        return BaseApi.parseBody(HttpClient.post(collectionBase + "/log_device").setBody(JsonUtils.<LogDevice>toJsonString(logDevice)), BaseModel.class);
    }

    /**
     * 上传事件日志
     */
    public static BaseModel uploadEventLog(LogEvent logEvent) {
        // Stamps the upload time in epoch milliseconds onto the caller's own event object before
        // it is wrapped in LogEventData.
        logEvent.upload_timestamp = System.currentTimeMillis();
        LogEventData logEventData = new LogEventData(logEvent);
        GsonBuilder gsonBuilder = new GsonBuilder().setPrettyPrinting();
        Gson gson = gsonBuilder.create();
        String jsonString = gson.toJson(logEventData);
        LogUtils.logInfo("logEvent",jsonString);
        HttpClient.init();
        return BaseApi.parseBody(HttpClient.post(collectionBase + "/log_event").setBody(JsonUtils.<LogEventData>toJsonString(logEventData)), BaseModel.class);
    }
}
