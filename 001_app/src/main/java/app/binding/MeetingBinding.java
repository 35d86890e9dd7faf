package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.viewbinding.RootViewProvider;
import app.viewbinding.ViewFinder;
import cn.lanlenix.en.R;
import cn.lanlenix.en.view.clipview.RadiusImageView;

/**
 * Holds typed references to the views of fragment_meeting. All six child views are required, and
 * the root must be a LinearLayout.
 */
public final class MeetingBinding implements RootViewProvider {
    @i.n0_2
    public final LinearLayout rootView;

    @i.n0_2
    public final Button btnTest;
    @i.n0_2
    public final RadiusImageView ivTop;
    @i.n0_2
    public final RecyclerView rlMeeting;
    @i.n0_2
    public final SwipeRefreshLayout swipeRef;
    @i.n0_2
    public final TextView tvLine;
    @i.n0_2
    public final TextView tvTop;

    public MeetingBinding(@i.n0_2 LinearLayout rootView,
                          @i.n0_2 Button btnTest,

                          @i.n0_2 RadiusImageView ivTop,

                          @i.n0_2 RecyclerView rlMeeting,

                          @i.n0_2 SwipeRefreshLayout swipeRef,

                          @i.n0_2 TextView tvLine,

                          @i.n0_2 TextView tvTop) {
        this.rootView = rootView;
        this.btnTest = btnTest;
        this.ivTop = ivTop;
        this.rlMeeting = rlMeeting;
        this.swipeRef = swipeRef;
        this.tvLine = tvLine;
        this.tvTop = tvTop;
    }

    @Override
    @i.n0_2
    public LinearLayout getRoot() {
        return rootView;
    }

    @i.n0_2
    public static MeetingBinding inflate(@i.n0_2 LayoutInflater inflater) {
        // There is no parent, so the root gets no container layout params and is not attached.
        return inflate(inflater, null, false);
    }

    @i.n0_2
    public static MeetingBinding inflate(@i.n0_2 LayoutInflater inflater,
                                         @i.p0_2 ViewGroup parent,
                                         boolean attachToParent) {
        // attachToRoot stays false so that inflate returns the new view rather than the parent,
        // which bind needs. A parent, when given, only supplies layout params.
        View root = inflater.inflate(R.layout.fragment_meeting, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true throws here.
            parent.addView(root);
        }
        return bind(root);
    }

    @i.n0_2
    public static MeetingBinding bind(@i.n0_2 View rootView) {
        int id;
        // A break leaves id on the first view found missing, so lookup order decides which name is
        // reported.
        missingId:{
            id = R.ViewIds.btnTest;
            Button btnTest = (Button)ViewFinder.findViewByIdRecursive(rootView, id);
            if (btnTest == null) {
                break missingId;
            }

            id = R.ViewIds.ivTop;
            RadiusImageView ivTop = (RadiusImageView)ViewFinder.findViewByIdRecursive(rootView, id);
            if (ivTop == null) {
                break missingId;
            }

            id = R.ViewIds.rlMeeting;
            RecyclerView rlMeeting = (RecyclerView)ViewFinder.findViewByIdRecursive(rootView, id);
            if (rlMeeting == null) {
                break missingId;
            }

            id = R.ViewIds.swipeRef;
            SwipeRefreshLayout swipeRef = (SwipeRefreshLayout)ViewFinder.findViewByIdRecursive(rootView, id);
            if (swipeRef == null) {
                break missingId;
            }

            id = R.ViewIds.tvLine;
            TextView tvLine = (TextView)ViewFinder.findViewByIdRecursive(rootView, id);
            if (tvLine == null) {
                break missingId;
            }

            id = R.ViewIds.tvTop;
            TextView tvTop = (TextView)ViewFinder.findViewByIdRecursive(rootView, id);
            if (tvTop == null) {
                break missingId;
            }

            // The root cast runs only after every lookup has passed. A missing child is therefore
            // reported before a wrong root type causes a ClassCastException.
            return new MeetingBinding((LinearLayout) rootView,
                    btnTest,
                    ivTop,
                    rlMeeting,
                    swipeRef,
                    tvLine,
                    tvTop);
        }String name = rootView.getResources().getResourceName(id);
        // getResourceName throws Resources.NotFoundException first if id is undefined.
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }
}
