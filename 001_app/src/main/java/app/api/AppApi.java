/*
 * Sends app-level requests to the app center on ApiConfig.appHost: an update check, a contact form
 * and user feedback. Each method calls HttpClient.init, builds a form POST and passes it to
 * BaseApi.observeData, which yields only the data part of the response.
 */
package app.api;

import app.util.LocationUtils;
import app.util.UserSession;

import android.os.Build;

import cn.lanlenix.en.model.BaseModel;
import cn.lanlenix.en.model.app.CheckUpdate;

import app.http.HttpClient;

import app.date.StringUtils;

import app.network.ApiConfig;

import rx.Observable;

public class AppApi extends BaseApi {

    public static final String appBase = ApiConfig.appHost + "/appcenter";


    /**
     * 检查更新
     */
    public static Observable<CheckUpdate> checkUpdate() {
        HttpClient.init();
        // The version reported to the server is a fixed literal, not read from the installed
        // package, so the server compares against this string.
        String appVersion = "4.0.04";
        return observeData(HttpClient.post(appBase + "/check_update")
                .addParam("device_type", "android-en")
                .addParam("app_version", appVersion), CheckUpdate.class);
    }

    /**
     * 联系我们
     */
    public static Observable<BaseModel> contactUs(String name, String topic, String company, String email, String message) {
        HttpClient.init();
        // The whole name goes into first_name, while last_name, job_title, phone and whats_app are
        // sent as empty strings.
        String phone = "";
        return BaseApi.observeData(HttpClient.post(appBase + "/en_contact_us/add")
                .addParam("auth_token", UserSession.token)
                .addParam("location", LocationUtils.getLocation())
                .addParam("topic",topic)
                .addParam("first_name", name)
                .addParam("last_name", "")
                .addParam("company", company)
                .addParam("job_title", "")
                .addParam("email", email)
                .addParam("phone", phone)
                .addParam("whats_app", "")
                .addParam("message", message), BaseModel.class);
    }

    /**
     * 提交意见反馈
     */
    public static Observable<BaseModel> submitAdvice(String message, String contact, String phone) {
        HttpClient.init();
        String appVersion = "4.0.04";
        // Build.VERSION.RELEASE gives the device's OS release, sent as system_version.
        String osVersion = String.valueOf(Build.VERSION.RELEASE);
        // Contact and phone are passed through StringUtils.encode, while the message content and
        // the other fields are sent as given.
        return BaseApi.observeData(HttpClient.post(appBase + "/user_advice")
                .addParam("content", message)
                .addParam("app_version", appVersion)
                .addParam("device_type", "android_en")
                .addParam("system_version", osVersion)
                .addParam("machine_type", ApiConfig.machineType)
                .addParam("nick_name",StringUtils.encode(contact))
                .addParam("phone", StringUtils.encode(phone)), BaseModel.class);
    }
}
