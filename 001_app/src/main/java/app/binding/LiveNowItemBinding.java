package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import cn.lanlenix.en.R;
import cn.lanlenix.en.view.clipview.RadiusImageView;

import app.viewbinding.RootViewProvider;
import app.viewbinding.ViewFinder;

/**
 * View binding for R.layout.item_live_now
 */
public final class LiveNowItemBinding implements RootViewProvider {
    @annotation.NonNull
    public final ConstraintLayout root;

    /**
     * This is the same object as root, so changes through either field act on one view.
     */
    @annotation.NonNull
    public final ConstraintLayout liveContent;

    @annotation.NonNull
    public final ImageView live;

    @annotation.NonNull
    public final RadiusImageView smallThumb;

    @annotation.NonNull
    public final RadiusImageView thumb;

    @annotation.NonNull
    public final View line;

    @annotation.NonNull
    public final LinearLayout liveTag;

    @annotation.NonNull
    public final LinearLayout thumbLayout;

    @annotation.NonNull
    public final TextView liveDate;

    @annotation.NonNull
    public final TextView liveName;

    /**
     * Field names drop the id prefixes. For example, line3 is stored in line and llThumb in
     * thumbLayout.
     */
    public LiveNowItemBinding(@annotation.NonNull ConstraintLayout rootView, @annotation.NonNull ConstraintLayout clLiveContent,
            @annotation.NonNull ImageView ivLive, @annotation.NonNull RadiusImageView ivSmallThumb,
            @annotation.NonNull RadiusImageView ivThumb, @annotation.NonNull View line3, @annotation.NonNull LinearLayout llLiveTag,
            @annotation.NonNull LinearLayout llThumb, @annotation.NonNull TextView tvLiveDate, @annotation.NonNull TextView tvLiveName) {
        this.root = rootView;
        this.liveContent = clLiveContent;
        this.live = ivLive;
        this.smallThumb = ivSmallThumb;
        this.thumb = ivThumb;
        this.line = line3;
        this.liveTag = llLiveTag;
        this.thumbLayout = llThumb;
        this.liveDate = tvLiveDate;
        this.liveName = tvLiveName;
    }

    @Override
    @annotation.NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @annotation.NonNull
    public static LiveNowItemBinding inflate(@annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @annotation.NonNull
    public static LiveNowItemBinding inflate(@annotation.NonNull LayoutInflater inflater, @annotation.Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated detached; a null parent with attachToParent true throws NullPointerException
        // below.
        View root = inflater.inflate(R.layout.item_live_now, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @annotation.NonNull
    public static LiveNowItemBinding bind(@annotation.NonNull View rootView) {
        int id;
        // The root cast runs before any lookup. A root that is not a ConstraintLayout throws
        // ClassCastException before any missing id can be reported.
        missingId: {
          // The root layout doubles as the live content container
          ConstraintLayout clLiveContent = (ConstraintLayout) rootView;

          id = R.ViewIds.ivLive;
          ImageView ivLive = (ImageView) ViewFinder.findViewByIdRecursive(rootView, id);
          if (ivLive == null) {
            break missingId;
          }

          id = R.ViewIds.ivSmallThumb;
          RadiusImageView ivSmallThumb = (RadiusImageView) ViewFinder.findViewByIdRecursive(rootView, id);
          if (ivSmallThumb == null) {
            break missingId;
          }

          id = R.ViewIds.ivThumb;
          RadiusImageView ivThumb = (RadiusImageView) ViewFinder.findViewByIdRecursive(rootView, id);
          if (ivThumb == null) {
            break missingId;
          }

          id = R.ViewIds.line3;
          // There is no cast here, so any view class is accepted and only an absent view fails.
          View line3 = ViewFinder.findViewByIdRecursive(rootView, id);
          if (line3 == null) {
            break missingId;
          }

          id = R.ViewIds.llLiveTag;
          LinearLayout llLiveTag = (LinearLayout) ViewFinder.findViewByIdRecursive(rootView, id);
          if (llLiveTag == null) {
            break missingId;
          }

          id = R.ViewIds.llThumb;
          LinearLayout llThumb = (LinearLayout) ViewFinder.findViewByIdRecursive(rootView, id);
          if (llThumb == null) {
            break missingId;
          }

          id = R.ViewIds.tvLiveDate;
          TextView tvLiveDate = (TextView) ViewFinder.findViewByIdRecursive(rootView, id);
          if (tvLiveDate == null) {
            break missingId;
          }

          id = R.ViewIds.tvLiveName;
          TextView tvLiveName = (TextView) ViewFinder.findViewByIdRecursive(rootView, id);
          if (tvLiveName == null) {
            break missingId;
          }

          // rootView and clLiveContent are passed as the same object.
          return new LiveNowItemBinding((ConstraintLayout) rootView, clLiveContent, ivLive, ivSmallThumb,
              ivThumb, line3, llLiveTag, llThumb, tvLiveDate, tvLiveName);
        }
        // getResourceName throws Resources.NotFoundException for an id unknown to the resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
