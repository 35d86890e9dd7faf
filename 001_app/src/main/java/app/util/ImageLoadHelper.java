/*
 * Wraps a Glide bitmap load in an RxJava OnSubscribe, so callers can wait on image loads with Rx
 * operators. Each subscription starts its own load into a CustomTarget. When the bitmap arrives,
 * the target resizes the ImageView's layout params and sets the bitmap. Success and failure both
 * reach the subscriber through finish.
 */
package app.util;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import rx.Observable;
import rx.Subscriber;

public class ImageLoadHelper {

    /**
     * Loads url into imageView, scaled to maxWidth with its aspect ratio kept, then emits true and
     * completes; a failed load emits false and completes, so zipped waits always finish.
     */
    public static class ImageLoadTask implements Observable.OnSubscribe<Boolean> {
        private final Activity activity;
        private final String url;
        private final int maxWidth;
        private final ImageView imageView;

        public ImageLoadTask(Activity activity, String url, int maxWidth, ImageView imageView) {
            this.activity = activity;
            this.url = url;
            this.maxWidth = maxWidth;
            this.imageView = imageView;
        }

        @Override
        public void call(Subscriber<? super Boolean> subscriber) {
            // Glide.with(activity) ties the load to that activity's lifecycle. A CustomTarget
            // built without a size asks Glide for the image at its original size.
            Glide.with(activity).asBitmap().load(url).into(new CustomTarget<Bitmap>() {
                @Override
                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                    ViewGroup.LayoutParams lp = imageView.getLayoutParams();
                    // Resizing is skipped when the view has no layout params yet or the bitmap has
                    // zero width, which would divide by zero.
                    if (lp != null && resource.getWidth() > 0) {
                        lp.width = maxWidth;
                        // Scales the height by maxWidth over the width in long arithmetic so the
                        // product cannot overflow an int; a 1200x800 bitmap with maxWidth 600 gets
                        // height 400.
                        lp.height = (int) ((long) resource.getHeight() * maxWidth / resource.getWidth());
                        imageView.setLayoutParams(lp);
                    }
                    imageView.setImageBitmap(resource);
                    finish(subscriber, true);
                }

                @Override
                public void onLoadFailed(@Nullable Drawable errorDrawable) {
                    finish(subscriber, false);
                }

                // Left empty, so the view keeps its bitmap when Glide clears the target.
                @Override
                public void onLoadCleared(@Nullable Drawable placeholder) {
                }
            });
        }

        private static void finish(Subscriber<? super Boolean> subscriber, boolean loaded) {
            // A subscriber that has already unsubscribed gets nothing; otherwise it gets one value
            // and then completion.
            if (!subscriber.isUnsubscribed()) {
                subscriber.onNext(loaded);
                subscriber.onCompleted();
            }
        }
    }
}
