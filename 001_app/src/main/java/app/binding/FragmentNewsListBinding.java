/*
 * Gives typed access to the fragment_news_list layout: a RelativeLayout root holding a
 * LinearLayout, a RecyclerView and a SwipeRefreshLayout. bind checks the three children in order
 * and builds the object only when all of them exist. Both inflate overloads inflate the layout and
 * then pass its root to bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.lanlenix.en.R;

public final class FragmentNewsListBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout root;
    @NonNull
    public final LinearLayout emptyLayout;
    @NonNull
    public final RecyclerView newsList;
    @NonNull
    public final SwipeRefreshLayout refreshLayout;
    /**
     * The fields take the arguments by position: llEmpty becomes emptyLayout, rlNews becomes
     * newsList and swipeRef becomes refreshLayout.
     */
    public FragmentNewsListBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout llEmpty, @NonNull RecyclerView rlNews, @NonNull SwipeRefreshLayout swipeRef) {
        this.root = rootView;
        this.emptyLayout = llEmpty;
        this.newsList = rlNews;
        this.refreshLayout = swipeRef;
    }
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }
    @NonNull
    public static FragmentNewsListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
    @NonNull
    public static FragmentNewsListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_news_list, parent, false);
        // Passing true with a null parent fails at addView, so a caller that passes true must also
        // pass a container.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
    @NonNull
    public static FragmentNewsListBinding bind(@NonNull View rootView) {
        LinearLayout llEmpty;
        // If llEmpty and rlNews exist but swipeRef does not, id ends as R.id.swipeRef and the
        // thrown message carries that resource's full name.
        int id = R.id.llEmpty;
        llEmpty = ViewBindings.<LinearLayout>findChildViewById(rootView, R.id.llEmpty);
        if (llEmpty != null) {
            RecyclerView rlNews;
            id = R.id.rlNews;
            rlNews = ViewBindings.<RecyclerView>findChildViewById(rootView, R.id.rlNews);
            if (rlNews != null) {
                SwipeRefreshLayout swipeRef;
                id = R.id.swipeRef;
                swipeRef = ViewBindings.<SwipeRefreshLayout>findChildViewById(rootView, R.id.swipeRef);
                if (swipeRef != null) {
                    // A root that is not a RelativeLayout fails here with ClassCastException,
                    // after the three lookups have succeeded.
                    return new FragmentNewsListBinding((RelativeLayout) rootView, llEmpty, rlNews, swipeRef);
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
