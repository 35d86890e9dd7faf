/*
 * Gives typed access to a list item whose whole layout is a single TextView. Either inflate
 * overload builds the view from R.layout.item_grid_choose and passes it to bind. bind casts that
 * root to TextView and exposes it twice, as rootView and tv.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;

import cn.lanlenix.en.R;

public final class GridChooseItemBinding implements ViewBinding {
    @NonNull
    public final TextView rootView;

    @NonNull
    public final TextView tv;

    public GridChooseItemBinding(@NonNull TextView rootView, @NonNull TextView tv) {
        this.rootView = rootView;
        this.tv = tv;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static GridChooseItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GridChooseItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_grid_choose, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GridChooseItemBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root of any other type fails here with ClassCastException, not with the missing-view
        // exception the other bindings throw.
        TextView tv = (TextView) rootView;

        return new GridChooseItemBinding((TextView) rootView, tv);
    }
}
