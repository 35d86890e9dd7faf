/*
 * Binds the tab_schedule_date layout: a LinearLayout root with two TextViews, tvDate and tvLine.
 * bind finds tvDate and then tvLine by ID and builds an instance only when both exist. Otherwise
 * it throws a NullPointerException with the missing ID's resource name. The inflate overloads
 * inflate the layout and delegate to bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import cn.lanlenix.en.R;

public final class TabScheduleDateBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final TextView tvDate;

    @NonNull
    public final TextView tvLine;

    public TabScheduleDateBinding(@NonNull LinearLayout rootView, @NonNull TextView tvDate, @NonNull TextView tvLine) {
        this.root = rootView;
        this.tvDate = tvDate;
        this.tvLine = tvLine;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static TabScheduleDateBinding bind(@NonNull View rootView) {
        // id starts at tvDate and moves to tvLine only after tvDate is found. The failure message
        // names whichever of the two is absent, and tvDate if both are.
        int id = R.id.tvDate;
        ivMissing: {
        View viewTvDate = ViewBindings.findChildViewById(rootView, id);
        if (viewTvDate == null) {
            break ivMissing;
        }
        TextView tvDate = (TextView) viewTvDate;
        id = R.id.tvLine;
        View viewTvLine = ViewBindings.findChildViewById(rootView, id);
        if (viewTvLine == null) {
            break ivMissing;
        }
        return new TabScheduleDateBinding((LinearLayout) rootView, tvDate, (TextView) viewTvLine);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static TabScheduleDateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TabScheduleDateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout parameters here. The root is attached by addView when
        // attachToParent is true, and that path needs a non-null parent.
        View rootView = inflater.inflate(R.layout.tab_schedule_date, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }
}
