/*
 * Gives typed access to the item_live_presented layout: a CircleImageView, an ImageView, an inner
 * LinearLayout and a TextView under a LinearLayout root. The inflate overloads produce the tree
 * and hand it to bind. bind resolves the four children in order and throws as soon as one is
 * absent, so every field of a returned binding is set.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.lanlenix.en.R;
import cn.lanlenix.smmlib.view.CircleImageView;

public final class ItemLivePresentedBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final CircleImageView headImage;
    @NonNull
    public final ImageView selectIcon;
    @NonNull
    public final LinearLayout headLayout;
    @NonNull
    public final TextView nameText;
    /**
     * Stores the views unchanged. headLayout is a LinearLayout found among the descendants of the
     * LinearLayout root, so it is a separate view from root.
     */
    public ItemLivePresentedBinding(@NonNull LinearLayout rootView, @NonNull CircleImageView ivHead, @NonNull ImageView ivSelect, @NonNull LinearLayout llHead, @NonNull TextView tvName) {
        this.root = rootView;
        this.headImage = ivHead;
        this.selectIcon = ivSelect;
        this.headLayout = llHead;
        this.nameText = tvName;
    }
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }
    @NonNull
    public static ItemLivePresentedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
    @NonNull
    public static ItemLivePresentedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes false so the parent only supplies LayoutParams. Attaching happens through addView
        // and requires a non-null parent.
        View root = inflater.inflate(R.layout.item_live_presented, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
    @NonNull
    public static ItemLivePresentedBinding bind(@NonNull View rootView) {
        CircleImageView ivHead;
        // Lookups run in the order ivHead, ivSelect, llHead, tvName. A layout without ivSelect
        // stops the walk at the second lookup, leaving id at R.id.ivSelect for the message.
        int id = R.id.ivHead;
        // The view under ivHead must be a CircleImageView. A view of another class under that id
        // throws ClassCastException at this assignment instead of producing the missing-view
        // error.
        ivHead = ViewBindings.<CircleImageView>findChildViewById(rootView, R.id.ivHead);
        if (ivHead != null) {
            ImageView ivSelect;
            id = R.id.ivSelect;
            ivSelect = ViewBindings.<ImageView>findChildViewById(rootView, R.id.ivSelect);
            if (ivSelect != null) {
                LinearLayout llHead;
                id = R.id.llHead;
                llHead = ViewBindings.<LinearLayout>findChildViewById(rootView, R.id.llHead);
                if (llHead != null) {
                    TextView tvName;
                    id = R.id.tvName;
                    tvName = ViewBindings.<TextView>findChildViewById(rootView, R.id.tvName);
                    if (tvName != null) {
                        // The root is cast only after all four lookups succeeded.
                        return new ItemLivePresentedBinding((LinearLayout) rootView, ivHead, ivSelect, llHead, tvName);
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
