/*
 * Inflates act_supplement_metal and binds six required children under a LinearLayout root: an
 * ImageView, a RecyclerView, three TextViews and a ConstraintLayout. Calls flow from inflate
 * through inflateAndAttach to bind. bind throws on the first missing id and otherwise builds a
 * holder of the found views, whose fields never change.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import cn.lanlenix.en.R;

/**
 * The public final fields are the only state; no listeners or data are attached by this class.
 */
public final class SupplementMetalBinding implements ViewBinding {
    @NonNull public final LinearLayout root;

    @NonNull public final ImageView ivBack;

    @NonNull public final RecyclerView rvMetal;

    @NonNull public final TextView tv1;

    @NonNull public final TextView tvSave;

    @NonNull public final TextView tvSkip;

    @NonNull public final ConstraintLayout vTop;

    public SupplementMetalBinding(@NonNull LinearLayout root, @NonNull ImageView ivBack,
            @NonNull RecyclerView rvMetal, @NonNull TextView tv1, @NonNull TextView tvSave,
            @NonNull TextView tvSkip, @NonNull ConstraintLayout vTop) {
        this.root = root;
        this.ivBack = ivBack;
        this.rvMetal = rvMetal;
        this.tv1 = tv1;
        this.tvSave = tvSave;
        this.tvSkip = tvSkip;
        this.vTop = vTop;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static SupplementMetalBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached and without a parent, so the caller is responsible for placing the
        // returned root.
        return inflateAndAttach(inflater, null, false);
    }

    @NonNull
    public static SupplementMetalBinding inflateAndAttach(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attach) {
        // Inflation never attaches, which keeps addView below as the single place the view joins
        // parent. attach true with a null parent fails at that call.
        View resultView = inflater.inflate(R.layout.act_supplement_metal, parent, false);
        if (attach) {
            parent.addView(resultView);
        }
        return bind(resultView);
    }

    @NonNull
    public static SupplementMetalBinding bind(@NonNull View rootView) {
        int ivBackId = R.id.ivBack;
        // Each required id is checked in turn. A null result throws a NullPointerException naming
        // the resource, so no instance with a missing view can exist.
        ImageView ivBackView = ViewBindings.findChildViewById(rootView, R.id.ivBack);
        if (ivBackView == null) {
            String resourceName = rootView.getResources().getResourceName(ivBackId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        int rvMetalId = R.id.rvMetal;
        RecyclerView rvMetalView = ViewBindings.findChildViewById(rootView, R.id.rvMetal);
        if (rvMetalView == null) {
            String resourceName = rootView.getResources().getResourceName(rvMetalId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        int tv1Id = R.id.tv1;
        TextView tv1View = ViewBindings.findChildViewById(rootView, R.id.tv1);
        if (tv1View == null) {
            String resourceName = rootView.getResources().getResourceName(tv1Id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        int tvSaveId = R.id.tvSave;
        TextView tvSaveView = ViewBindings.findChildViewById(rootView, R.id.tvSave);
        if (tvSaveView == null) {
            String resourceName = rootView.getResources().getResourceName(tvSaveId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        int tvSkipId = R.id.tvSkip;
        TextView tvSkipView = ViewBindings.findChildViewById(rootView, R.id.tvSkip);
        if (tvSkipView == null) {
            String resourceName = rootView.getResources().getResourceName(tvSkipId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        int vTopId = R.id.v_top;
        // v_top is a ConstraintLayout nested under the root. The lookup searches below rootView,
        // so the root itself cannot satisfy this id.
        ConstraintLayout vTopView = ViewBindings.findChildViewById(rootView, R.id.v_top);
        if (vTopView == null) {
            String resourceName = rootView.getResources().getResourceName(vTopId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        // Arguments match the field order. The unchecked cast requires the layout root to be a
        // LinearLayout.
        return new SupplementMetalBinding((LinearLayout) rootView, ivBackView, rvMetalView,
                tv1View, tvSaveView, tvSkipView, vTopView);
    }
}
