/*
 * Holds typed references to the four child views of the item_index_live layout, a RoundImageView
 * and three TextViews, under a LinearLayout root. inflate and inflateWithParent inflate the layout
 * and hand its root to bind. bind resolves each child by id and throws, naming the id, if any
 * child is missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.lanlenix.en.R;
import cn.lanlenix.en.view.other.RoundImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * View Binding Class
 */
public final class ItemIndexLiveBinding implements ViewBinding {
    /**
     * LinearLayout
     */
    @NonNull
    public final LinearLayout root;
    /**
     *RoundImageView
     */
    @NonNull
    public final RoundImageView liveBackground;
    /**
     *TextView
     */
    @NonNull
    public final TextView liveDescription;
    /**
     *TextView
     */
    @NonNull
    public final TextView restOrNot;
    /**
     *TextView
     */
    @NonNull
    public final TextView seeCount;

    /**
     * Maps the lookup names to field names: ivLiveBg becomes liveBackground, tvLiveDes
     * liveDescription, tvRestOrNot restOrNot and tvSeeCount seeCount. It performs no null checks
     * of its own.
     */
    public ItemIndexLiveBinding(@NonNull LinearLayout rootView,
                                @NonNull RoundImageView ivLiveBg,
                                @NonNull TextView tvLiveDes,
                                @NonNull TextView tvRestOrNot,
                                @NonNull TextView tvSeeCount) {
        this.root = rootView;
        this.liveBackground = ivLiveBg;
        this.liveDescription = tvLiveDes;
        this.restOrNot = tvRestOrNot;
        this.seeCount = tvSeeCount;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the LinearLayout root stored by the constructor.
        return root;
    }

    @NonNull
    public static ItemIndexLiveBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent, so the caller must attach getRoot() and accept default layout params.
        return inflateWithParent(inflater, null, false);
    }

    @NonNull
    public static ItemIndexLiveBinding inflateWithParent(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup parent,
                                                         boolean attachToParent) {
        // Inflates detached so that bind receives the layout root, and passes parent only so the
        // root's layout params are generated from it.
        View root = inflater.inflate(R.layout.item_index_live, parent, false);
        // A true attachToParent with a null parent makes this addView call throw.
        if (attachToParent) {
             parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemIndexLiveBinding bind(@NonNull View rootView) {
       int id;
        // id is set before each lookup, so after a break it identifies the missing child. For
        // example, a missing tv_restOrNot leaves id equal to R.id.tv_restOrNot once the first two
        // lookups succeed.
        missingId: {
            id = R.id.iv_live_bg;
            RoundImageView ivLiveBg = (RoundImageView) ViewBindings.findChildViewById(rootView, id);
             if (ivLiveBg == null) break missingId;

            id = R.id.tv_liveDes;
            TextView tvLiveDes = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvLiveDes == null) break missingId;

            id = R.id.tv_restOrNot;
            TextView tvRestOrNot = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvRestOrNot == null) break missingId;

            id = R.id.tv_seeCount;
            TextView tvSeeCount = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvSeeCount == null) break missingId;

            // Reached only when all four children exist; a root that is not a LinearLayout fails
            // this cast with ClassCastException.
            return new ItemIndexLiveBinding((LinearLayout) rootView, ivLiveBg, tvLiveDes, tvRestOrNot, tvSeeCount);
        }
        // Converts the failing id to its resource name so the exception shows which view the
        // layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
