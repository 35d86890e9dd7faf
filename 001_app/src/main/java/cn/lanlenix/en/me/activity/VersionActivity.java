/*
 * Shows a fixed version label and asks the server whether an update exists. The response fills a
 * scrollable text area, either with an "available" header and an update button that opens the
 * returned link, or with an "About Version" header and the button hidden. Each header is styled as
 * bold and black over the text it matches.
 */
package cn.lanlenix.en.me.activity;

import app.api.AppApi;
import app.binding.VersionBinding;
import app.util.ExternalLinkOpener;
import app.util.RxHelper;
import app.util.SpanBuilder;

import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.View;

import cn.lanlenix.en.R;
import cn.lanlenix.en.base.BaseActivity;
import cn.lanlenix.en.model.app.CheckUpdate;
import cn.lanlenix.en.view.other.TitleView;

import androidx.annotation.Nullable;

import skin.support.annotation.Skinable;

import skin.support.content.res.SkinCompatResources;

@Skinable
public class VersionActivity extends BaseActivity {
	public VersionBinding binding;

	public final void checkUpdate() {
		AppApi.checkUpdate().subscribe(RxHelper.observerOf(this::onUpdateChecked));
	}

	/**
	 * A non-zero code or null data leaves the content text as the layout set it and the button as
	 * the layout defines it.
	 */
	public final void onUpdateChecked(CheckUpdate update) {
		if (update.code == 0 && update.data != null) {
			showUpdateInfo(update.data);
		}
	}

	/**
	 * Example: version "4.1" with update true gives "Version 4.1 is available\n" followed by the
	 * description, and that first line is bolded and coloured. boldOf and foregroundColorOf are
	 * passed exactly the header string built for the text, so all three must change together.
	 */
	public final void showUpdateInfo(CheckUpdate.DataBean info) {
		SpanBuilder builder;
		if (info.update) {
			binding.btnUpdate.setVisibility(View.VISIBLE);
			builder = SpanBuilder.from("Version " + info.version + " is available\n" + info.desc);
			builder.boldOf("Version " + info.version + " is available");
			builder.foregroundColorOf(SkinCompatResources.getColor(this, R.color.txt_black), "Version " + info.version + " is available");

			binding.btnUpdate.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Opens info.link, the link captured from this response, through
					// ExternalLinkOpener.
					ExternalLinkOpener.INSTANCE.openLink(VersionActivity.this, info.link);
				}
			});
		} else {
			binding.btnUpdate.setVisibility(View.GONE);
			builder = SpanBuilder.from("About Version " + info.version + "\n" + info.desc);
			builder.boldOf("About Version " + info.version);
			builder.foregroundColorOf(SkinCompatResources.getColor(this, R.color.txt_black), "About Version " + info.version);
		}
		binding.tvContent.setText(builder.getSpannable());
	}

	public final void initViews() {
		// The title shows neither side button, but onLeftClick still finishes the screen if the
		// left button is ever made visible.
		binding.titleView.setTitle("Version").setLeftVisible(false).setRightVisible(false).setListener(new TitleView.OnTitleButtonClickListener() {
			@Override
			public void onLeftClick(View vi) {
				finish();
			}

			@Override
			public void onRightClick(View vi) {

			}
		});

		// This label is fixed in code and is separate from the version the server reports.
		binding.tvVersion.setText("Version 4.0.04");

		// Lets a long description scroll inside the TextView.
		binding.tvContent.setMovementMethod(new ScrollingMovementMethod());

		checkUpdate();
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The binding has to exist before initViews, which uses binding for every view.
		binding = VersionBinding.inflate(getLayoutInflater());
		setContentView(binding.getRoot());
		initViews();
	}
}
