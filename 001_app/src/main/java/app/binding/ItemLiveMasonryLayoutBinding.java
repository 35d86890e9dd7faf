/*
 * Binds the item_live_masonry_layout layout. inflate builds the tree and calls bind. bind looks up
 * a ConstraintLayout, two RadiusImageViews and two TextViews by id in a fixed order and throws
 * with the resource name of the first one missing. The root LinearLayout is also stored as
 * backgroundLayout without a lookup, so root and backgroundLayout are one object and changes made
 * through either field affect the same view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.lanlenix.en.R;
import cn.lanlenix.en.view.clipview.RadiusImageView;

public final class ItemLiveMasonryLayoutBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final ConstraintLayout dataLayout;

    @NonNull
    public final RadiusImageView thumbImage;

    @NonNull
    public final RadiusImageView thumbBlurImage;

    /**
     * This is the root view itself, not a separate child, so it shares all state with root.
     */
    @NonNull
    public final LinearLayout backgroundLayout;

    @NonNull
    public final TextView dateText;

    @NonNull
    public final TextView nameText;

    public ItemLiveMasonryLayoutBinding(@NonNull LinearLayout rootView,
            @NonNull ConstraintLayout dataLayout, @NonNull RadiusImageView thumbImage,
            @NonNull RadiusImageView thumbBlurImage, @NonNull LinearLayout backgroundLayout,
            @NonNull TextView dateText, @NonNull TextView nameText) {
        this.root = rootView;
        this.dataLayout = dataLayout;
        this.thumbImage = thumbImage;
        this.thumbBlurImage = thumbBlurImage;
        this.backgroundLayout = backgroundLayout;
        this.dateText = dateText;
        this.nameText = nameText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemLiveMasonryLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout attributes cannot be turned into layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemLiveMasonryLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed so the item gets layout params matching its container, while
        // attaching is left to the addView call below. That call requires a non-null parent when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.item_live_masonry_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemLiveMasonryLayoutBinding bind(@NonNull View rootView) {
        int id;
        // Breaks out with the id of the first missing view.
        missingId: {
            id = R.id.clData;
            // clData is checked first, so it is the reported id whenever it is missing, even if
            // later views are missing too.
            ConstraintLayout dataLayout = ViewBindings.findChildViewById(rootView, R.id.clData);
            if (dataLayout == null) {
                break missingId;
            }

            id = R.id.ivThumb;
            // Both image lookups are generic casts to RadiusImageView; a plain ImageView with one
            // of these ids causes ClassCastException rather than the missing-view message.
            RadiusImageView thumbImage = ViewBindings.findChildViewById(rootView, R.id.ivThumb);
            if (thumbImage == null) {
                break missingId;
            }

            id = R.id.ivThumbBlur;
            RadiusImageView thumbBlurImage = ViewBindings.findChildViewById(rootView, R.id.ivThumbBlur);
            if (thumbBlurImage == null) {
                break missingId;
            }

            // Taken from the root by a cast rather than by id, because findChildViewById only
            // searches below the root. A non-LinearLayout root fails here, before tvDate and
            // tvName are checked.
            LinearLayout backgroundLayout = (LinearLayout) rootView;

            id = R.id.tvDate;
            TextView dateText = ViewBindings.findChildViewById(rootView, R.id.tvDate);
            if (dateText == null) {
                break missingId;
            }

            id = R.id.tvName;
            TextView nameText = ViewBindings.findChildViewById(rootView, R.id.tvName);
            if (nameText == null) {
                break missingId;
            }

            // rootView is cast a second time for the root field, which is why root and
            // backgroundLayout end up the same reference.
            return new ItemLiveMasonryLayoutBinding((LinearLayout) rootView, dataLayout, thumbImage,
                    thumbBlurImage, backgroundLayout, dateText, nameText);
        }
        // Example: if ivThumbBlur and tvName are both absent, the break happens at ivThumbBlur, so
        // id equals R.id.ivThumbBlur and the message names it; tvName is never checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
