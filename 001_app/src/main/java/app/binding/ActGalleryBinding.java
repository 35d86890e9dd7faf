/*
 * Holds typed references to the views of the act_gallery layout: a LinearLayout root with a close
 * image, a page-indicator text, a title text and a ViewPager2. inflate hands off to inflateInto,
 * which inflates the layout and then calls bind. bind can also be called directly on a view that
 * is already inflated. bind finds each child by id in a fixed order and builds the object only
 * when all four are found; otherwise it throws, naming the first missing id. The fields are final
 * and set once by the constructor, so a binding stays tied to the view tree it was made from.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.lanlenix.en.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class ActGalleryBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final TextView tvPageIndicator;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final ViewPager2 viewPagerGallery;

    public ActGalleryBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
            @NonNull TextView tvPageIndicator, @NonNull TextView tvTitle,
            @NonNull ViewPager2 viewPagerGallery) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.tvPageIndicator = tvPageIndicator;
        this.tvTitle = tvTitle;
        this.viewPagerGallery = viewPagerGallery;
    }

    /**
     * Returns the same LinearLayout that bind cast from its argument, the outermost view of the
     * bound tree.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActGalleryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateInto(inflater, null, false);
    }

    @NonNull
    public static ActGalleryBinding inflateInto(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here, because attachToRoot is false; attaching
        // happens below and only on request, so a true attachToParent with a null parent fails at
        // addView.
        View root = inflater.inflate(R.layout.act_gallery, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActGalleryBinding bind(@NonNull View rootView) {
        int id = R.id.ivClose;
        ImageView ivClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (ivClose != null) {
            id = R.id.tvPageIndicator;
            TextView tvPageIndicator = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvPageIndicator != null) {
                id = R.id.tvTitle;
                TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (tvTitle != null) {
                    id = R.id.view_pager_gallery;
                    ViewPager2 viewPagerGallery = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
                    if (viewPagerGallery != null) {
                        return new ActGalleryBinding((LinearLayout) rootView, ivClose, tvPageIndicator, tvTitle, viewPagerGallery);
                    }
                }
            }
        }
        // id still holds the lookup that returned null. For example, if ivClose and
        // tvPageIndicator were found but tvTitle was not, id is R.id.tvTitle and the message names
        // that view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
