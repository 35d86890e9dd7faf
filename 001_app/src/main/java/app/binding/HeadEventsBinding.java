package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

public final class HeadEventsBinding implements e7.b_2 {
    @i.n0_2
    public final LinearLayout root;

    @i.n0_2
    public final RecyclerView rvNowEvents;

    public HeadEventsBinding(
        @i.n0_2 LinearLayout root,
        @i.n0_2 RecyclerView rvNowEvents
    ) {
        this.root = root;
        this.rvNowEvents = rvNowEvents;
    }

    @i.n0_2
    @Override
    public LinearLayout getRoot() {
        return root;
    }

    @i.n0_2
    public static HeadEventsBinding inflate(@i.n0_2 LayoutInflater inflater) {
        return inflateWithParent(inflater, null, false);
    }

    @i.n0_2
    public static HeadEventsBinding inflateWithParent(@i.n0_2 LayoutInflater inflater,
            @i.p0_2 ViewGroup parent, boolean attachToParent) {
        View r = inflater.inflate(cn.lanlenix.en.R.layout.head_events, parent, false);
        if (attachToParent) {
            parent.addView(r);
        }
        return bind(r);
    }

    @i.n0_2
    public static HeadEventsBinding bind(@i.n0_2 View root) {
        int missingId;

        missingId: {
        RecyclerView rvNowEvents = (RecyclerView) e7.c_2.a(root, cn.lanlenix.en.R.ViewIds.rvNowEvents);
        if (rvNowEvents == null) {
            missingId = cn.lanlenix.en.R.ViewIds.rvNowEvents;
            break missingId;
        }

        return new HeadEventsBinding((LinearLayout) root, rvNowEvents);
        }

        String missingFmt = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingFmt));
    }
}
