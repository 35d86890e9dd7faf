/*
 * Shows one of three fixed text pages, chosen by a "rule_name" extra that start() fills with one
 * of the RULE_ constants. The selected string resource is rendered as HTML and a matching heading
 * is written to the title bar.
 */
package cn.lanlenix.en.me.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import app.date.StringUtils;

import cn.lanlenix.en.R;
import cn.lanlenix.en.base.BaseActivity;

import androidx.annotation.Nullable;

public class MeRuleActivity extends BaseActivity {
	public static final String RULE_POLICY = "rule_policy";// 隐私政策
	public static final String RULE_TERMS = "rule_terms";// 使用条款
	public static final String RULE_ABOUT_US = "rule_about_us";// 关于我们

	public TextView ruleView;

	/**
	 * The title argument is stored as the "rule_name" extra, so it has to be one of the RULE_
	 * constants for any text to appear.
	 */
	public static void start(Context context, String title) {
		Intent intent = new Intent(context, MeRuleActivity.class);
		intent.putExtra("rule_name", title);
		context.startActivity(intent);
	}


	public final void onBackClicked(View view) {
		finish();
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_rule);
		ruleView = findViewById(R.id.tv_rule);
		findViewById(R.id.iv_title_left).setOnClickListener(this::onBackClicked);
		String ruleName = getIntent().getStringExtra("rule_name");
		String title = "";
		// A null or empty name leaves both the text and the title as set by the layout. An unknown
		// name skips every case, leaves the text as set by the layout, and sets the title to an
		// empty string.
		if (StringUtils.isNotEmpty(ruleName)) {
			switch (ruleName) {
				case RULE_POLICY://隐私政策
					// Html.fromHtml turns the markup in the string resource into styled text.
					ruleView.setText(Html.fromHtml(getString(R.string.rule_policy)));
					title = "Privacy Policy";
					break;

				case RULE_TERMS://使用条款
					ruleView.setText(Html.fromHtml(getString(R.string.rule_terms)));
					title = "Term&Conditions";
					break;
				case RULE_ABOUT_US://关于我们
					ruleView.setText(Html.fromHtml(getString(R.string.rule_about_us)));
					title = "About SMM";
					break;
			}
			TextView titleView=findViewById(R.id.tv_title);
			titleView.setText(title);
		}
	}
}
