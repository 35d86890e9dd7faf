package cn.lanlenix.en.me.activity;

import app.util.RxHelper;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.Toast;

import go.h_2;

import i.n0_2;
import i.p0_2;

import app.photo.BitmapFileSaver;

import java.io.File;

import kb.e_2;

import lb.f_2;

import rx.c_2;

/**
 * Glide target that writes the loaded bitmap to a file through BitmapFileSaver on the IO
 * schedulers, then toasts the saved path or a failure.
 */
public class SaveImageTarget extends e_2<Bitmap> {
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

	@Override
	public void p(@n0_2 Bitmap resource, @p0_2 f_2<? super Bitmap> transition) {
		h_2 subscription = c_2.h1(new BitmapFileSaver(resource, url))
				.q0(RxHelper.applyIoSchedulers())
				.T2(File::getAbsolutePath)
				.l5(this::onSaved,this::onSaveFailed);
		// Registers the save with the activity's subscriptions so it is tracked with the
		// activity's other work.
		SinglePhotoActivity.getSubscriptions(activity).b(subscription);
	}

	@Override
	public void o(@p0_2 Drawable placeholder) {

	}
}
