/*
 * Binds the item_meet_find layout, whose RelativeLayout root holds a background ImageView and a
 * name TextView. Both inflate paths finish in bind. bind finds the two children by id, in order,
 * and throws on the first one missing. It then returns a binding whose three fields never change.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.lanlenix.en.R;

public final class MeetFindItemBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout root;

    @NonNull
    public final ImageView backgroundImage;

    @NonNull
    public final TextView nameText;

    public MeetFindItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBg,
            @NonNull TextView tvName) {
        this.root = rootView;
        this.backgroundImage = ivBg;
        this.nameText = tvName;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static MeetFindItemBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // Lookups run ivBg first, then tvName. If ivBg is absent, id stays R.id.ivBg and tvName is
        // never searched. If ivBg is found but tvName is not, id has already moved on to
        // R.id.tvName, so the message names tvName.
        missingId: {
            id = R.id.ivBg;
            ImageView ivBg = ViewBindings.findChildViewById(rootView, R.id.ivBg);
            if (ivBg == null) {
                break missingId;
            }

            id = R.id.tvName;
            TextView tvName = ViewBindings.findChildViewById(rootView, R.id.tvName);
            if (tvName == null) {
                break missingId;
            }

            // Reached only when both lookups succeed. A root that is not a RelativeLayout fails at
            // this cast with ClassCastException.
            return new MeetFindItemBinding((RelativeLayout) rootView, ivBg, tvName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static MeetFindItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateAttached(inflater, null, false);
    }

    @NonNull
    public static MeetFindItemBinding inflateAttached(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params during inflation. Attachment happens through addView,
        // so attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.item_meet_find, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
