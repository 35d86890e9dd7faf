/*
 * Wraps the item_me_vip layout, whose root is itself the only bound view: a TextView exposed both
 * as root and as tvVip. bind does no child lookups. It rejects a null view and casts the rest, and
 * the inflate overloads inflate the layout and pass it to bind.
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

public final class ItemMeVipBinding implements ViewBinding {
    @NonNull
    public final TextView root;

    @NonNull
    public final TextView tvVip;

    public ItemMeVipBinding(@NonNull TextView rootView, @NonNull TextView tvVip) {
        this.root = rootView;
        this.tvVip = tvVip;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return root;
    }

    @NonNull
    public static ItemMeVipBinding bind(@NonNull View rootView) {
        // This is the only check bind makes: a null root throws with the parameter name as
        // message. A root that is not a TextView fails at the cast instead.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        TextView tvVip = (TextView) rootView;
        return new ItemMeVipBinding((TextView) rootView, tvVip);
    }

    @NonNull
    public static ItemMeVipBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMeVipBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View rootView = inflater.inflate(R.layout.item_me_vip, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }
}
