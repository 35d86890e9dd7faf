/*
 * Maps the item_replays layout to final fields: a ConstraintLayout row with a GIF image, a rounded
 * thumbnail, a divider view, a rounded layout, and name and viewer-count texts. inflate and
 * inflateInto create the view tree and pass it to bind, which is also the entry point for an
 * existing row view. bind treats the root itself as the clData container, then finds six children
 * in a fixed order, building the binding only when all of them exist.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.lanlenix.en.R;
import cn.lanlenix.en.view.clipview.RadiusImageView;
import cn.lanlenix.en.view.clipview.RadiusLinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class ItemReplaysBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Refers to the same object as rootView; bind passes the cast root in both positions.
     */
    @NonNull
    public final ConstraintLayout clData;

    @NonNull
    public final ImageView ivLiveGif;

    @NonNull
    public final RadiusImageView ivThumb;

    /**
     * A plain View, so bind stores it without a cast.
     */
    @NonNull
    public final View line3;

    @NonNull
    public final RadiusLinearLayout llNowPlay;

    @NonNull
    public final TextView tvLiveName;

    @NonNull
    public final TextView tvViewers;

    public ItemReplaysBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clData,
            @NonNull ImageView ivLiveGif, @NonNull RadiusImageView ivThumb, @NonNull View line3,
            @NonNull RadiusLinearLayout llNowPlay, @NonNull TextView tvLiveName,
            @NonNull TextView tvViewers) {
        this.rootView = rootView;
        this.clData = clData;
        this.ivLiveGif = ivLiveGif;
        this.ivThumb = ivThumb;
        this.line3 = line3;
        this.llNowPlay = llNowPlay;
        this.tvLiveName = tvLiveName;
        this.tvViewers = tvViewers;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemReplaysBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateInto(inflater, null, false);
    }

    @NonNull
    public static ItemReplaysBinding inflateInto(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the returned view is the row itself, which bind casts. It is
        // added to the parent only when attachToParent is true, and that case needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.item_replays, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemReplaysBinding bind(@NonNull View rootView) {
        // The cast runs before any lookup, so a root that is not a ConstraintLayout fails with
        // ClassCastException even when every child is present.
        final ConstraintLayout clData = (ConstraintLayout) rootView;
        int id = R.id.ivLiveGif;
        ImageView iv_live_gif = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (iv_live_gif != null) {
            id = R.id.ivThumb;
            RadiusImageView iv_thumb = (RadiusImageView) ViewBindings.findChildViewById(rootView, id);
            if (iv_thumb != null) {
                id = R.id.line3;
                View line3 = ViewBindings.findChildViewById(rootView, id);
                if (line3 != null) {
                    id = R.id.llNowPlay;
                    RadiusLinearLayout llNowPlay = (RadiusLinearLayout) ViewBindings.findChildViewById(rootView, id);
                    if (llNowPlay != null) {
                        id = R.id.tvLiveName;
                        TextView tvLiveName = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (tvLiveName != null) {
                            id = R.id.tvViewers;
                            TextView tvViewers = (TextView) ViewBindings.findChildViewById(rootView, id);
                            if (tvViewers != null) {
                                return new ItemReplaysBinding((ConstraintLayout) rootView, clData, iv_live_gif, iv_thumb, line3, llNowPlay, tvLiveName, tvViewers);
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup returns null. For example, if ivLiveGif and ivThumb are found
        // but line3 is not, id is R.id.line3 and llNowPlay, tvLiveName and tvViewers are never
        // searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
