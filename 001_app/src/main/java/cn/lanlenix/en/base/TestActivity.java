/*
 * Provides a test screen for manual checks. start opens it from any Context. test, which takes a
 * View, requests the news metals list and logs the response as JSON, or logs the error. shareText
 * builds a plain-text share intent, logs the activities that can handle it as JSON and opens a
 * chooser.
 */
package cn.lanlenix.en.base;

import app.util.JsonUtils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.view.View;

import app.api.NewsApi;
import app.date.LogUtils;

import cn.lanlenix.en.R;

import com.google.gson.Gson;

import rx.Subscription;

import java.util.List;

public class TestActivity extends BaseActivity {

    private void  shareText(){
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT,"我是 title");
        intent.putExtra(Intent.EXTRA_TEXT,"我是内容   https://m.company.example/");
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // MATCH_ALL asks the platform not to filter the results, so the log covers all matching
        // activities.
        List<ResolveInfo> infos= getPackageManager().queryIntentActivities(intent,PackageManager.MATCH_ALL);
        LogUtils.logInfo("testshare",new Gson().toJson(infos));
       startActivity(Intent.createChooser(intent,"来自示例应用的分享"));
    }

    public static void start(Context activity) {
        Intent intent = new Intent(activity, TestActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test);
    }

    public void test(View view) {
        Subscription s = NewsApi.getNewsMetals().subscribe(newsMetalListBean -> LogUtils.logInfoMessage(JsonUtils.toJsonString(newsMetalListBean)), throwable -> LogUtils.logThrowable(throwable));
        // The subscription is stored in the inherited subscriptions collection rather than
        // discarded.
        subscriptions.add(s);
    }

}
