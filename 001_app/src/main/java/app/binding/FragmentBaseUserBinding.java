/*
 * Binds the fragment_base_user layout, whose root is a SwipeRefreshLayout. bind finds the
 * RecyclerView and the no-data TextView under that root and throws with the name of the first id
 * that is missing. refreshLayout and root hold the same root object, so a listener or refresh
 * state set through either field affects the one view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.lanlenix.en.R;

public final class FragmentBaseUserBinding implements ViewBinding {
    @NonNull
    public final SwipeRefreshLayout root;

    @NonNull
    public final RecyclerView userList;

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    @NonNull
    public final TextView noDataText;

    public FragmentBaseUserBinding(@NonNull SwipeRefreshLayout rootView,
            @NonNull RecyclerView userList, @NonNull SwipeRefreshLayout refreshLayout,
            @NonNull TextView noDataText) {
        this.root = rootView;
        this.userList = userList;
        this.refreshLayout = refreshLayout;
        this.noDataText = noDataText;
    }

    @Override
    @NonNull
    public SwipeRefreshLayout getRoot() {
        return root;
    }

    @NonNull
    public static FragmentBaseUserBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflating with no parent leaves the root without layout params built from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentBaseUserBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here; attaching is done by the addView call
        // below, which fails on a null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_base_user, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentBaseUserBinding bind(@NonNull View rootView) {
        int id;
        // Breaks out with the id of the first missing view.
        missingId: {
            id = R.id.rvUser;
            // This is the first check, so a missing rvUser is reported even if tvNoData is also
            // missing.
            RecyclerView userList = ViewBindings.findChildViewById(rootView, R.id.rvUser);
            if (userList == null) {
                break missingId;
            }

            // The refresh layout is the root itself rather than a child found by id. It is cast
            // without a lookup, so a wrong root type throws ClassCastException before tvNoData is
            // checked.
            SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) rootView;

            id = R.id.tvNoData;
            TextView noDataText = ViewBindings.findChildViewById(rootView, R.id.tvNoData);
            if (noDataText == null) {
                break missingId;
            }

            // The root is cast again for the root field, so root and refreshLayout end up the same
            // reference.
            return new FragmentBaseUserBinding((SwipeRefreshLayout) rootView, userList, refreshLayout, noDataText);
        }
        // Example: if tvNoData is absent, id equals R.id.tvNoData and the exception message ends
        // with that id's full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
