/*
 * Resolves twenty-one required child views of the attendee layout in one loop and keeps them as
 * typed final fields. bind fills a View array in id order and throws on the first null with that
 * id's resource name, and the private constructor then casts each slot by index. inflate inflates
 * detached, uses any parent for layout parameters, attaches when asked, and binds.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.lanlenix.en.R;

/**
 * Holds the views of R.layout.fragment_meet, the attendee list with its tabs, search and filter.
 */
public final class FragmentMeetBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final TextView btnFilter;
    @NonNull
    public final EditText etFollowSearch;
    @NonNull
    public final EditText etSearch;
    @NonNull
    public final FrameLayout flNone;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final View lineFollow;
    @NonNull
    public final View lineInlet;
    @NonNull
    public final View lineSupply;
    @NonNull
    public final LinearLayout llEmpty;
    @NonNull
    public final LinearLayout llFilter;
    @NonNull
    public final LinearLayout llFollow;
    @NonNull
    public final LinearLayout llInlet;
    @NonNull
    public final LinearLayout llSearch;
    @NonNull
    public final LinearLayout llSupply;
    @NonNull
    public final LinearLayout llTabs;
    @NonNull
    public final LinearLayout llTitle;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SwipeRefreshLayout swipeRefresh;
    @NonNull
    public final TextView tvFollow;
    @NonNull
    public final TextView tvInlet;
    @NonNull
    public final TextView tvSupply;

    /**
     * Slot indexes mirror the id array in bind: btnFilter is 0, recyclerView is 16, swipeRefresh
     * is 17 and tvSupply is 20. Changing one list without the other misassigns or miscasts views.
     */
    private FragmentMeetBinding(@NonNull LinearLayout root, @NonNull View[] views) {
        this.root = root;
        this.btnFilter = (TextView) views[0];
        this.etFollowSearch = (EditText) views[1];
        this.etSearch = (EditText) views[2];
        this.flNone = (FrameLayout) views[3];
        this.ivBack = (ImageView) views[4];
        // The three line fields are kept as plain View with no cast, so any view class under those
        // ids is accepted.
        this.lineFollow = views[5];
        this.lineInlet = views[6];
        this.lineSupply = views[7];
        this.llEmpty = (LinearLayout) views[8];
        this.llFilter = (LinearLayout) views[9];
        this.llFollow = (LinearLayout) views[10];
        this.llInlet = (LinearLayout) views[11];
        this.llSearch = (LinearLayout) views[12];
        this.llSupply = (LinearLayout) views[13];
        this.llTabs = (LinearLayout) views[14];
        this.llTitle = (LinearLayout) views[15];
        this.recyclerView = (RecyclerView) views[16];
        this.swipeRefresh = (SwipeRefreshLayout) views[17];
        this.tvFollow = (TextView) views[18];
        this.tvInlet = (TextView) views[19];
        this.tvSupply = (TextView) views[20];
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static FragmentMeetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMeetBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false so the optional parent only supplies layout parameters;
        // the explicit addView below is the single attach.
        View root = inflater.inflate(R.layout.fragment_meet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up every view once; the first one missing is named in the NullPointerException.
     */
    @NonNull
    public static FragmentMeetBinding bind(@NonNull View rootView) {
        // This order fixes both the constructor's slot indexes and which id is reported when
        // several are missing.
        int[] ids = {R.id.btnFilter, R.id.etFollowSearch, R.id.etSearch, R.id.flNone, R.id.ivBack,
                R.id.lineFollow, R.id.lineInlet, R.id.lineSupply, R.id.llEmpty, R.id.llFilter,
                R.id.llFollow, R.id.llInlet, R.id.llSearch, R.id.llSupply, R.id.llTabs,
                R.id.llTitle, R.id.recyclerView, R.id.swipeRefresh, R.id.tvFollow, R.id.tvInlet,
                R.id.tvSupply};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            // The lookup searches the root's descendants only, never the root view itself.
            views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
            if (views[i] == null) {
                String missingId = rootView.getResources().getResourceName(ids[i]);
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
            }
        }
        // Reached only with all twenty-one views found; the root must be a LinearLayout or the
        // cast throws.
        return new FragmentMeetBinding((LinearLayout) rootView, views);
    }
}
