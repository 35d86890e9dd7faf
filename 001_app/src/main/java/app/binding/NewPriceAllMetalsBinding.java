/*
 * Holds the views of R.layout.act_new_price_all_metals under a LinearLayout root. inflate builds
 * the tree and passes it to bind, which looks up five views by id in a fixed order and reuses the
 * root itself as ll. bind then returns the holder or throws a NullPointerException naming the
 * first id not found. The resulting ll and root fields refer to the same LinearLayout object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.lanlenix.en.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class NewPriceAllMetalsBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final ImageView ivTitleLeft;

    /**
     * Typed as TextView; bind looks up R.id.iv_title_right with this type, so the layout element
     * must be a TextView or a subclass.
     */
    @NonNull
    public final TextView ivTitleRight;

    /**
     * Not a separate child: bind assigns the root view here, so ll and root are the same object.
     */
    @NonNull
    public final LinearLayout ll;

    @NonNull
    public final RecyclerView rvMetals;

    @NonNull
    public final TextView tvHint;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvTitle1;

    public NewPriceAllMetalsBinding(
        @NonNull LinearLayout rootView,
        @NonNull ImageView ivTitleLeft,
        @NonNull TextView ivTitleRight,
        @NonNull LinearLayout ll,
        @NonNull RecyclerView rvMetals,
        @NonNull TextView tvHint,
        @NonNull TextView tvTitle,
        @NonNull TextView tvTitle1
    ) {
        this.root = rootView;
        this.ivTitleLeft = ivTitleLeft;
        this.ivTitleRight = ivTitleRight;
        this.ll = ll;
        this.rvMetals = rvMetals;
        this.tvHint = tvHint;
        this.tvTitle = tvTitle;
        this.tvTitle1 = tvTitle1;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static NewPriceAllMetalsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NewPriceAllMetalsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached and attached by addView only when attachToParent is true, in which
        // case parent must be non-null.
        View view = inflater.inflate(R.layout.act_new_price_all_metals, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static NewPriceAllMetalsBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
        id = R.id.iv_title_left;
        ImageView ivTitleLeft = ViewBindings.findChildViewById(rootView, R.id.iv_title_left);
        if (ivTitleLeft == null) {
            break missingId;
        }
        id = R.id.iv_title_right;
        TextView ivTitleRight = ViewBindings.findChildViewById(rootView, R.id.iv_title_right);
        if (ivTitleRight == null) {
            break missingId;
        }
        // ll is taken from rootView directly rather than by id, so no lookup can fail for it and
        // id is not updated here.
        LinearLayout ll = (LinearLayout) rootView;

        id = R.id.rvMetals;
        RecyclerView rvMetals = ViewBindings.findChildViewById(rootView, R.id.rvMetals);
        if (rvMetals == null) {
            break missingId;
        }
        id = R.id.tvHint;
        TextView tvHint = ViewBindings.findChildViewById(rootView, R.id.tvHint);
        if (tvHint == null) {
            break missingId;
        }
        id = R.id.tvTitle;
        TextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.tvTitle);
        if (tvTitle == null) {
            break missingId;
        }
        // R.id.tvTitle and R.id.tv_title are different ids. The first fills tvTitle and this one
        // fills tvTitle1, so both must exist in the layout.
        id = R.id.tv_title;
        TextView tvTitle1 = ViewBindings.findChildViewById(rootView, R.id.tv_title);
        if (tvTitle1 == null) {
            break missingId;
        }

        return new NewPriceAllMetalsBinding((LinearLayout) rootView, ivTitleLeft, ivTitleRight, ll,
            rvMetals, tvHint, tvTitle, tvTitle1);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
