/*
 * A Glide target that receives a bitmap already loaded for saving and writes it to a file through
 * BitmapFileSaver on the IO schedulers. It reports the saved path or the failure in a long toast
 * on the owning SinglePhotoActivity.
 */
package cn.lanlenix.en.me.activity;

import app.util.RxHelper;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.Toast;

import rx.Subscription;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.photo.BitmapFileSaver;

import java.io.File;

import com.bumptech.glide.request.target.CustomTarget;

import com.bumptech.glide.request.transition.Transition;

import rx.Observable;

public class SaveImageTarget extends CustomTarget<Bitmap> {
	/**
	 * Used as the toast context and as the owner of the subscription created for the save.
	 */
	private final SinglePhotoActivity activity;
	private final String url;

	public SaveImageTarget(SinglePhotoActivity activity, String url) {
		this.activity = activity;
		this.url = url;
	}

	public final void onSaved(String path){
		Toast.makeText(activity, "Saved in" + path, Toast.LENGTH_LONG).show();
	}

	public final void onSaveFailed(Throwable e) {
		e.printStackTrace();
		Toast.makeText(activity, "Saved fail", Toast.LENGTH_LONG).show();
	}

	/**
	 * The saver's single File is mapped to its absolute path for the success toast. The
	 * subscription is added to the activity's composite subscriptions, so the save is tracked
	 * together with the activity's other work.
	 */
	@Override
	public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
		Subscription subscription = Observable.create(new BitmapFileSaver(resource, url))
				.compose(RxHelper.applyIoSchedulers())
				.map(File::getAbsolutePath)
				.subscribe(this::onSaved,this::onSaveFailed);
		SinglePhotoActivity.getSubscriptions(activity).add(subscription);
	}

	/**
	 * Nothing to release here, because the bitmap is handed to the saver as soon as it arrives and
	 * is not kept by this target.
	 */
	@Override
	public void onLoadCleared(@Nullable Drawable placeholder) {

	}
}
