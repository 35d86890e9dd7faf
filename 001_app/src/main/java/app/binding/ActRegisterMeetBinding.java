/*
 * Holds typed references to every required view in the act_register_meet layout, a form-like
 * screen of text inputs, list, progress and title views under a LinearLayout root. The inflate
 * overloads build the layout and delegate to bind. bind checks 18 child IDs one after another and,
 * only if all are found, passes them to the constructor in a fixed order. A missing view stops
 * binding at the first gap, and its ID is reported through a NullPointerException. Custom view
 * types are cast at lookup, so a view with the right ID but the wrong class fails with
 * ClassCastException instead.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.lanlenix.en.R;
import cn.lanlenix.en.ui.ErrorEditText;
import cn.lanlenix.en.view.clipview.RadiusTextView;
import cn.lanlenix.en.view.other.TitleView;
import cn.lanlenix.smmlib.view.CircleImageView;

public final class ActRegisterMeetBinding implements ViewBinding {
    /**
     * Top-level LinearLayout of the inflated layout; it is never looked up by ID, only cast from
     * the view handed to bind.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final EditText etCompany;

    @NonNull
    public final EditText etEmail;

    @NonNull
    public final EditText etFirstName;

    @NonNull
    public final EditText etJobTitle;

    @NonNull
    public final EditText etLastName;

    @NonNull
    public final EditText etPhone;

    @NonNull
    public final ImageView ivDelHead;

    @NonNull
    public final CircleImageView ivHead;

    /**
     * Kept as a plain View, so bind assigns whatever view carries R.id.line without a cast and
     * accepts any view class.
     */
    @NonNull
    public final View line;

    @NonNull
    public final ProgressBar pLoading;

    @NonNull
    public final RecyclerView rvIndustry;

    @NonNull
    public final TextView tvCountry;

    @NonNull
    public final TextView tvFinish;

    @NonNull
    public final RadiusTextView tvIdentity;

    /**
     * Declared as ErrorEditText, so bind casts the found view to that class. A layout whose
     * tvMessage is a different view type fails with ClassCastException rather than the
     * missing-view error.
     */
    @NonNull
    public final ErrorEditText tvMessage;

    @NonNull
    public final TextView tvNum;

    @NonNull
    public final RadiusTextView tvTop;

    @NonNull
    public final TitleView vTitle;

    public ActRegisterMeetBinding(@NonNull LinearLayout rootView, @NonNull EditText etCompany,
            @NonNull EditText etEmail, @NonNull EditText etFirstName, @NonNull EditText etJobTitle,
            @NonNull EditText etLastName, @NonNull EditText etPhone, @NonNull ImageView ivDelHead,
            @NonNull CircleImageView ivHead, @NonNull View line, @NonNull ProgressBar pLoading,
            @NonNull RecyclerView rvIndustry, @NonNull TextView tvCountry,
            @NonNull TextView tvFinish, @NonNull RadiusTextView tvIdentity,
            @NonNull ErrorEditText tvMessage, @NonNull TextView tvNum, @NonNull RadiusTextView tvTop,
            @NonNull TitleView vTitle) {
        this.rootView = rootView;
        this.etCompany = etCompany;
        this.etEmail = etEmail;
        this.etFirstName = etFirstName;
        this.etJobTitle = etJobTitle;
        this.etLastName = etLastName;
        this.etPhone = etPhone;
        this.ivDelHead = ivDelHead;
        this.ivHead = ivHead;
        this.line = line;
        this.pLoading = pLoading;
        this.rvIndustry = rvIndustry;
        this.tvCountry = tvCountry;
        this.tvFinish = tvFinish;
        this.tvIdentity = tvIdentity;
        this.tvMessage = tvMessage;
        this.tvNum = tvNum;
        this.tvTop = tvTop;
        this.vTitle = vTitle;
    }

    /**
     * Narrows the return type from View to LinearLayout, so callers get the concrete root without
     * casting.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActRegisterMeetBinding bind(@NonNull View rootView) {
        // Lookups run in a fixed order and stop at the first null, so only one missing ID is ever
        // reported. If both etEmail and tvNum were absent, id would still be R.id.etEmail when
        // control falls through, and only etEmail would be named.
        int id = R.id.et_company;
        EditText etCompany = (EditText) ViewBindings.findChildViewById(rootView, id);
        if (etCompany != null) {
            id = R.id.etEmail;
            EditText etEmail = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (etEmail != null) {
                id = R.id.et_first_name;
                EditText etFirstName = (EditText) ViewBindings.findChildViewById(rootView, id);
                if (etFirstName != null) {
                    id = R.id.et_job_title;
                    EditText etJobTitle = (EditText) ViewBindings.findChildViewById(rootView, id);
                    if (etJobTitle != null) {
                        id = R.id.et_last_name;
                        EditText etLastName = (EditText) ViewBindings.findChildViewById(rootView, id);
                        if (etLastName != null) {
                            id = R.id.et_phone;
                            EditText etPhone = (EditText) ViewBindings.findChildViewById(rootView, id);
                            if (etPhone != null) {
                                id = R.id.ivDelHead;
                                ImageView ivDelHead = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                if (ivDelHead != null) {
                                    id = R.id.ivHead;
                                    CircleImageView ivHead = (CircleImageView) ViewBindings.findChildViewById(rootView, id);
                                    if (ivHead != null) {
                                        id = R.id.line;
                                        // No cast here, matching the plain View field.
                                        View line = ViewBindings.findChildViewById(rootView, id);
                                        if (line != null) {
                                            id = R.id.pLoading;
                                            ProgressBar pLoading = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
                                            if (pLoading != null) {
                                                id = R.id.rvIndustry;
                                                RecyclerView rvIndustry = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
                                                if (rvIndustry != null) {
                                                    id = R.id.tv_country;
                                                    TextView tvCountry = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                    if (tvCountry != null) {
                                                        id = R.id.tv_finish;
                                                        TextView tvFinish = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                        if (tvFinish != null) {
                                                            id = R.id.tvIdentity;
                                                            RadiusTextView tvIdentity = (RadiusTextView) ViewBindings.findChildViewById(rootView, id);
                                                            if (tvIdentity != null) {
                                                                id = R.id.tvMessage;
                                                                ErrorEditText tvMessage = (ErrorEditText) ViewBindings.findChildViewById(rootView, id);
                                                                if (tvMessage != null) {
                                                                    id = R.id.tvNum;
                                                                    TextView tvNum = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                    if (tvNum != null) {
                                                                        id = R.id.tvTop;
                                                                        RadiusTextView tvTop = (RadiusTextView) ViewBindings.findChildViewById(rootView, id);
                                                                        if (tvTop != null) {
                                                                            id = R.id.v_title;
                                                                            TitleView vTitle = (TitleView) ViewBindings.findChildViewById(rootView, id);
                                                                            if (vTitle != null) {
                                                                                // Arguments must follow the constructor's parameter
                                                                                // order exactly. Six adjacent parameters share the
                                                                                // EditText type, so swapping two of them would still
                                                                                // compile and silently bind the wrong inputs.
                                                                                return new ActRegisterMeetBinding((LinearLayout) rootView,
                                                                                        etCompany, etEmail, etFirstName, etJobTitle,
                                                                                        etLastName, etPhone, ivDelHead, ivHead, line,
                                                                                        pLoading, rvIndustry, tvCountry, tvFinish,
                                                                                        tvIdentity, tvMessage, tvNum, tvTop, vTitle);
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after some lookup returned null; id holds that lookup's ID, and
        // getResourceName expands it to the full package:type/entry name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * With no parent, the inflater has nothing to build layout params from, so the root's own
     * layout attributes are not applied until it is later added to a container.
     */
    @NonNull
    public static ActRegisterMeetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActRegisterMeetBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here; the parent, when given, only supplies layout params,
        // and attaching is left to the addView below.
        View rootView = inflater.inflate(R.layout.act_register_meet, parent, false);
        if (attachToParent) {
            // Runs only when attachToParent is true; parent must then be non-null, because addView
            // is called on it directly.
            parent.addView(rootView);
        }
        return bind(rootView);
    }
}
