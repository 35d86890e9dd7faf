/*
 * Gives typed access to the main_tab layout: an ImageView and a TextView under a LinearLayout
 * root, which bind also exposes as tab, so root and tab are the same object. inflate and
 * inflateWithParent inflate the layout and call bind, which looks up the two children and throws
 * with the id's name if either is missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.lanlenix.en.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * View Binding Class
 */
public final class MainTabBinding implements ViewBinding {
    /**
     * LinearLayout
     */
    @NonNull
    public final LinearLayout root;
    /**
     *ImageView
     */
    @NonNull
    public final ImageView icon;
    /**
     * LinearLayout
     */
    @NonNull
    public final LinearLayout tab;
    /**
     *TextView
     */
    @NonNull
    public final TextView text;

    /**
     * Maps iv to icon, tab to tab and tv to text, keeping the root separately in root; nothing is
     * validated here.
     */
    public MainTabBinding(@NonNull LinearLayout rootView,
                          @NonNull ImageView iv,
                          @NonNull LinearLayout tab,
                          @NonNull TextView tv) {
        this.root = rootView;
        this.icon = iv;
        this.tab = tab;
        this.text = tv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the LinearLayout root, which is the same object as tab when built by bind.
        return root;
    }

    @NonNull
    public static MainTabBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the caller must attach getRoot() itself.
        return inflateWithParent(inflater, null, false);
    }

    @NonNull
    public static MainTabBinding inflateWithParent(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent,
                                                   boolean attachToParent) {
        // The attach flag stays false so that inflate returns the layout root, which bind needs;
        // parent only supplies layout params.
        View root = inflater.inflate(R.layout.main_tab, parent, false);
        // attachToParent set to true requires a non-null parent, or this call throws.
        if (attachToParent) {
             parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MainTabBinding bind(@NonNull View rootView) {
       int id;
        missingId: {
            // id is set before the lookup, so a break leaves it naming the missing view.
            id = R.id.iv;
            ImageView iv = (ImageView) ViewBindings.findChildViewById(rootView, id);
             if (iv == null) break missingId;

            // tab is the root itself; no id is assigned and no break can occur here, and a root
            // that is not a LinearLayout throws ClassCastException.
            LinearLayout tab = (LinearLayout) rootView;
            id = R.id.tv;
            TextView tv = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tv == null) break missingId;

            // The root is passed both as root and as tab.
            return new MainTabBinding((LinearLayout) rootView, iv, tab, tv);
        }
        // Reports the missing view by the resource name of the id left by the failing lookup.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
