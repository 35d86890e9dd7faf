package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.viewbinding.RootViewProvider;
import app.viewbinding.ViewFinder;
import cn.lanlenix.en.R;

/**
 * Binding for view_guide_2. All fourteen child views are required, and the root must be a
 * ConstraintLayout.
 */
public final class ViewGuideBinding2 implements RootViewProvider {
    @i.n0_2
    public final ConstraintLayout rootView;

    @i.n0_2
    public final ConstraintLayout clTop;
    @i.n0_2
    public final ImageView ivBottom;
    @i.n0_2
    public final ConstraintLayout llMeet;
    @i.n0_2
    public final RelativeLayout rlMessage;
    @i.n0_2
    public final TextView tvHighLight;
    @i.n0_2
    public final TextView tvHome;
    @i.n0_2
    public final TextView tvMeet;
    @i.n0_2
    public final TextView tvMsg;
    @i.n0_2
    public final TextView tvMsgNum;
    @i.n0_2
    public final TextView tvNext;
    @i.n0_2
    public final TextView tvNum;
    @i.n0_2
    public final TextView tvSchedule;
    @i.n0_2
    public final TextView tvSkip;
    @i.n0_2
    public final TextView tvTips;

    public ViewGuideBinding2(@i.n0_2 ConstraintLayout rootView,
                             @i.n0_2 ConstraintLayout clTop,
                             @i.n0_2 ImageView ivBottom,
                             @i.n0_2 ConstraintLayout llMeet,
                             @i.n0_2 RelativeLayout rlMessage,
                             @i.n0_2 TextView tvHighLight,
                             @i.n0_2 TextView tvHome,
                             @i.n0_2 TextView tvMeet,
                             @i.n0_2 TextView tvMsg,
                             @i.n0_2 TextView tvMsgNum,
                             @i.n0_2 TextView tvNext,
                             @i.n0_2 TextView tvNum,
                             @i.n0_2 TextView tvSchedule,
                             @i.n0_2 TextView tvSkip,
                             @i.n0_2 TextView tvTips) {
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
    @i.n0_2
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @i.n0_2
    public static ViewGuideBinding2 inflate(@i.n0_2 LayoutInflater inflater) {
        // There is no parent, so the root gets no container layout params and stays unattached.
        return inflate(inflater, null, false);
    }

    @i.n0_2
    public static ViewGuideBinding2 inflate(@i.n0_2 LayoutInflater inflater,
                                            @i.p0_2 ViewGroup parent,
                                            boolean attachToParent) {
        // attachToRoot stays false so inflate returns the new view, not the parent, which bind
        // needs. A parent only supplies layout params.
        View root = inflater.inflate(R.layout.view_guide_2, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true throws here.
            parent.addView(root);
        }
        return bind(root);
    }

    @i.n0_2
    public static ViewGuideBinding2 bind(@i.n0_2 View rootView) {
        int id;
        // id is updated before each lookup, so after a break it holds the first ID that failed.
        // Changing the order changes the reported name when several views are absent.
        missingId:{
            id = R.ViewIds.clTop;
            ConstraintLayout clTop = (ConstraintLayout)ViewFinder.findViewByIdRecursive(rootView, id);
            if (clTop == null) {
                break missingId;
            }

            id = R.ViewIds.ivBottom;
            ImageView ivBottom = (ImageView)ViewFinder.findViewByIdRecursive(rootView, id);
            if (ivBottom == null) {
                break missingId;
            }

            // llMeet is cast to ConstraintLayout, so the view under this ID must be one. Any other
            // type throws ClassCastException.
            id = R.ViewIds.llMeet;
            ConstraintLayout llMeet = (ConstraintLayout)ViewFinder.findViewByIdRecursive(rootView, id);
            if (llMeet == null) {
                break missingId;
            }

            id = R.ViewIds.rlMessage;
            // Likewise, the view under rlMessage must be a RelativeLayout.
            RelativeLayout rlMessage = (RelativeLayout)ViewFinder.findViewByIdRecursive(rootView, id);
            if (rlMessage == null) {
                break missingId;
            }

            id = R.ViewIds.tvHighLight;
            // The TextView lookups follow the same rules: a null result breaks out, and a wrong
            // type throws ClassCastException.
            TextView tvHighLight = (TextView)ViewFinder.findViewByIdRecursive(rootView, id);
            if (tvHighLight == null) {
                break missingId;
            }

            id = R.ViewIds.tvHome;
            TextView tvHome = (TextView)ViewFinder.findViewByIdRecursive(rootView, id);
            if (tvHome == null) {
                break missingId;
            }

            id = R.ViewIds.tvMeet;
            TextView tvMeet = (TextView)ViewFinder.findViewByIdRecursive(rootView, id);
            if (tvMeet == null) {
                break missingId;
            }

            id = R.ViewIds.tvMsg;
            TextView tvMsg = (TextView)ViewFinder.findViewByIdRecursive(rootView, id);
            if (tvMsg == null) {
                break missingId;
            }

            id = R.ViewIds.tvMsgNum;
            TextView tvMsgNum = (TextView)ViewFinder.findViewByIdRecursive(rootView, id);
            if (tvMsgNum == null) {
                break missingId;
            }

            id = R.ViewIds.tvNext;
            TextView tvNext = (TextView)ViewFinder.findViewByIdRecursive(rootView, id);
            if (tvNext == null) {
                break missingId;
            }

            id = R.ViewIds.tvNum;
            TextView tvNum = (TextView)ViewFinder.findViewByIdRecursive(rootView, id);
            if (tvNum == null) {
                break missingId;
            }

            id = R.ViewIds.tvSchedule;
            TextView tvSchedule = (TextView)ViewFinder.findViewByIdRecursive(rootView, id);
            if (tvSchedule == null) {
                break missingId;
            }

            id = R.ViewIds.tvSkip;
            TextView tvSkip = (TextView)ViewFinder.findViewByIdRecursive(rootView, id);
            if (tvSkip == null) {
                break missingId;
            }

            id = R.ViewIds.tvTips;
            TextView tvTips = (TextView)ViewFinder.findViewByIdRecursive(rootView, id);
            if (tvTips == null) {
                break missingId;
            }

            // The root cast runs only after all fourteen lookups pass. A missing child is
            // therefore reported before a wrong root type fails.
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
        // This is an unchecked NullPointerException naming the resource. An undefined id makes
        // getResourceName throw Resources.NotFoundException instead.
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }
}
