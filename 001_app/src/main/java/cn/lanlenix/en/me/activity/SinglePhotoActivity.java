/*
 * Shows one image full screen in a zoomable PhotoView, with the image URL taken either from a VIEW
 * intent's "url" query parameter or from an extra. A tap on the image or the right title button
 * closes the screen. A long press opens a save menu, which asks for storage permission and then
 * loads the image again through Glide into a SaveImageTarget that writes it to a file.
 */
package cn.lanlenix.en.me.activity;

import app.util.ActivityRxUtils;
import app.util.BitmapUtils;
import app.util.ToastUtils;
import app.dialog.SavePhotoDialog;
import app.date.StringUtils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import cn.lanlenix.en.R;
import cn.lanlenix.en.base.BaseActivity;

import com.bumptech.glide.Glide;
import com.github.chrisbanes.photoview.PhotoView;

import com.github.chrisbanes.photoview.OnViewTapListener;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.transition.Transition;

import com.bumptech.glide.request.target.CustomTarget;

/**
 * 单张图片预览
 */
public class SinglePhotoActivity extends BaseActivity implements View.OnClickListener {
	public PhotoView photoView;
	/**
	 * Set in initData; stays null when neither the intent data nor the extra supplies it.
	 */
	public String url;

	/**
	 * Gives {@link SaveImageTarget} access to the activity's subscriptions.
	 */
	public static rx.subscriptions.CompositeSubscription getSubscriptions(SinglePhotoActivity activity) {
		return activity.subscriptions;
	}

	public static void start(Context activity, String title, String url) {
		Intent intent = new Intent(activity, SinglePhotoActivity.class);
		intent.putExtra("title", title);
		intent.putExtra("url", url);
		activity.startActivity(intent);
	}

	/**
	 * The selected option goes to onPhotoMenuAction together with the URL captured when the menu
	 * was opened.
	 */
	public void showSaveMenu(String url) {
		SavePhotoDialog dialog = new SavePhotoDialog(this);
		dialog.show();
		dialog.setOptionListener(option -> onPhotoMenuAction(url, option));
	}

	/**
	 * For an ACTION_VIEW intent the URL comes only from the data URI's "url" query parameter and
	 * the "url" extra is ignored; any other intent uses the extra. The title is read from the
	 * extra in both cases.
	 */
	public void initData() {
		String title = getIntent().getStringExtra("title");
		if (Intent.ACTION_VIEW.equals(getIntent().getAction())) {
			Uri uri = getIntent().getData();
			if (uri != null) {
				url = uri.getQueryParameter("url");
			}
		} else {
			url = getIntent().getStringExtra("url");
		}
		if (StringUtils.isNotEmpty(title)) {
			((TextView) findViewById(R.id.tv_title)).setText(title);
		}
		// With no URL, no image is loaded and neither the tap nor the long-press listener is
		// attached, so only the right title button closes the screen.
		if (StringUtils.isNotEmpty(url)) {
			photoView.setBackgroundColor(Color.BLACK);
			Glide.with(this).asBitmap().load(url).into(new CustomTarget<Bitmap>() {
				@Override
				public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
					photoView.setBackgroundColor(Color.BLACK);
					// A bitmap that hasTransparency flags is replaced by the copy from
					// copyWithWhiteBackground before display; any other bitmap is shown as loaded.
					photoView.setImageBitmap(BitmapUtils.hasTransparency(resource) ? BitmapUtils.copyWithWhiteBackground(resource) : resource);
				}

				@Override
				public void onLoadCleared(@Nullable Drawable errorDrawable) {
					photoView.setImageDrawable(errorDrawable);
				}
			});

			photoView.setOnViewTapListener(new OnViewTapListener() {
				@Override
				public void onViewTap(View view, float x, float y) {
					finish();
				}
			});
			// Returning true consumes the long press so that no other click handling runs after
			// the menu opens.
			photoView.setOnLongClickListener(new View.OnLongClickListener() {
				@Override
				public boolean onLongClick(View v) {
					showSaveMenu(url);
					return true;
				}
			});
		}
	}

	public void initViews() {
		photoView = (PhotoView) findViewById(R.id.photo);
		findViewById(R.id.iv_right).setOnClickListener(this);
	}

	/**
	 * The bitmap on screen is not reused: the URL is fetched again through Glide, and a separate
	 * SaveImageTarget receives it.
	 */
	public final void onSavePermissionResult(String url, com.tbruyelle.rxpermissions.Permission permissionResult) {
		if (permissionResult.granted) {
			Glide.with(this).asBitmap().load(url).into(new SaveImageTarget(this, url));
		}else {
			ToastUtils.showShortToast("Please grant permission");
		}
	}

	/**
	 * Only the "save" option does anything here; any other option is ignored. Errors from the
	 * permission request are dropped.
	 */
	public final void onPhotoMenuAction(String url, String option) {
		if (option.equals("save")) {//保存
			ActivityRxUtils.storagePermission(this).subscribe(result -> {
				onSavePermissionResult(url,result);
			}, e -> {});

		}
	}

	public void initLayout() {
		setContentView(R.layout.activity_single_photo);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.iv_right:
				finish();
				break;
		}
	}

	/**
	 * The order matters: initViews must set photoView before initData sets its background and
	 * listeners.
	 */
	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initLayout();
		initViews();
		initData();
	}
}
