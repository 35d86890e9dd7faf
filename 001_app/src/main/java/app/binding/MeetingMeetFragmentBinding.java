/*
 * Gives code that shows R.layout.fragment_meeting_meet typed, non-null access to 22 child views
 * under a LinearLayout root. inflate creates the view tree, optionally attaches it to a parent,
 * and hands it to bind. bind resolves every child by ID in a fixed order and builds the binding
 * only if none is missing. A missing child stops the chain at once and becomes an exception naming
 * that ID, so no partly filled binding is ever returned. All fields are final and are set once in
 * the constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.lanlenix.en.R;
import cn.lanlenix.en.view.clipview.RadiusTextView;

public final class MeetingMeetFragmentBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * A ConstraintLayout found by R.id.clFilters. It is separate from rlFilters, a RelativeLayout
     * with its own ID, and the layout must contain both.
     */
    @NonNull
    public final ConstraintLayout clFilters;

    @NonNull
    public final EditText etFollowSearch;

    @NonNull
    public final EditText etSearch;

    @NonNull
    public final FrameLayout flNoData;

    /**
     * Bound to R.id.iv_title_left. The field name is the camel-case form of a snake-case ID,
     * unlike most fields here, whose IDs are already camel case.
     */
    @NonNull
    public final ImageView ivTitleLeft;

    @NonNull
    public final LinearLayout llAll;

    @NonNull
    public final LinearLayout llFollowing;

    @NonNull
    public final LinearLayout llMatchmaking;

    @NonNull
    public final RelativeLayout rlFilters;

    @NonNull
    public final RelativeLayout rlTitle;

    @NonNull
    public final RecyclerView rvMeetList;

    /**
     * Typed as SwipeRefreshLayout, so the element with this ID must be that class or a subclass.
     * Otherwise the assignment of the generic lookup result in bind fails with ClassCastException.
     */
    @NonNull
    public final SwipeRefreshLayout swipeRef;

    /**
     * Typed as RadiusTextView and bound to R.id.tv_filter, so the view carrying that ID must be a
     * RadiusTextView.
     */
    @NonNull
    public final RadiusTextView tvFilter;

    @NonNull
    public final TextView tvNoData;

    @NonNull
    public final TextView tvTitle;

    /**
     * vLine and the three vLine* fields below are declared as plain View. Any view class may carry
     * these IDs, and callers get only View methods on them.
     */
    @NonNull
    public final View vLine;

    @NonNull
    public final View vLineAll;

    @NonNull
    public final View vLineFollowing;

    @NonNull
    public final View vLineMatchmaking;

    /**
     * Despite the v prefix, this field is typed TextView, so R.id.vTvAll must name a TextView, as
     * must the two vTv* IDs after it.
     */
    @NonNull
    public final TextView vTvAll;

    @NonNull
    public final TextView vTvFollowing;

    @NonNull
    public final TextView vTvMatchmaking;

    public MeetingMeetFragmentBinding(@NonNull LinearLayout rootView,
            @NonNull ConstraintLayout clFilters, @NonNull EditText etFollowSearch,
            @NonNull EditText etSearch, @NonNull FrameLayout flNoData,
            @NonNull ImageView ivTitleLeft, @NonNull LinearLayout llAll,
            @NonNull LinearLayout llFollowing, @NonNull LinearLayout llMatchmaking,
            @NonNull RelativeLayout rlFilters, @NonNull RelativeLayout rlTitle,
            @NonNull RecyclerView rvMeetList, @NonNull SwipeRefreshLayout swipeRef,
            @NonNull RadiusTextView tvFilter, @NonNull TextView tvNoData,
            @NonNull TextView tvTitle, @NonNull View vLine, @NonNull View vLineAll,
            @NonNull View vLineFollowing, @NonNull View vLineMatchmaking, @NonNull TextView vTvAll,
            @NonNull TextView vTvFollowing, @NonNull TextView vTvMatchmaking) {
        this.rootView = rootView;
        this.clFilters = clFilters;
        this.etFollowSearch = etFollowSearch;
        this.etSearch = etSearch;
        this.flNoData = flNoData;
        this.ivTitleLeft = ivTitleLeft;
        this.llAll = llAll;
        this.llFollowing = llFollowing;
        this.llMatchmaking = llMatchmaking;
        this.rlFilters = rlFilters;
        this.rlTitle = rlTitle;
        this.rvMeetList = rvMeetList;
        this.swipeRef = swipeRef;
        this.tvFilter = tvFilter;
        this.tvNoData = tvNoData;
        this.tvTitle = tvTitle;
        this.vLine = vLine;
        this.vLineAll = vLineAll;
        this.vLineFollowing = vLineFollowing;
        this.vLineMatchmaking = vLineMatchmaking;
        this.vTvAll = vTvAll;
        this.vTvFollowing = vTvFollowing;
        this.vTvMatchmaking = vTvMatchmaking;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MeetingMeetFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflated root gets no parent layout parameters and stays detached
        // for the caller to place.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MeetingMeetFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false is passed even when attaching, because inflating with true would return parent
        // instead of the inflated root. bind would then search and cast the wrong view.
        View root = inflater.inflate(R.layout.fragment_meeting_meet, parent, false);
        // When attachToParent is true, parent must be non-null, or this addView call throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MeetingMeetFragmentBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by its resource name.
        int id;
        missingId:
        {
            // Setting id before each lookup is what makes the error message right: the break exits
            // with id equal to the lookup that returned null.
            id = R.id.clFilters;
            ConstraintLayout clFilters = ViewBindings.findChildViewById(rootView, R.id.clFilters);
            if (clFilters == null) {
                break missingId;
            }

            id = R.id.etFollowSearch;
            EditText etFollowSearch = ViewBindings.findChildViewById(rootView, R.id.etFollowSearch);
            if (etFollowSearch == null) {
                break missingId;
            }

            id = R.id.etSearch;
            EditText etSearch = ViewBindings.findChildViewById(rootView, R.id.etSearch);
            if (etSearch == null) {
                break missingId;
            }

            id = R.id.flNoData;
            FrameLayout flNoData = ViewBindings.findChildViewById(rootView, R.id.flNoData);
            if (flNoData == null) {
                break missingId;
            }

            id = R.id.iv_title_left;
            ImageView ivTitleLeft = ViewBindings.findChildViewById(rootView, R.id.iv_title_left);
            if (ivTitleLeft == null) {
                break missingId;
            }

            id = R.id.llAll;
            LinearLayout llAll = ViewBindings.findChildViewById(rootView, R.id.llAll);
            if (llAll == null) {
                break missingId;
            }

            id = R.id.llFollowing;
            LinearLayout llFollowing = ViewBindings.findChildViewById(rootView, R.id.llFollowing);
            if (llFollowing == null) {
                break missingId;
            }

            id = R.id.llMatchmaking;
            LinearLayout llMatchmaking = ViewBindings.findChildViewById(rootView, R.id.llMatchmaking);
            if (llMatchmaking == null) {
                break missingId;
            }

            id = R.id.rlFilters;
            RelativeLayout rlFilters = ViewBindings.findChildViewById(rootView, R.id.rlFilters);
            if (rlFilters == null) {
                break missingId;
            }

            id = R.id.rlTitle;
            RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, R.id.rlTitle);
            if (rlTitle == null) {
                break missingId;
            }

            id = R.id.rvMeetList;
            RecyclerView rvMeetList = ViewBindings.findChildViewById(rootView, R.id.rvMeetList);
            if (rvMeetList == null) {
                break missingId;
            }

            id = R.id.swipeRef;
            SwipeRefreshLayout swipeRef = ViewBindings.findChildViewById(rootView, R.id.swipeRef);
            if (swipeRef == null) {
                break missingId;
            }

            // The ID here is snake case while the variable is camel case. A renamed ID has to be
            // changed both in this assignment and in the lookup on the next line, since each names
            // the constant separately.
            id = R.id.tv_filter;
            RadiusTextView tvFilter = ViewBindings.findChildViewById(rootView, R.id.tv_filter);
            if (tvFilter == null) {
                break missingId;
            }

            id = R.id.tvNoData;
            TextView tvNoData = ViewBindings.findChildViewById(rootView, R.id.tvNoData);
            if (tvNoData == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.tvTitle);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.vLine;
            View vLine = ViewBindings.findChildViewById(rootView, R.id.vLine);
            if (vLine == null) {
                break missingId;
            }

            id = R.id.vLineAll;
            View vLineAll = ViewBindings.findChildViewById(rootView, R.id.vLineAll);
            if (vLineAll == null) {
                break missingId;
            }

            id = R.id.vLineFollowing;
            View vLineFollowing = ViewBindings.findChildViewById(rootView, R.id.vLineFollowing);
            if (vLineFollowing == null) {
                break missingId;
            }

            id = R.id.vLineMatchmaking;
            View vLineMatchmaking = ViewBindings.findChildViewById(rootView, R.id.vLineMatchmaking);
            if (vLineMatchmaking == null) {
                break missingId;
            }

            id = R.id.vTvAll;
            TextView vTvAll = ViewBindings.findChildViewById(rootView, R.id.vTvAll);
            if (vTvAll == null) {
                break missingId;
            }

            id = R.id.vTvFollowing;
            TextView vTvFollowing = ViewBindings.findChildViewById(rootView, R.id.vTvFollowing);
            if (vTvFollowing == null) {
                break missingId;
            }

            id = R.id.vTvMatchmaking;
            TextView vTvMatchmaking = ViewBindings.findChildViewById(rootView, R.id.vTvMatchmaking);
            if (vTvMatchmaking == null) {
                break missingId;
            }

            // Reached only when all 22 lookups succeeded. The root cast requires the layout's top
            // element to be a LinearLayout.
            return new MeetingMeetFragmentBinding((LinearLayout) rootView, clFilters, etFollowSearch, etSearch, flNoData, ivTitleLeft, llAll, llFollowing, llMatchmaking, rlFilters, rlTitle, rvMeetList, swipeRef, tvFilter, tvNoData, tvTitle, vLine, vLineAll, vLineFollowing, vLineMatchmaking, vTvAll, vTvFollowing, vTvMatchmaking);
        }
        // Example: if rvMeetList and tvTitle are both absent, the chain stops at rvMeetList
        // because it is checked first, and only that name appears. getResourceName returns the
        // package:type/entry form, here ending in id/rvMeetList.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
