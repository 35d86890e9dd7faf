/*
 * Gives typed access to the item_schedule_time layout: a LinearLayout root with a SwitchCompat and
 * a TextView. inflate creates the layout, optionally adds it to a parent and calls bind. bind
 * finds both children by id and returns a binding that holds them, or throws if either is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import cn.lanlenix.en.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class ItemScheduleTimeBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final SwitchCompat switchTime;
    @NonNull
    public final TextView tvTime;

    public ItemScheduleTimeBinding(@NonNull LinearLayout rootView,
                                   @NonNull SwitchCompat switchTime,

                                   @NonNull TextView tvTime) {
        this.rootView = rootView;
        this.switchTime = switchTime;
        this.tvTime = tvTime;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemScheduleTimeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemScheduleTimeBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent,
                                                  boolean attachToParent) {
        // Inflation never attaches the view, so parent only shapes layout parameters. The later
        // addView requires a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.item_schedule_time, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemScheduleTimeBinding bind(@NonNull View rootView) {
        int id;
        // The switch is looked up before the text, so if both are absent the error names
        // switchTime. id carries whichever lookup failed out of the block.
        missingId:{
            id = R.id.switchTime;
            SwitchCompat switchTime = (SwitchCompat)ViewBindings.findChildViewById(rootView, id);
            if (switchTime == null) {
                break missingId;
            }

            id = R.id.tvTime;
            TextView tvTime = (TextView)ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }

            // The root is cast to LinearLayout here, so binding a tree with a root of another type
            // fails with ClassCastException.
            return new ItemScheduleTimeBinding((LinearLayout) rootView,
                    switchTime,
                    tvTime);
        }String name = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }
}
