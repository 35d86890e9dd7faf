package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import app.viewbinding.RootViewProvider;
import app.viewbinding.ViewFinder;
import cn.lanlenix.en.R;

/**
 * Binding for item_schedule_time. The switch and the time label are both required, and the root
 * must be a LinearLayout.
 */
public final class ItemScheduleTimeBinding implements RootViewProvider {
    @i.n0_2
    public final LinearLayout rootView;

    @i.n0_2
    public final SwitchCompat switchTime;
    @i.n0_2
    public final TextView tvTime;

    public ItemScheduleTimeBinding(@i.n0_2 LinearLayout rootView,
                                   @i.n0_2 SwitchCompat switchTime,

                                   @i.n0_2 TextView tvTime) {
        this.rootView = rootView;
        this.switchTime = switchTime;
        this.tvTime = tvTime;
    }

    @Override
    @i.n0_2
    public LinearLayout getRoot() {
        return rootView;
    }

    @i.n0_2
    public static ItemScheduleTimeBinding inflate(@i.n0_2 LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @i.n0_2
    public static ItemScheduleTimeBinding inflate(@i.n0_2 LayoutInflater inflater,
                                                  @i.p0_2 ViewGroup parent,
                                                  boolean attachToParent) {
        // The view is inflated detached so inflate returns it rather than the parent. Attaching is
        // done below.
        View root = inflater.inflate(R.layout.item_schedule_time, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @i.n0_2
    public static ItemScheduleTimeBinding bind(@i.n0_2 View rootView) {
        int id;
        // A break leaves id on the failed lookup, which the exception then names.
        missingId:{
            id = R.ViewIds.switchTime;
            // This throws ClassCastException if the view under switchTime is not a SwitchCompat.
            SwitchCompat switchTime = (SwitchCompat)ViewFinder.findViewByIdRecursive(rootView, id);
            if (switchTime == null) {
                break missingId;
            }

            id = R.ViewIds.tvTime;
            TextView tvTime = (TextView)ViewFinder.findViewByIdRecursive(rootView, id);
            if (tvTime == null) {
                break missingId;
            }

            return new ItemScheduleTimeBinding((LinearLayout) rootView,
                    switchTime,
                    tvTime);
        }String name = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }
}
