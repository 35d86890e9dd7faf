/*
 * Wraps the views of the act_my_events layout in typed final fields, so callers avoid repeated id
 * lookups. inflate and inflateWithParent inflate the layout and pass its root to bind; bind can
 * also be called directly on a view that is already inflated. bind finds each required child by id
 * in a fixed order and builds the recommend child through BottomSheetRecommendBinding.bind. It
 * throws a NullPointerException that names the first id it cannot find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.lanlenix.en.R;
import cn.lanlenix.en.view.other.TitleView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * View Binding Class
 */
public final class ActMyEventsBinding implements ViewBinding {
    /**
     * RelativeLayout
     */
    @NonNull
    public final RelativeLayout root;
    /**
     *BottomSheetRecommendBinding
     */
    @NonNull
    public final BottomSheetRecommendBinding recommend;
    /**
     *TitleView
     */
    @NonNull
    public final TitleView title;
    /**
     * View
     */
    @NonNull
    public final View divider;
    /**
     *LinearLayout
     */
    @NonNull
    public final LinearLayout emptyLayout;
    /**
     *RecyclerView
     */
    @NonNull
    public final RecyclerView myEvents;
    /**
     *RecyclerView
     */
    @NonNull
    public final RecyclerView tabs;
    /**
     *SwipeRefreshLayout
     */
    @NonNull
    public final SwipeRefreshLayout refresh;

    public ActMyEventsBinding(@NonNull RelativeLayout rootView,
                              @NonNull BottomSheetRecommendBinding clRecommend,
                              @NonNull TitleView clTitle,
                              @NonNull View line,
                              @NonNull LinearLayout llEmpty,
                              @NonNull RecyclerView rvMyEvents,
                              @NonNull RecyclerView rvTab,
                              @NonNull SwipeRefreshLayout swipeRef) {
        this.root = rootView;
        this.recommend = clRecommend;
        this.title = clTitle;
        this.divider = line;
        this.emptyLayout = llEmpty;
        this.myEvents = rvMyEvents;
        this.tabs = rvTab;
        this.refresh = swipeRef;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        // Returns the RelativeLayout given to the constructor, which is the inflated layout root
        // when the instance came from inflate.
        return root;
    }

    @NonNull
    public static ActMyEventsBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the root gets no layout params from a container and is not
        // attached; the caller must add getRoot() to a view tree itself.
        return inflateWithParent(inflater, null, false);
    }

    @NonNull
    public static ActMyEventsBinding inflateWithParent(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent,
                                                       boolean attachToParent) {
        // Always inflates with attach set to false and passes parent only so the root's layout
        // params are generated for it. If inflate attached the view itself, it would return the
        // parent, and bind would then be given the wrong view.
        View root = inflater.inflate(R.layout.act_my_events, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is then called on
        // it.
        if (attachToParent) {
             parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActMyEventsBinding bind(@NonNull View rootView) {
       int id;
        // Each step assigns id before its lookup, so a break out of this labeled block leaves id
        // holding the missing view's id. For example, if line is absent, the first two lookups
        // succeed, id is R.id.line, and the exception names that resource.
        missingId: {
            id = R.id.clRecommend;
            View clRecommendView = ViewBindings.findChildViewById(rootView, id);
             if (clRecommendView == null) break missingId;
            // The children of the recommend view are resolved by BottomSheetRecommendBinding.bind,
            // not by the checks in this block.
            BottomSheetRecommendBinding clRecommend = BottomSheetRecommendBinding.bind(clRecommendView);

            id = R.id.cl_title;
            // If a view under this id has another class, the cast throws ClassCastException
            // instead of the NullPointerException below.
            TitleView cl = (TitleView) ViewBindings.findChildViewById(rootView, id);
            if (cl == null) break missingId;

            id = R.id.line;
            View line = ViewBindings.findChildViewById(rootView, id);
            if (line == null) break missingId;

            id = R.id.llEmpty;
            LinearLayout llEmpty = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llEmpty == null) break missingId;

            id = R.id.rvMyEvents;
            RecyclerView rvMyEvents = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (rvMyEvents == null) break missingId;

            id = R.id.rvTab;
            RecyclerView rvTab = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (rvTab == null) break missingId;

            id = R.id.swipeRef;
            SwipeRefreshLayout swipeRef = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
            if (swipeRef == null) break missingId;

            // Reached only when all seven lookups return a view; rootView must be a
            // RelativeLayout, or this cast throws.
            return new ActMyEventsBinding((RelativeLayout) rootView, clRecommend, cl, line, llEmpty, rvMyEvents, rvTab, swipeRef);
        }
        // Turns the numeric id left by the failed step into its full resource name for the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
