/*
 * Holds typed references to the six views of the activity_rule layout: the LinearLayout root, two
 * ImageViews and three TextViews. bind looks up the five children by ID in a fixed order and stops
 * at the first one missing, throwing with that ID's resource name. The inflate overloads inflate
 * the layout and then delegate to bind. Fields are final and set once in the constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import cn.lanlenix.en.R;

public final class ActivityRuleBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final ImageView ivTitleLeft;

    @NonNull
    public final ImageView ivTitleRight;

    @NonNull
    public final TextView tvRule;

    @NonNull
    public final TextView tvTitle;

    /**
     * Bound to R.id.tv_title, a different ID from the R.id.tvTitle behind tvTitle. Swapping the
     * two fields would point code at the wrong TextView.
     */
    @NonNull
    public final TextView tvTitle1;

    public ActivityRuleBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivTitleLeft, @NonNull ImageView ivTitleRight, @NonNull TextView tvRule, @NonNull TextView tvTitle, @NonNull TextView tvTitle1) {
        this.root = rootView;
        this.ivTitleLeft = ivTitleLeft;
        this.ivTitleRight = ivTitleRight;
        this.tvRule = tvRule;
        this.tvTitle = tvTitle;
        this.tvTitle1 = tvTitle1;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ActivityRuleBinding bind(@NonNull View rootView) {
        // Each lookup reassigns id first, so the break out of ivMissing leaves id on the view that
        // was not found, and the error below names exactly that one. For example, a layout lacking
        // tv_rule fails with tv_rule's resource name after both ImageViews were found.
        int id = R.id.iv_title_left;
        ivMissing: {
        View viewIvTitleLeft = ViewBindings.findChildViewById(rootView, id);
        if (viewIvTitleLeft == null) {
            break ivMissing;
        }
        ImageView ivTitleLeft = (ImageView) viewIvTitleLeft;
        id = R.id.iv_title_right;
        View viewIvTitleRight = ViewBindings.findChildViewById(rootView, id);
        if (viewIvTitleRight == null) {
            break ivMissing;
        }
        ImageView ivTitleRight = (ImageView) viewIvTitleRight;
        id = R.id.tv_rule;
        View viewTvRule = ViewBindings.findChildViewById(rootView, id);
        if (viewTvRule == null) {
            break ivMissing;
        }
        TextView tvRule = (TextView) viewTvRule;
        id = R.id.tvTitle;
        View viewTvTitle = ViewBindings.findChildViewById(rootView, id);
        if (viewTvTitle == null) {
            break ivMissing;
        }
        TextView tvTitle = (TextView) viewTvTitle;
        id = R.id.tv_title;
        View viewTvTitle1 = ViewBindings.findChildViewById(rootView, id);
        if (viewTvTitle1 == null) {
            break ivMissing;
        }
        return new ActivityRuleBinding((LinearLayout) rootView, ivTitleLeft, ivTitleRight, tvRule, tvTitle, (TextView) viewTvTitle1);
        }
        // Turns the numeric ID into its full resource name so the exception message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ActivityRuleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityRuleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View rootView = inflater.inflate(R.layout.activity_rule, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }
}
