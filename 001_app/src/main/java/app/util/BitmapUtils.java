/*
 * Renders Android views and bitmaps into new bitmaps for sharing. Share layouts are inflated
 * off-screen, filled with text and images, measured at a fixed 375 dp width with free height, laid
 * out and drawn onto an ARGB_8888 canvas. The poster and share-image builders then write the
 * result to the external cache directory through ImageFileWriter and return the path it gives. The
 * fast-news builders return Observables instead, so capture can wait until every remote picture
 * has loaded. captureView and captureViewWithWidth are the measure-layout-draw core the builders
 * share.
 */
package app.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.util2.ScreenUtils;
import app.date.StringUtils;

import cn.lanlenix.en.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.Subscriber;

public class BitmapUtils {
    public static final int IMAGE_WIDTH = 280;
    public static final int IMAGE_HEIGHT = 224;

    /**
     * Returns a new same-size ARGB_8888 copy with the source drawn unscaled at the origin over
     * opaque white. Fully transparent pixels become white and partly transparent ones are blended
     * toward white. The source bitmap is left untouched.
     */
    public static Bitmap copyWithWhiteBackground(Bitmap source) {
        Bitmap result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        canvas.drawColor(Color.WHITE);
        canvas.drawBitmap(source, 0, 0, null);
        return result;
    }

    /** Like copyWithWhiteBackground, with transparent pixels coming out black. */
    public static Bitmap flattenOnBlack(Bitmap source) {
        Bitmap result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        canvas.drawColor(Color.BLACK);
        canvas.drawBitmap(source, 0, 0, null);
        return result;
    }

    /**
     * Captures off-screen at a fixed width of 375 dp, converted to pixels by ScreenUtils.dpToPx,
     * so share images keep the same layout width; the height follows the content.
     */
    public static Bitmap captureView(View view, Context context) {
        return captureViewWithWidth(
                view,
                context,
                ScreenUtils.dpToPx(
                        context,
                        375f
                )
        );
    }

    /**
     * Measures with an exact pixel width and an unspecified height, so the view takes whatever
     * height its content needs at that width. It is then laid out at the origin and drawn into a
     * bitmap of the measured size. The view does not need to be attached to a window.
     */
    public static Bitmap captureViewWithWidth(View view, Context context, int widthPixels) {
        int widthSpec = View.MeasureSpec.makeMeasureSpec(widthPixels, View.MeasureSpec.EXACTLY);
        int heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(widthSpec, heightSpec);

        view.invalidate();
        int height = view.getMeasuredHeight();

        Bitmap bitmap = Bitmap.createBitmap(
                view.getMeasuredWidth(),
                height,
                Bitmap.Config.ARGB_8888);
        // Tagging the bitmap with the screen density lets density-aware drawing code scale it as
        // coming from this display rather than the default density.
        bitmap.setDensity(context.getResources()
                .getDisplayMetrics()
                .densityDpi);
        // Layout must come after measure and before draw; without it the view and its children
        // keep zero bounds and are not drawn where measured.
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /**
     * The live room's poster on the live-share layout: start time, duration and fee under the
     * title. Returns the saved file's path.
     */
    public static String createPoster(String title, Bitmap bitmap, String startTime, String duration,
                                      String fee, Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_share_live, null, false);
        ((TextView) view.findViewById(R.id.tvTitle)).setText(title);
        ((TextView) view.findViewById(R.id.tvStartTime)).setText("Time:" + startTime);
        ((TextView) view.findViewById(R.id.tvDuration)).setText("Duration:" + duration);
        ((TextView) view.findViewById(R.id.tvFee)).setText("Fee:" + fee);
        ((ImageView) view.findViewById(R.id.iv_content)).setImageBitmap(bitmap);
        return ImageFileWriter.save(captureView(view, context), context.getExternalCacheDir().getPath());
    }

    /**
     * Reuses the live-share layout for an event. The header becomes the events icon and the
     * duration row shows the location. The fee row is set to GONE, so it takes no space in the
     * measured height.
     */
    public static String createShareEventImage(
            String title,
            Bitmap bitmap,
            String startTime,
            String location,
            final Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.layout_share_live, null, false);

        TextView tit = view.findViewById(R.id.tvTitle);
        TextView tvStart = view.findViewById(R.id.tvStartTime);
        TextView tvDuration = view.findViewById(R.id.tvDuration);
        TextView tvFee = view.findViewById(R.id.tvFee);
        ImageView ivTitle = view.findViewById(R.id.ivShareTitle);

        ImageView iv_content = view.findViewById(R.id.iv_content);

        ivTitle.setImageResource(R.mipmap.icon_share_events);
        tit.setText(title);

        tvStart.setText("Time:" + startTime);
        tvDuration.setText("Location:" + location);
        tvFee.setVisibility(View.GONE);
        
        iv_content.setImageBitmap(bitmap);

        Bitmap b = captureView(view, context);
        String file = context.getExternalCacheDir()
                .getPath();

        return ImageFileWriter.save(b, file);
    }

    /**
     * Draws the view at its current measured size without measuring or laying it out, so the view
     * must already have been through layout. A measured width or height of zero makes
     * Bitmap.createBitmap throw IllegalArgumentException.
     */
    public static Bitmap captureViewBitmap(View v) {
        Bitmap bitmap = Bitmap.createBitmap(
                v.getMeasuredWidth(), v.getMeasuredHeight(),
                Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(bitmap));
        return bitmap;
    }

    /**
     * Forces both dimensions: the width is minW dp and the height is maxH dp, each converted with
     * ScreenUtils.dpToPx. The view is then laid out, drawn and pushed to the subscriber with
     * onNext; completing the subscriber is left to the caller.
     */
    public static void captureViewAsync(
            Activity ctx,
            View view,
            Subscriber<? super Bitmap> emitter ,
            float minW,
            float maxH) {
        view.measure(
                View.MeasureSpec.makeMeasureSpec(ScreenUtils.dpToPx(ctx, minW), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(ScreenUtils.dpToPx(ctx, maxH), View.MeasureSpec.EXACTLY));

        view.invalidate();
        Bitmap bitmap = Bitmap.createBitmap(
                view.getMeasuredWidth(),
                view.getMeasuredHeight(),
                Bitmap.Config.ARGB_8888);
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        view.draw(new Canvas(bitmap));

        emitter.onNext(bitmap);
    }

    /**
     * Samples the bitmap on a grid of roughly 80 by 80 points and returns true at the first pixel
     * whose alpha is below 255. A null bitmap, or one without an alpha channel, returns false
     * without reading any pixels.
     */
    public static boolean hasTransparency(Bitmap bitmap) {
        if (bitmap == null || !bitmap.hasAlpha())
            return false;
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        // A width of 1000 gives stepX 12, so x runs 0, 12, ..., 996, which is 84 columns. Any
        // width under 160 gives a step of 1, so every column is read.
        int stepX = Math.max(1, w / 80);
        int stepY = Math.max(1, h / 80);
        for (int x = 0; x < w; x += stepX) {
            for (int y = 0; y < h; y += stepY) {
                if (Color.alpha(bitmap.getPixel(x, y)) < 255)
                    return true;
            }
        }
        // The grid can miss the last row and column (with width 1000 it stops at 996), so the four
        // corners are read as well. Any corner below full alpha counts as transparency.
        return !(Color.alpha(bitmap.getPixel(0, 0)) >= 255
                && Color.alpha(bitmap.getPixel(w - 1, 0)) >= 255
                && Color.alpha(bitmap.getPixel(0, h - 1)) >= 255
                && Color.alpha(bitmap.getPixel(w - 1, h - 1)) >= 255);
    }

    /**
     * Builds the live-share image with the live header icon, "Start Time" label, duration, fee and
     * content bitmap. It is captured at the 375 dp width and saved to the external cache
     * directory.
     */
    public static String createShareLiveImage(
            String title,
            Bitmap bitmap,
            String startTime,
            String duration,
            String fee,
            final Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.layout_share_live, null, false);

        TextView tit = view.findViewById(R.id.tvTitle);
        TextView tvStart = view.findViewById(R.id.tvStartTime);
        TextView tvFee = view.findViewById(R.id.tvFee);
        TextView tvDuration = view.findViewById(R.id.tvDuration);
        ImageView ivTitle = view.findViewById(R.id.ivShareTitle);

        ImageView iv_content = view.findViewById(R.id.iv_content);

        ivTitle.setImageResource(R.mipmap.icon_share_live);
        tit.setText(title);

        tvStart.setText("Start Time:" + startTime);
        tvDuration.setText("Duration:" + duration);
        tvFee.setText("Fee:" + fee);
        iv_content.setImageBitmap(bitmap);

        Bitmap b = captureView(view, context);
        String file = context.getExternalCacheDir()
                .getPath();

        return ImageFileWriter.save(b, file);
    }

    /**
     * The view is inflated and filled when this method is called, not on subscription. With a null
     * map only the title is set and the view is captured at once. Otherwise the date and the map's
     * "bmp" bitmap are filled in, and one image view per comma-separated URL is added before
     * capture.
     */
    public static rx.Observable<Bitmap> createShareFastNewsObservable(
            String title,
            Map<String, Object> map,
            String date,
            String photos,
            final Activity activity) {

        LayoutInflater inflater = LayoutInflater.from(activity);
        View view = inflater.inflate(R.layout.layout_share_fast_news, null, false);

        ImageView image = view.findViewById(R.id.iv_content);
        TextView tvTime = view.findViewById(R.id.tv_date);
        TextView tvTitle = view.findViewById(R.id.tvTitle);
        ViewGroup imgLayout = view.findViewById(R.id.v_img_container);

        tvTitle.setText(title);

        if (map == null) {
            return rx.Observable.just(captureView(view, activity));
        }

        tvTime.setText(date);
        // The "bmp" entry must be a Bitmap or null; any other type makes this cast throw
        // ClassCastException.
        image.setImageBitmap((Bitmap) map.get("bmp"));

        List<rx.Observable<Boolean>> obsList = new ArrayList<>();
        if (StringUtils.isNotEmpty(photos)) {
            // Splitting "a,,b" gives three entries, so an empty segment still gets its own image
            // view and load task. Trailing empty segments are dropped by String.split.
            String[] urls = photos.split(",");
            // Clears the container's existing children so that it holds exactly one image view per
            // URL, in URL order.
            imgLayout.removeAllViews();
            int maxWidth = ScreenUtils.dpToPx(activity, 295);
            for (String url: urls) {
                ImageView imageView = (ImageView) activity.getLayoutInflater()
                        .inflate(R.layout.layout_fast_news_img, imgLayout, false);
                imgLayout.addView(imageView);

                // Each load task, given the view just added and a 295 dp maximum width, is wrapped
                // as an Observable whose Boolean emission the zip below waits on.
                rx.Observable<Boolean> obs = rx.Observable.create(new ImageLoadHelper.ImageLoadTask(
                        activity,
                        url,
                        maxWidth,
                        imageView));
                obsList.add(obs);
            }
        }

        // Capture only after every image has finished loading
        if (ListUtils.isEmpty(obsList)) {
            return rx.Observable.just(captureView(view, activity));
        } else {
            // zip emits only after every load Observable has emitted once, so the capture includes
            // all images. If any load errors, the error goes downstream and no bitmap is made.
            return rx.Observable.zip(obsList, data -> Boolean.TRUE)
                    .map(data -> captureView(view, activity));
        }
    }

    /**
     * Fills the news-share layout and saves its capture to the external cache directory, returning
     * the path. When isNews is false, the header becomes the announcements icon and the statement
     * row is hidden. A null map returns an empty string without capturing.
     */
    public static String createShareNewsImage(
            String title,
            String date,
            Map<String, Object> map,
            String name,
            int surplus,
            final Context context,
            boolean isNews) {

        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.layout_share_news, null, false);

        TextView tvTitle = view.findViewById(R.id.tvTitle);
        TextView tvSurplus = view.findViewById(R.id.tvSurplus);
        TextView tvStatement = view.findViewById(R.id.tvStatement);
        ImageView image = view.findViewById(R.id.iv_content);
        ImageView imageFade = view.findViewById(R.id.iv_content_fade);

        ImageView iv_top = view.findViewById(R.id.iv_top);
        if (!isNews) {
            iv_top.setImageResource(R.mipmap.icon_share_announcements);
            tvStatement.setVisibility(View.GONE);
        }

        TextView tvTime = view.findViewById(R.id.tv_date);

        tvTitle.setText(title);
        if (map == null) {
            return "";
        } else {
            // When present, "surplus" must be an Integer. Above zero it shows the surplus label
            // and the fade overlay; zero, negative or absent hides only the overlay and leaves the
            // label as inflated.
            if (map.get("surplus") != null && (Integer) map.get("surplus") > 0) {
                tvSurplus.setVisibility(View.VISIBLE);
                if (imageFade != null) {
                    imageFade.setVisibility(View.VISIBLE);
                }
            } else {
                if (imageFade != null) {
                    imageFade.setVisibility(View.GONE);
                }
            }
        }
        // name and date are concatenated directly, with no separator between them.
        tvTime.setText(name + date);
        image.setImageBitmap((Bitmap) map.get("bmp"));

        Bitmap b = captureView(view, context);
        String file = context.getExternalCacheDir()
                .getPath();

        return ImageFileWriter.save(b, file);
    }

    /**
     * Grabs the first child of the activity's content frame through the view drawing cache.
     * Destroying the cache before building it forces a fresh render rather than returning an older
     * one. The returned bitmap is the view's own cache, so a later destroy or rebuild on that view
     * can recycle it.
     */
    public static Bitmap captureScreen(Activity activity) {
        View view = ((ViewGroup) activity.getWindow()
                .getDecorView()
                .findViewById(android.R.id.content)).getChildAt(0);

        view.setDrawingCacheEnabled(true);
        view.destroyDrawingCache();
        view.buildDrawingCache();
        return view.getDrawingCache();
    }

    /**
     * Same flow as createShareFastNewsObservable, but the text goes into tv_content with no map or
     * content bitmap, and the date is always set. Capture is immediate when StringUtils.isNotEmpty
     * rejects picUrls; otherwise it waits on zip.
     */
    public static rx.Observable<Bitmap> createShareFastTextObservable(
            String title,
            String date,
            String picUrls,
            final Activity activity) {

        LayoutInflater inflater = LayoutInflater.from(activity);
        View view = inflater.inflate(R.layout.layout_share_fast_news, null, false);

        TextView tvContent = view.findViewById(R.id.tv_content);
        TextView tvDate = view.findViewById(R.id.tv_date);
        ViewGroup imgLayout = view.findViewById(R.id.v_img_container);;

        tvDate.setText(date);
        tvContent.setText(title);
        tvContent.requestLayout();

        List<rx.Observable<Boolean>> obsList = new ArrayList<>();
        if (StringUtils.isNotEmpty(picUrls)) {
            String[] urls = picUrls.split(",");
            imgLayout.removeAllViews();
            int maxWidth = ScreenUtils.dpToPx(activity, 295);
            for (String url: urls) {
                ImageView imageView = (ImageView) activity.getLayoutInflater()
                        .inflate(R.layout.layout_fast_news_img, imgLayout, false);
                imgLayout.addView(imageView);

                rx.Observable<Boolean> obs = rx.Observable.create(new ImageLoadHelper.ImageLoadTask(
                        activity,
                        url,
                        maxWidth,
                        imageView));
                obsList.add(obs);
            }
        }

        if (ListUtils.isEmpty(obsList)) {
            return rx.Observable.just(captureView(view, activity));
        } else {
            return rx.Observable.zip(obsList, data -> Boolean.TRUE)
                    .map(data -> captureView(view, activity));
        }
    }

}
