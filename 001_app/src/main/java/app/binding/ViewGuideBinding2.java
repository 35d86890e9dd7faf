/*
 * Gives typed access to the view_guide_2 layout: a ConstraintLayout root holding two
 * ConstraintLayouts, an ImageView, a RelativeLayout and ten TextViews. The inflate overloads
 * create the layout, optionally add it to a parent and pass the root to bind. bind can also wrap
 * an existing tree. It looks up each of the fourteen children by id in declaration order and
 * returns a binding only when all are present. Otherwise it throws a NullPointerException naming
 * the first id that could not be found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import cn.lanlenix.en.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class ViewGuideBinding2 implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * clTop and llMeet are both ConstraintLayouts found by their own ids. Neither is the root,
     * which bind only casts and never looks up.
     */
    @NonNull
    public final ConstraintLayout clTop;
    @NonNull
    public final ImageView ivBottom;
    @NonNull
    public final ConstraintLayout llMeet;
    @NonNull
    public final RelativeLayout rlMessage;
    @NonNull
    public final TextView tvHighLight;
    @NonNull
    public final TextView tvHome;
    @NonNull
    public final TextView tvMeet;
    @NonNull
    public final TextView tvMsg;
    @NonNull
    public final TextView tvMsgNum;
    @NonNull
    public final TextView tvNext;
    @NonNull
    public final TextView tvNum;
    @NonNull
    public final TextView tvSchedule;
    @NonNull
    public final TextView tvSkip;
    @NonNull
    public final TextView tvTips;

    /**
     * Copies each argument into its field without checking it. The only guarantee that no field is
     * null comes from going through bind.
     */
    public ViewGuideBinding2(@NonNull ConstraintLayout rootView,
                             @NonNull ConstraintLayout clTop,
                             @NonNull ImageView ivBottom,
                             @NonNull ConstraintLayout llMeet,
                             @NonNull RelativeLayout rlMessage,
                             @NonNull TextView tvHighLight,
                             @NonNull TextView tvHome,
                             @NonNull TextView tvMeet,
                             @NonNull TextView tvMsg,
                             @NonNull TextView tvMsgNum,
                             @NonNull TextView tvNext,
                             @NonNull TextView tvNum,
                             @NonNull TextView tvSchedule,
                             @NonNull TextView tvSkip,
                             @NonNull TextView tvTips) {
        this.rootView = rootView;
        this.clTop = clTop;
        this.ivBottom = ivBottom;
        this.llMeet = llMeet;
        this.rlMessage = rlMessage;
        this.tvHighLight = tvHighLight;
        this.tvHome = tvHome;
        this.tvMeet = tvMeet;
        this.tvMsg = tvMsg;
        this.tvMsgNum = tvMsgNum;
        this.tvNext = tvNext;
        this.tvNum = tvNum;
        this.tvSchedule = tvSchedule;
        this.tvSkip = tvSkip;
        this.tvTips = tvTips;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewGuideBinding2 inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attachment, so the inflated root gets no layout parameters from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewGuideBinding2 inflate(@NonNull LayoutInflater inflater,
                                            @Nullable ViewGroup parent,
                                            boolean attachToParent) {
        // The inflater is always told not to attach, so parent only supplies layout parameters.
        // addView then attaches the root and needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.view_guide_2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewGuideBinding2 bind(@NonNull View rootView) {
        int id;
        // id is reassigned before each lookup, and a null result breaks out at once. For example,
        // if tvMsg is missing, clTop through tvMeet succeed and the break happens with id equal to
        // R.id.tvMsg. tvMsgNum through tvTips are never looked up.
        missingId:{
            id = R.id.clTop;
            ConstraintLayout clTop = (ConstraintLayout)ViewBindings.findChildViewById(rootView, id);
            if (clTop == null) {
                break missingId;
            }

            id = R.id.ivBottom;
            ImageView ivBottom = (ImageView)ViewBindings.findChildViewById(rootView, id);
            if (ivBottom == null) {
                break missingId;
            }

            id = R.id.llMeet;
            // llMeet is cast to ConstraintLayout, the same type as clTop, so the layout must
            // declare that type under this id or a ClassCastException results.
            ConstraintLayout llMeet = (ConstraintLayout)ViewBindings.findChildViewById(rootView, id);
            if (llMeet == null) {
                break missingId;
            }

            id = R.id.rlMessage;
            // rlMessage must be a RelativeLayout. Its later siblings are all TextViews.
            RelativeLayout rlMessage = (RelativeLayout)ViewBindings.findChildViewById(rootView, id);
            if (rlMessage == null) {
                break missingId;
            }

            id = R.id.tvHighLight;
            TextView tvHighLight = (TextView)ViewBindings.findChildViewById(rootView, id);
            if (tvHighLight == null) {
                break missingId;
            }

            id = R.id.tvHome;
            TextView tvHome = (TextView)ViewBindings.findChildViewById(rootView, id);
            if (tvHome == null) {
                break missingId;
            }

            id = R.id.tvMeet;
            TextView tvMeet = (TextView)ViewBindings.findChildViewById(rootView, id);
            if (tvMeet == null) {
                break missingId;
            }

            id = R.id.tvMsg;
            TextView tvMsg = (TextView)ViewBindings.findChildViewById(rootView, id);
            if (tvMsg == null) {
                break missingId;
            }

            id = R.id.tvMsgNum;
            TextView tvMsgNum = (TextView)ViewBindings.findChildViewById(rootView, id);
            if (tvMsgNum == null) {
                break missingId;
            }

            id = R.id.tvNext;
            TextView tvNext = (TextView)ViewBindings.findChildViewById(rootView, id);
            if (tvNext == null) {
                break missingId;
            }

            id = R.id.tvNum;
            TextView tvNum = (TextView)ViewBindings.findChildViewById(rootView, id);
            if (tvNum == null) {
                break missingId;
            }

            id = R.id.tvSchedule;
            TextView tvSchedule = (TextView)ViewBindings.findChildViewById(rootView, id);
            if (tvSchedule == null) {
                break missingId;
            }

            id = R.id.tvSkip;
            TextView tvSkip = (TextView)ViewBindings.findChildViewById(rootView, id);
            if (tvSkip == null) {
                break missingId;
            }

            id = R.id.tvTips;
            TextView tvTips = (TextView)ViewBindings.findChildViewById(rootView, id);
            if (tvTips == null) {
                break missingId;
            }

            // Reached only after all fourteen lookups return non-null. The root is cast to
            // ConstraintLayout, which throws if the layout root has a different type.
            return new ViewGuideBinding2((ConstraintLayout) rootView,
                    clTop,
                    ivBottom,
                    llMeet,
                    rlMessage,
                    tvHighLight,
                    tvHome,
                    tvMeet,
                    tvMsg,
                    tvMsgNum,
                    tvNext,
                    tvNum,
                    tvSchedule,
                    tvSkip,
                    tvTips);
        }String name = rootView.getResources().getResourceName(id);
        // getResourceName turns the id left by the failed lookup into its package:type/entry name.
        // A missing tvSkip, for instance, gives a message ending in id/tvSkip.
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }
}
