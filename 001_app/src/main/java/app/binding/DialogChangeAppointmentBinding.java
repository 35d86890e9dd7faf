/*
 * Gives typed access to the fourteen child views of the dialog_change_appointment layout, so
 * callers use final fields instead of looking views up by id. Either inflate method creates the
 * layout and passes its root to bind, or bind can be called directly on a view that already holds
 * the layout. bind looks up each child id in a fixed order and builds the object only when every
 * lookup finds a view. The first id that finds nothing stops the search and is named in a
 * NullPointerException. A finished instance holds only these view references and keeps the same
 * views for its whole life.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.lanlenix.en.R;
import cn.lanlenix.en.view.SpecialTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * The public constructor stores whatever views it is given without checking them, while bind
 * constructs an instance only after confirming that each view exists under the root.
 */
public final class DialogChangeAppointmentBinding implements ViewBinding {

    /**
     * The root comes from casting the view handed to bind rather than from a child lookup, so bind
     * needs that view to be a LinearLayout.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final EditText etLocation;

    @NonNull
    public final EditText etNote;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final LinearLayout llShowTable;

    @NonNull
    public final TextView tips;

    @NonNull
    public final TextView tvDate;

    @NonNull
    public final TextView tvFinish;

    @NonNull
    public final TextView tvIsSelectTable;

    @NonNull
    public final TextView tvLocation;

    @NonNull
    public final TextView tvNo;

    /**
     * The field is typed as the app's SpecialTextView, so the view under the tvNote id must be of
     * that class, or the assignment in bind throws a ClassCastException instead of the
     * missing-view error.
     */
    @NonNull
    public final SpecialTextView tvNote;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvYes;

    /**
     * The parameters arrive in the same order bind looks them up, which is alphabetical by id
     * name, from etLocation to tvYes. NonNull is not enforced at runtime, so this constructor
     * stores any value it receives.
     */
    public DialogChangeAppointmentBinding(
            @NonNull LinearLayout rootView,
            @NonNull EditText etLocation,
            @NonNull EditText etNote,
            @NonNull ImageView ivClose,
            @NonNull LinearLayout llShowTable,
            @NonNull TextView tips,
            @NonNull TextView tvDate,
            @NonNull TextView tvFinish,
            @NonNull TextView tvIsSelectTable,
            @NonNull TextView tvLocation,
            @NonNull TextView tvNo,
            @NonNull SpecialTextView tvNote,
            @NonNull TextView tvTime,
            @NonNull TextView tvTitle,
            @NonNull TextView tvYes
    ) {
        this.rootView = rootView;
        this.etLocation = etLocation;
        this.etNote = etNote;
        this.ivClose = ivClose;
        this.llShowTable = llShowTable;
        this.tips = tips;
        this.tvDate = tvDate;
        this.tvFinish = tvFinish;
        this.tvIsSelectTable = tvIsSelectTable;
        this.tvLocation = tvLocation;
        this.tvNo = tvNo;
        this.tvNote = tvNote;
        this.tvTime = tvTime;
        this.tvTitle = tvTitle;
        this.tvYes = tvYes;
    }

    /**
     * Narrows the ViewBinding return type to LinearLayout so callers need no cast, and returns the
     * same stored instance on every call.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Passes no parent and no attaching, so the inflater has no parent to build layout params for
     * the root from, and the caller must place the returned root in a window or view.
     */
    @NonNull
    public static DialogChangeAppointmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent is handed to the inflater only so it can build layout params for the root, and the
     * inflater is always told not to attach. Attaching happens afterwards by addView, and only
     * when attachToParent is true.
     */
    @NonNull
    public static DialogChangeAppointmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_change_appointment, parent, false);
        // When attachToParent is true, parent must be non-null, or the addView call throws a
        // NullPointerException before bind runs.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding runs after any attaching, so a missing child throws here even though the root
        // may already sit inside parent.
        return bind(root);
    }

    /**
     * Returns a binding only when all fourteen ids resolve beneath rootView, and otherwise throws.
     * If rootView is not a LinearLayout, the cast on the success path throws a ClassCastException
     * after every lookup has passed.
     */
    @NonNull
    public static DialogChangeAppointmentBinding bind(@NonNull View rootView) {
        // Always holds the id of the lookup being tried, so when the search stops early it names
        // the view that was not found.
        int id;
        // The success path returns from inside this labeled block. Control therefore reaches the
        // break, and the shared throw after the block, only after some lookup has returned null.
        missingId: {
            id = R.id.etLocation;
            EditText etLocation = ViewBindings.findChildViewById(rootView, id);
            if (etLocation != null) {
                id = R.id.etNote;
                // For example, if the layout has etLocation but no etNote, this lookup returns
                // null and none of the twelve later lookups run. The method then exits through the
                // etNote else branch and throws with etNote's name.
                EditText etNote = ViewBindings.findChildViewById(rootView, id);
                if (etNote != null) {
                    id = R.id.ivClose;
                    ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
                    if (ivClose != null) {
                        id = R.id.llShowTable;
                        LinearLayout llShowTable = ViewBindings.findChildViewById(rootView, id);
                        if (llShowTable != null) {
                            id = R.id.tips;
                            TextView tips = ViewBindings.findChildViewById(rootView, id);
                            if (tips != null) {
                                id = R.id.tvDate;
                                TextView tvDate = ViewBindings.findChildViewById(rootView, id);
                                if (tvDate != null) {
                                    id = R.id.tvFinish;
                                    TextView tvFinish = ViewBindings.findChildViewById(rootView, id);
                                    if (tvFinish != null) {
                                        id = R.id.tvIsSelectTable;
                                        TextView tvIsSelectTable = ViewBindings.findChildViewById(rootView, id);
                                        if (tvIsSelectTable != null) {
                                            id = R.id.tvLocation;
                                            TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
                                            if (tvLocation != null) {
                                                id = R.id.tvNo;
                                                TextView tvNo = ViewBindings.findChildViewById(rootView, id);
                                                if (tvNo != null) {
                                                    id = R.id.tvNote;
                                                    SpecialTextView tvNote = ViewBindings.findChildViewById(rootView, id);
                                                    if (tvNote != null) {
                                                        id = R.id.tvTime;
                                                        TextView tvTime = ViewBindings.findChildViewById(rootView, id);
                                                        if (tvTime != null) {
                                                            id = R.id.tvTitle;
                                                            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
                                                            if (tvTitle != null) {
                                                                id = R.id.tvYes;
                                                                TextView tvYes = ViewBindings.findChildViewById(rootView, id);
                                                                if (tvYes != null) {
                                                                    // This is reached only when every lookup above
                                                                    // returned a view, and rootView itself is cast
                                                                    // rather than found among its children.
                                                                    return new DialogChangeAppointmentBinding((LinearLayout) rootView, etLocation,
                                                                            etNote, ivClose, llShowTable,
                                                                            tips, tvDate, tvFinish,
                                                                            tvIsSelectTable, tvLocation, tvNo,
                                                                            tvNote, tvTime, tvTitle,
                                                                            tvYes);
                                                                }
                                                                else {
                                                                    // Leaves id naming tvYes, the last required view, so
                                                                    // the throw below reports it.
                                                                    id = R.id.tvYes;
                                                                }
                                                            }
                                                            else {
                                                                id = R.id.tvTitle;
                                                            }
                                                        }
                                                        else {
                                                            id = R.id.tvTime;
                                                        }
                                                    }
                                                    else {
                                                        id = R.id.tvNote;
                                                    }
                                                }
                                                else {
                                                    id = R.id.tvNo;
                                                }
                                            }
                                            else {
                                                id = R.id.tvLocation;
                                            }
                                        }
                                        else {
                                            id = R.id.tvIsSelectTable;
                                        }
                                    }
                                    else {
                                        id = R.id.tvFinish;
                                    }
                                }
                                else {
                                    id = R.id.tvDate;
                                }
                            }
                            else {
                                id = R.id.tips;
                            }
                        }
                        else {
                            id = R.id.llShowTable;
                        }
                    }
                    else {
                        id = R.id.ivClose;
                    }
                }
                else {
                    id = R.id.etNote;
                }
            }
            else {
                // etLocation is checked first, so if several views are missing, only the earliest
                // one in this order appears in the message.
                id = R.id.etLocation;
            }
            // Leaves the labeled block and falls through to the one shared error path.
            break missingId;
        }
        // Converts the numeric id into its resource name, so the message identifies the view by
        // name instead of by an integer.
        String name = rootView.getResources().getResourceName(id);
        // The message takes the id's full resource name from getResourceName, for example
        // cn.lanlenix.en:id/tvYes.
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }
}
