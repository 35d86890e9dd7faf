/*
 * Binds a popup layout whose FrameLayout root wraps one RecyclerView. The root fills two fields,
 * root and content, which hold the same object. Only the RecyclerView is looked up, so bind either
 * returns the binding or throws NullPointerException naming the recyclerView id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ChatPopMenuLayoutBinding implements ViewBinding {

    @NonNull
    public final FrameLayout root;

    @NonNull
    public final FrameLayout content;

    @NonNull
    public final RecyclerView list;

    public ChatPopMenuLayoutBinding(
        @NonNull final FrameLayout rootView,
        @NonNull final FrameLayout contentLayout,
        @NonNull final RecyclerView recyclerView
    ) {
        this.root = rootView;
        this.content = contentLayout;
        this.list = recyclerView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }

    @NonNull
    public static ChatPopMenuLayoutBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChatPopMenuLayoutBinding inflate(
        @NonNull final LayoutInflater inflater,
        @Nullable final ViewGroup parent,
        final boolean attachToParent
    ) {
        // Inflated unattached so the returned view is this layout's root, not the parent;
        // attaching happens on the next lines and needs a non-null parent.
        final View root = inflater.inflate(cn.lanlenix.en.R.layout.chat_pop_menu_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChatPopMenuLayoutBinding bind(@NonNull final View rootView) {
        // The root is cast directly, so a non-FrameLayout root throws ClassCastException before
        // the RecyclerView is searched.
        final FrameLayout contentLayout = (FrameLayout) rootView;
        final RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, cn.lanlenix.en.R.id.recyclerView);
        if (recyclerView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(cn.lanlenix.en.R.id.recyclerView)));
        }
        // Passes the same cast root twice, once as root and once as content.
        return new ChatPopMenuLayoutBinding((FrameLayout) rootView, contentLayout, recyclerView);
    }
}
