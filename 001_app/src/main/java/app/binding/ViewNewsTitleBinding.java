/*
 * Binds the two TextViews of the view_newstitle layout under a RelativeLayout root. inflate and
 * inflateWithParent inflate the layout and delegate to bind. bind looks up both children by id and
 * throws a NullPointerException naming the first one that is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.lanlenix.en.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * View Binding Class
 */
public final class ViewNewsTitleBinding implements ViewBinding {
    /**
     * RelativeLayout
     */
    @NonNull
    public final RelativeLayout root;
    /**
     *TextView
     */
    @NonNull
    public final TextView title;
    /**
     *TextView
     */
    @NonNull
    public final TextView redDot;

    /**
     * Stores tvInformationTitle as title and tvInformationTitleHongdian as redDot, with no null
     * checks of its own.
     */
    public ViewNewsTitleBinding(@NonNull RelativeLayout rootView,
                                @NonNull TextView tvInformationTitle,
                                @NonNull TextView tvInformationTitleHongdian) {
        this.root = rootView;
        this.title = tvInformationTitle;
        this.redDot = tvInformationTitleHongdian;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        // Returns the RelativeLayout root passed to the constructor.
        return root;
    }

    @NonNull
    public static ViewNewsTitleBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, leaving the returned root detached.
        return inflateWithParent(inflater, null, false);
    }

    @NonNull
    public static ViewNewsTitleBinding inflateWithParent(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup parent,
                                                         boolean attachToParent) {
        // Inflates detached so that bind receives the layout root, and passes parent only so the
        // root's layout params are generated from it.
        View root = inflater.inflate(R.layout.view_newstitle, parent, false);
        // A null parent with attachToParent set to true makes addView throw.
        if (attachToParent) {
             parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewNewsTitleBinding bind(@NonNull View rootView) {
       int id;
        missingId: {
            // Each id is recorded before its lookup, so if the second view is missing, id is
            // R.id.tv_information_title_hongdian when the block is left.
            id = R.id.tv_information_title;
            TextView tvInformationTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
             if (tvInformationTitle == null) break missingId;

            id = R.id.tv_information_title_hongdian;
            TextView tvInformationTitleHongdian = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvInformationTitleHongdian == null) break missingId;

            // Reached only when both TextViews exist; the root must be a RelativeLayout, or this
            // cast throws ClassCastException.
            return new ViewNewsTitleBinding((RelativeLayout) rootView, tvInformationTitle, tvInformationTitleHongdian);
        }
        // Turns the failing id into its resource name so the exception identifies the missing
        // view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
