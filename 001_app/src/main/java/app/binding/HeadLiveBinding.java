/*
 * Gives typed access to the head_live layout, whose LinearLayout root holds a TabLayoutView and a
 * TextView. Both inflate overloads create the layout and pass the new root to bind. bind can also
 * be called on a view tree that already exists. It looks up each child by id and builds the
 * binding, or throws if either child is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import cn.lanlenix.en.R;
import cn.lanlenix.en.view.TabLayoutView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class HeadLiveBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TabLayoutView tabLive;
    @NonNull
    public final TextView tvEmpty;

    public HeadLiveBinding(@NonNull LinearLayout rootView,
                           @NonNull TabLayoutView tabLive,

                           @NonNull TextView tvEmpty) {
        this.rootView = rootView;
        this.tabLive = tabLive;
        this.tvEmpty = tvEmpty;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HeadLiveBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HeadLiveBinding inflate(@NonNull LayoutInflater inflater,
                                          @Nullable ViewGroup parent,
                                          boolean attachToParent) {
        // The inflater is never allowed to attach, so parent only supplies layout parameters.
        // Attaching is done by addView below, which needs a non-null parent whenever
        // attachToParent is true.
        View root = inflater.inflate(R.layout.head_live, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HeadLiveBinding bind(@NonNull View rootView) {
        int id;
        // id is set before every lookup, so after a break it still holds the id of the first
        // missing view. For example, a missing tvEmpty puts the tvEmpty resource name in the
        // message.
        missingId:{
            id = R.id.tabLive;
            TabLayoutView tabLive = (TabLayoutView)ViewBindings.findChildViewById(rootView, id);
            if (tabLive == null) {
                break missingId;
            }

            id = R.id.tvEmpty;
            TextView tvEmpty = (TextView)ViewBindings.findChildViewById(rootView, id);
            if (tvEmpty == null) {
                break missingId;
            }

            return new HeadLiveBinding((LinearLayout) rootView,
                    tabLive,
                    tvEmpty);
        }String name = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }
}
