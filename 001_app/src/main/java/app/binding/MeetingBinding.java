/*
 * Gives typed access to the fragment_meeting layout: a LinearLayout root with a Button, a
 * RadiusImageView, a RecyclerView, a SwipeRefreshLayout and two TextViews. The inflate overloads
 * create the layout, optionally add it to a parent and hand the root to bind. bind resolves all
 * six children by id, in the same order as the constructor parameters. If any child is absent it
 * throws instead of returning a partly filled binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import cn.lanlenix.en.R;
import cn.lanlenix.en.view.clipview.RadiusImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class MeetingBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final Button btnTest;
    @NonNull
    public final RadiusImageView ivTop;
    @NonNull
    public final RecyclerView rlMeeting;
    @NonNull
    public final SwipeRefreshLayout swipeRef;
    @NonNull
    public final TextView tvLine;
    @NonNull
    public final TextView tvTop;

    /**
     * Assigns the given views directly without checking them. Only bind ensures that none of them
     * is null.
     */
    public MeetingBinding(@NonNull LinearLayout rootView,
                          @NonNull Button btnTest,

                          @NonNull RadiusImageView ivTop,

                          @NonNull RecyclerView rlMeeting,

                          @NonNull SwipeRefreshLayout swipeRef,

                          @NonNull TextView tvLine,

                          @NonNull TextView tvTop) {
        this.rootView = rootView;
        this.btnTest = btnTest;
        this.ivTop = ivTop;
        this.rlMeeting = rlMeeting;
        this.swipeRef = swipeRef;
        this.tvLine = tvLine;
        this.tvTop = tvTop;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MeetingBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience form with no parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MeetingBinding inflate(@NonNull LayoutInflater inflater,
                                         @Nullable ViewGroup parent,
                                         boolean attachToParent) {
        // Inflation never attaches, so parent only determines layout parameters. attachToParent
        // set to true with a null parent would fail at addView.
        View root = inflater.inflate(R.layout.fragment_meeting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MeetingBinding bind(@NonNull View rootView) {
        int id;
        // Lookups stop at the first failure, and id still holds that view's id. For example, if
        // btnTest and ivTop exist but rlMeeting does not, the remaining three are never looked up
        // and the message names rlMeeting.
        missingId:{
            id = R.id.btnTest;
            Button btnTest = (Button)ViewBindings.findChildViewById(rootView, id);
            if (btnTest == null) {
                break missingId;
            }

            id = R.id.ivTop;
            // The layout must declare RadiusImageView, or a subclass, under ivTop. Any other type
            // raises ClassCastException rather than the missing-view error.
            RadiusImageView ivTop = (RadiusImageView)ViewBindings.findChildViewById(rootView, id);
            if (ivTop == null) {
                break missingId;
            }

            id = R.id.rlMeeting;
            RecyclerView rlMeeting = (RecyclerView)ViewBindings.findChildViewById(rootView, id);
            if (rlMeeting == null) {
                break missingId;
            }

            id = R.id.swipeRef;
            SwipeRefreshLayout swipeRef = (SwipeRefreshLayout)ViewBindings.findChildViewById(rootView, id);
            if (swipeRef == null) {
                break missingId;
            }

            id = R.id.tvLine;
            TextView tvLine = (TextView)ViewBindings.findChildViewById(rootView, id);
            if (tvLine == null) {
                break missingId;
            }

            id = R.id.tvTop;
            TextView tvTop = (TextView)ViewBindings.findChildViewById(rootView, id);
            if (tvTop == null) {
                break missingId;
            }

            // Reached only when all six lookups succeeded. The root must be a LinearLayout or this
            // cast throws.
            return new MeetingBinding((LinearLayout) rootView,
                    btnTest,
                    ivTop,
                    rlMeeting,
                    swipeRef,
                    tvLine,
                    tvTop);
        }String name = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }
}
