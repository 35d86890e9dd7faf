/*
 * Gives typed access to the views of the hybrid_fragment layout: three ImageViews, three
 * TextViews, a ProgressBar, a FrameLayout, a nested RelativeLayout and a WebView, all under a
 * RelativeLayout root. Callers obtain an instance through inflate, inflateWithParent or bind. The
 * first two inflate the layout and then delegate to bind, which looks up all ten children by id.
 * bind stops at the first id it cannot find and throws.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.lanlenix.en.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * View Binding Class
 */
public final class HybridFragmentBinding implements ViewBinding {
    /**
     * RelativeLayout
     */
    @NonNull
    public final RelativeLayout root;
    /**
     *ImageView
     */
    @NonNull
    public final ImageView ivBack;
    /**
     *ImageView
     */
    @NonNull
    public final ImageView ivCalendarBack;
    /**
     *ImageView
     */
    @NonNull
    public final ImageView ivHybridShare;
    /**
     *ProgressBar
     */
    @NonNull
    public final ProgressBar pbWeb;
    /**
     *FrameLayout
     */
    @NonNull
    public final FrameLayout progressbar;
    /**
     *RelativeLayout
     */
    @NonNull
    public final RelativeLayout titleBar;
    /**
     *TextView
     */
    @NonNull
    public final TextView tvClose;
    /**
     *TextView
     */
    @NonNull
    public final TextView tvTitle;
    /**
     *TextView
     */
    @NonNull
    public final TextView tvTopTitle;
    /**
     *WebView
     */
    @NonNull
    public final WebView web;

    /**
     * Stores the eleven views under the same names as the parameters and does no validation; bind
     * is the caller that ensures every argument was found.
     */
    public HybridFragmentBinding(@NonNull RelativeLayout rootView,
                                 @NonNull ImageView ivBack,
                                 @NonNull ImageView ivCalendarBack,
                                 @NonNull ImageView ivHybridShare,
                                 @NonNull ProgressBar pbWeb,
                                 @NonNull FrameLayout progressbar,
                                 @NonNull RelativeLayout titleBar,
                                 @NonNull TextView tvClose,
                                 @NonNull TextView tvTitle,
                                 @NonNull TextView tvTopTitle,
                                 @NonNull WebView web) {
        this.root = rootView;
        this.ivBack = ivBack;
        this.ivCalendarBack = ivCalendarBack;
        this.ivHybridShare = ivHybridShare;
        this.pbWeb = pbWeb;
        this.progressbar = progressbar;
        this.titleBar = titleBar;
        this.tvClose = tvClose;
        this.tvTitle = tvTitle;
        this.tvTopTitle = tvTopTitle;
        this.web = web;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        // Returns the root RelativeLayout exactly as it was passed to the constructor.
        return root;
    }

    @NonNull
    public static HybridFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the returned root is detached and has no layout params from
        // a container.
        return inflateWithParent(inflater, null, false);
    }

    @NonNull
    public static HybridFragmentBinding inflateWithParent(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup parent,
                                                          boolean attachToParent) {
        // The attach flag is always false, so inflate returns the layout root rather than the
        // parent; parent is still passed so the root's layout params suit it.
        View root = inflater.inflate(R.layout.hybrid_fragment, parent, false);
        // When attachToParent is true, a null parent fails in addView, so callers must supply a
        // parent whenever they ask for attachment.
        if (attachToParent) {
             parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HybridFragmentBinding bind(@NonNull View rootView) {
       int id;
        // The ten lookups run in a fixed order, and the first null stops the block. Because id is
        // written just before each lookup, it names the view that was not found.
        missingId: {
            id = R.id.iv_back;
            // A view that exists under this id but is not an ImageView causes a
            // ClassCastException, which does not go through the missing-id path.
            ImageView ivBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
             if (ivBack == null) break missingId;

            id = R.id.ivCalendarBack;
            ImageView ivCalendarBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivCalendarBack == null) break missingId;

            id = R.id.iv_hybrid_share;
            ImageView ivHybridShare = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivHybridShare == null) break missingId;

            id = R.id.pb_web;
            ProgressBar pbWeb = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (pbWeb == null) break missingId;

            // progressbar is a FrameLayout found under its own id, separate from the pb_web
            // ProgressBar, so the two fields refer to views with different ids.
            id = R.id.progressbar;
            FrameLayout progressbar = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (progressbar == null) break missingId;

            id = R.id.title_bar;
            RelativeLayout titleBar = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) break missingId;

            id = R.id.tv_close;
            TextView tvClose = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvClose == null) break missingId;

            id = R.id.tv_title;
            TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) break missingId;

            id = R.id.tvTopTitle;
            TextView tvTopTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTopTitle == null) break missingId;

            id = R.id.web;
            WebView web = (WebView) ViewBindings.findChildViewById(rootView, id);
            if (web == null) break missingId;

            // Runs only when all ten children were found; the root cast to RelativeLayout throws
            // if the layout's top view has a different class.
            return new HybridFragmentBinding((RelativeLayout) rootView, ivBack, ivCalendarBack, ivHybridShare, pbWeb, progressbar, titleBar, tvClose, tvTitle, tvTopTitle, web);
        }
        // Example: if tv_close is absent, the six lookups before it succeed, id holds
        // R.id.tv_close, and the message ends with that resource's full name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
