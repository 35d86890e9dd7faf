/*
 * Holds typed references into the head_events layout: a LinearLayout root and the RecyclerView
 * with id rvNowEvents. Both inflate paths end in bind. bind looks the child up once and either
 * builds the holder or throws, so any instance has every field filled.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class HeadEventsBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final RecyclerView rvNowEvents;

    public HeadEventsBinding(
        @NonNull LinearLayout root,
        @NonNull RecyclerView rvNowEvents
    ) {
        this.root = root;
        this.rvNowEvents = rvNowEvents;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static HeadEventsBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing a null parent means the inflated root gets no layout params from a container and
        // is never attached.
        return inflateWithParent(inflater, null, false);
    }

    @NonNull
    public static HeadEventsBinding inflateWithParent(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach. When attachToParent is true the view is added
        // by hand, so parent must then be non-null.
        View r = inflater.inflate(cn.lanlenix.en.R.layout.head_events, parent, false);
        if (attachToParent) {
            parent.addView(r);
        }
        return bind(r);
    }

    @NonNull
    public static HeadEventsBinding bind(@NonNull View root) {
        int missingId;

        missingId: {
        RecyclerView rvNowEvents = (RecyclerView) ViewBindings.findChildViewById(root, cn.lanlenix.en.R.id.rvNowEvents);
        if (rvNowEvents == null) {
            missingId = cn.lanlenix.en.R.id.rvNowEvents;
            break missingId;
        }

        return new HeadEventsBinding((LinearLayout) root, rvNowEvents);
        }

        String missingFmt = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingFmt));
    }
}
