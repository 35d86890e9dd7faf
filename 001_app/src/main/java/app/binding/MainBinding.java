/*
 * Gives typed access to four named children of the activity_main layout: an image, a TextView
 * under the id line, a LinearLayout of tabs and a ViewPager2. bind looks up ivAi, line, tabs and
 * vp in that order, throws with the name of the first one missing, and otherwise casts the root to
 * ConstraintLayout. inflate and inflateWithParent build the layout and then call bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.lanlenix.en.R;

/**
 * View binding for the {@code activity_main} layout.
 */
public final class MainBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final ImageView aiImage;
    /**
     * Taken from R.id.line as a TextView; a layout that declares line with a class that is not a
     * TextView makes the assignment in bind throw ClassCastException.
     */
    @NonNull
    public final TextView lineText;
    @NonNull
    public final LinearLayout tabsLayout;
    @NonNull
    public final ViewPager2 viewPager;

    /**
     * Stores the arguments without checks; bind is the path that makes sure all four exist.
     */
    public MainBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivAi, @NonNull TextView line, @NonNull LinearLayout tabs, @NonNull ViewPager2 vp) {
        this.root = rootView;
        this.aiImage = ivAi;
        this.lineText = line;
        this.tabsLayout = tabs;
        this.viewPager = vp;
    }

    @NonNull
    public static MainBinding bind(@NonNull View rootView) {
        int viewId;
        // viewId is updated before each lookup so that, on failure, it still names the id that was
        // not found.
        viewId = R.id.ivAi;
        ImageView ivAiImage = ViewBindings.findChildViewById(rootView, viewId);
        if (ivAiImage != null) {
            viewId = R.id.line;
            TextView lineText = ViewBindings.findChildViewById(rootView, viewId);
            if (lineText != null) {
                viewId = R.id.tabs;
                LinearLayout tabsLayout = ViewBindings.findChildViewById(rootView, viewId);
                if (tabsLayout != null) {
                    viewId = R.id.vp;
                    ViewPager2 vpViewPager2 = ViewBindings.findChildViewById(rootView, viewId);
                    if (vpViewPager2 != null) {
                        // The ConstraintLayout cast runs only after all four lookups succeed.
                        return new MainBinding((ConstraintLayout) rootView, ivAiImage, lineText, tabsLayout, vpViewPager2);
                    }
                }
            }
        }
        // Example: with ivAi and line found but tabs missing, viewId is R.id.tabs and the message
        // carries its resource name.
        String missingId = rootView.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static MainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithParent(inflater, null, false);
    }

    @NonNull
    public static MainBinding inflateWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        // A true flag with a null parent fails at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }
}
