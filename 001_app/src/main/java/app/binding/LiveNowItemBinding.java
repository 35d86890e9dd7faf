/*
 * Gives typed access to the views of the live-now item layout, whose root is a ConstraintLayout.
 * bind uses the root itself as the content container and then looks up eight children by ID. The
 * first one that is null ends the lookup with a NullPointerException naming its resource. The
 * inflate overloads create the view tree and delegate to bind, so every binding, however it is
 * made, passes the same checks.
 */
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

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * View binding for R.layout.item_live_now
 */
public final class LiveNowItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    /**
     * Through bind this is the same object as root, so changing padding or visibility on one
     * changes the other.
     */
    @NonNull
    public final ConstraintLayout liveContent;

    @NonNull
    public final ImageView live;

    @NonNull
    public final RadiusImageView smallThumb;

    @NonNull
    public final RadiusImageView thumb;

    /**
     * Typed as a plain View and bound from R.id.line3, so only View methods are available without
     * a cast.
     */
    @NonNull
    public final View line;

    @NonNull
    public final LinearLayout liveTag;

    @NonNull
    public final LinearLayout thumbLayout;

    @NonNull
    public final TextView liveDate;

    @NonNull
    public final TextView liveName;

    /**
     * Via bind, clLiveContent and rootView are the same instance; a direct caller may pass
     * different views, and nothing here checks that.
     */
    public LiveNowItemBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clLiveContent,
            @NonNull ImageView ivLive, @NonNull RadiusImageView ivSmallThumb,
            @NonNull RadiusImageView ivThumb, @NonNull View line3, @NonNull LinearLayout llLiveTag,
            @NonNull LinearLayout llThumb, @NonNull TextView tvLiveDate, @NonNull TextView tvLiveName) {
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
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static LiveNowItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LiveNowItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent gives layout params only; attaching is done below so bind receives the item root.
        View root = inflater.inflate(R.layout.item_live_now, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LiveNowItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
          // The root layout doubles as the live content container
          ConstraintLayout clLiveContent = (ConstraintLayout) rootView;

          id = R.id.ivLive;
          ImageView ivLive = (ImageView) ViewBindings.findChildViewById(rootView, id);
          if (ivLive == null) {
            break missingId;
          }

          id = R.id.ivSmallThumb;
          // Both thumbnails must be RadiusImageView instances; another class under these IDs
          // throws ClassCastException.
          RadiusImageView ivSmallThumb = (RadiusImageView) ViewBindings.findChildViewById(rootView, id);
          if (ivSmallThumb == null) {
            break missingId;
          }

          id = R.id.ivThumb;
          RadiusImageView ivThumb = (RadiusImageView) ViewBindings.findChildViewById(rootView, id);
          if (ivThumb == null) {
            break missingId;
          }

          id = R.id.line3;
          // line3 is not cast, so any view class is accepted; only its absence fails.
          View line3 = ViewBindings.findChildViewById(rootView, id);
          if (line3 == null) {
            break missingId;
          }

          id = R.id.llLiveTag;
          LinearLayout llLiveTag = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
          if (llLiveTag == null) {
            break missingId;
          }

          id = R.id.llThumb;
          LinearLayout llThumb = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
          if (llThumb == null) {
            break missingId;
          }

          id = R.id.tvLiveDate;
          TextView tvLiveDate = (TextView) ViewBindings.findChildViewById(rootView, id);
          if (tvLiveDate == null) {
            break missingId;
          }

          id = R.id.tvLiveName;
          TextView tvLiveName = (TextView) ViewBindings.findChildViewById(rootView, id);
          if (tvLiveName == null) {
            break missingId;
          }

          // rootView is cast again here, so the first two arguments are one object.
          return new LiveNowItemBinding((ConstraintLayout) rootView, clLiveContent, ivLive, ivSmallThumb,
              ivThumb, line3, llLiveTag, llThumb, tvLiveDate, tvLiveName);
        }
        // Maps the failed ID to its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
