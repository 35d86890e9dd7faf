/*
 * Loads an image into an ImageView as an Rx source, and recompresses bitmaps as low-quality JPEG.
 * ImageLoadAction is used as an OnSubscribe. Each subscription starts a Glide bitmap load tied to
 * the activity, fits the result to the view's width while keeping its aspect ratio, then emits
 * true. A failed load becomes onError, and completion is signalled only when Glide clears the
 * target.
 */
package app.util;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import rx.Subscriber;

import com.bumptech.glide.Glide;

import java.io.ByteArrayOutputStream;

import rx.Observable;

public class ImageUtils {
    public static class ImageLoadAction implements Observable.OnSubscribe<Boolean> {

        private Activity activity;
        private String imageUrl;
        private int maxWidth;
        private ImageView imageView;

        public ImageLoadAction(Activity activity, String imageUrl, int maxWidth, ImageView imageView) {
            this.activity = activity;
            this.imageUrl = imageUrl;
            this.maxWidth = maxWidth;
            this.imageView = imageView;
        }

        @Override
        public void call(final Subscriber<? super Boolean> emitter) {
            // Glide.with(activity) ties the request to the activity's lifecycle, so clearing it on
            // destroy reaches onLoadCleared.
            Glide.with(activity).asBitmap().load(imageUrl)
                    .into(new CustomTarget<Bitmap>() {
                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {
                            // Completion comes only from here, after a cleared request; a
                            // subscriber that got true may still wait until the target is cleared.
                            if (!emitter.isUnsubscribed()) {
                                emitter.onCompleted();
                            }
                        }

                        @Override
                        public void onLoadFailed(@Nullable Drawable errorDrawable) {
                            if (!emitter.isUnsubscribed()) {
                                emitter.onError(new RuntimeException("Failed to load image: " + imageUrl));
                            }
                        }

                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            int imageWidth = resource.getWidth();
                            int imageHeight = resource.getHeight();

                            // The view must already have layout params, for example from being
                            // inflated in a layout.
                            ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
                            // Full width plus wrap-content height with adjustViewBounds lets the
                            // height follow the bitmap's ratio: an 800x400 image in a 1080 px wide
                            // view ends up about 540 px tall.
                            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;

                            imageView.setLayoutParams(layoutParams);
                            imageView.setAdjustViewBounds(true);  // 设置为 true，根据图片的宽高比来调整 ImageView 的大小
                            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);

                            imageView.setImageBitmap(resource);

                            // Emits true once per successful load, from Glide's main-thread
                            // callback.
                            emitter.onNext(true);
                        }
                    });
        }
    }

    /**
     * Encodes at JPEG quality 10 and decodes the bytes into a new bitmap of the same size.
     * Transparency is lost because JPEG has none, and the input bitmap is left as it was.
     */
    public static Bitmap compressBitmap(Bitmap bitmap) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 10, baos);

        byte[] bytes = baos.toByteArray();
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }
}
