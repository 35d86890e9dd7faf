/*
 * Binds the dialog_date_selector layout: a LinearLayout root containing a RecyclerView, rvDate,
 * and a TextView, tvClose. inflate creates the tree and calls bind. bind resolves rvDate, then
 * tvClose, by ID and returns an instance only when both exist. Otherwise it throws a
 * NullPointerException carrying the missing ID's resource name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import cn.lanlenix.en.R;

public final class DialogDateSelectorBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final RecyclerView rvDate;

    @NonNull
    public final TextView tvClose;

    public DialogDateSelectorBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvDate, @NonNull TextView tvClose) {
        this.root = rootView;
        this.rvDate = rvDate;
        this.tvClose = tvClose;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static DialogDateSelectorBinding bind(@NonNull View rootView) {
        // Starts with rvDate's ID. If rvDate is present but tvClose is not, id has already moved
        // to tvClose, so the failure message names tvClose.
        int id = R.id.rvDate;
        ivMissing: {
        View viewRvDate = ViewBindings.findChildViewById(rootView, id);
        if (viewRvDate == null) {
            break ivMissing;
        }
        RecyclerView rvDate = (RecyclerView) viewRvDate;
        id = R.id.tvClose;
        View viewTvClose = ViewBindings.findChildViewById(rootView, id);
        if (viewTvClose == null) {
            break ivMissing;
        }
        return new DialogDateSelectorBinding((LinearLayout) rootView, rvDate, (TextView) viewTvClose);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static DialogDateSelectorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogDateSelectorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflater from attaching the root itself. addView below attaches
        // it only on request, and that path throws if parent is null.
        View rootView = inflater.inflate(R.layout.dialog_date_selector, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }
}
