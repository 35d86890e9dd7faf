/*
 * Wraps the views of the act_favorite_edit layout so callers reach them through typed final fields
 * instead of repeated lookups. Either inflate overload builds the layout and passes its root to
 * bind. bind can also be called directly on a view that is already inflated. It resolves each
 * required child by ID and then constructs the holder. Every lookup must succeed, and the first
 * one that fails ends binding with a NullPointerException that names that ID.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.lanlenix.en.R;

public final class ActFavoriteEditBinding implements ViewBinding {
    /**
     * The layout's top-level view, which getRoot returns unchanged; bind casts the root to
     * LinearLayout, so a layout with any other root type fails with ClassCastException.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView ivTitleLeft;

    @NonNull
    public final LinearLayout llPriceNoFavorite;

    @NonNull
    public final RecyclerView rcv;

    @NonNull
    public final TextView tvDone;

    @NonNull
    public final TextView tvTitle;

    public ActFavoriteEditBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivTitleLeft,
            @NonNull LinearLayout llPriceNoFavorite, @NonNull RecyclerView rcv,
            @NonNull TextView tvDone, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivTitleLeft = ivTitleLeft;
        this.llPriceNoFavorite = llPriceNoFavorite;
        this.rcv = rcv;
        this.tvDone = tvDone;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActFavoriteEditBinding bind(@NonNull View rootView) {
        // id is reassigned before every lookup, so when a null check fails it still holds the ID
        // that was not found. For example, if rcv is absent, control drops out of the nesting with
        // id equal to R.id.rcv and the message names rcv.
        int id = R.id.iv_title_left;
        ImageView ivTitleLeft = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (ivTitleLeft != null) {
            id = R.id.llPriceNoFavorite;
            LinearLayout llPriceNoFavorite = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llPriceNoFavorite != null) {
                id = R.id.rcv;
                RecyclerView rcv = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
                if (rcv != null) {
                    id = R.id.tv_done;
                    TextView tvDone = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (tvDone != null) {
                        id = R.id.tvTitle;
                        TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (tvTitle != null) {
                            return new ActFavoriteEditBinding((LinearLayout) rootView, ivTitleLeft,
                                    llPriceNoFavorite, rcv, tvDone, tvTitle);
                        }
                    }
                }
            }
        }
        // getResourceName gives the full package:type/entry name of the ID, so the exception
        // points at the exact layout entry that lacked a view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ActFavoriteEditBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActFavoriteEditBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false still lets a non-null parent supply layout params,
        // while the explicit addView below does the attaching. A true attachToParent therefore
        // needs a non-null parent, or addView throws.
        View rootView = inflater.inflate(R.layout.act_favorite_edit, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }
}
