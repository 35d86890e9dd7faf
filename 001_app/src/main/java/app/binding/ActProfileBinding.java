/*
 * Holds typed references to the views of the act_profile layout, so callers can reach them without
 * repeated id lookups. The inflate overloads inflate the layout and pass its root to bind, or a
 * caller passes an already inflated root to bind directly. bind looks up the eleven child views by
 * id in a fixed order and builds an instance only when all of them are found. If any lookup
 * returns null, no instance is created and a NullPointerException naming the first missing
 * resource is thrown, so a layout edit that drops an id fails at bind time rather than at first
 * use.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.lanlenix.en.R;
import cn.lanlenix.en.view.other.TitleView;
import cn.lanlenix.smmlib.view.CircleImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class ActProfileBinding implements ViewBinding {
    /**
     * The layout's top-level view, also returned by getRoot; bind casts the view it receives to
     * NestedScrollView, so a root of any other type fails with ClassCastException.
     */
    @NonNull
    public final NestedScrollView root;

    @NonNull
    public final CircleImageView ivHead;

    @NonNull
    public final TextView tvBusiness;

    @NonNull
    public final TextView tvEdit;

    @NonNull
    public final TextView tvEmail;

    @NonNull
    public final TextView tvIndustry;

    @NonNull
    public final TextView tvIntroduction;

    @NonNull
    public final TextView tvPhone;

    @NonNull
    public final TextView tvUserCompany;

    @NonNull
    public final TextView tvUserName;

    @NonNull
    public final TextView tvUserPosition;

    @NonNull
    public final TitleView vTitle;

    /**
     * Only stores the references and checks nothing; bind is the path that guarantees every
     * argument is non-null.
     */
    public ActProfileBinding(@NonNull NestedScrollView rootView, @NonNull CircleImageView ivHead,
            @NonNull TextView tvBusiness, @NonNull TextView tvEdit, @NonNull TextView tvEmail,
            @NonNull TextView tvIndustry, @NonNull TextView tvIntroduction,
            @NonNull TextView tvPhone, @NonNull TextView tvUserCompany,
            @NonNull TextView tvUserName, @NonNull TextView tvUserPosition,
            @NonNull TitleView vTitle) {
        this.root = rootView;
        this.ivHead = ivHead;
        this.tvBusiness = tvBusiness;
        this.tvEdit = tvEdit;
        this.tvEmail = tvEmail;
        this.tvIndustry = tvIndustry;
        this.tvIntroduction = tvIntroduction;
        this.tvPhone = tvPhone;
        this.tvUserCompany = tvUserCompany;
        this.tvUserName = tvUserName;
        this.tvUserPosition = tvUserPosition;
        this.vTitle = vTitle;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return root;
    }

    /**
     * The inflater is always told not to attach, so it returns the layout root rather than the
     * parent, while a non-null parent still supplies layout params. When attachToParent is true,
     * the root is added through addView, which requires a non-null parent or a
     * NullPointerException follows.
     */
    @NonNull
    public static ActProfileBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.act_profile, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding runs after the view is attached, so a missing child throws after the root has
        // already been added to parent.
        return bind(root);
    }

    /**
     * Inflates with no parent and no attachment, so the root gets no layout params from a
     * container.
     */
    @NonNull
    public static ActProfileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The lookups run in a fixed order, from ivHead to vTitle. For example, if tvEmail is absent,
     * ivHead, tvBusiness and tvEdit are found, id holds R.id.tvEmail when the block exits, and the
     * later views are never searched.
     */
    @NonNull
    public static ActProfileBinding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first view that is missing.
        int id;
        missingId: {
            id = R.id.ivHead;
            CircleImageView ivHead = ViewBindings.findChildViewById(rootView, R.id.ivHead);
            if (ivHead == null) {
                break missingId;
            }

            id = R.id.tvBusiness;
            TextView tvBusiness = ViewBindings.findChildViewById(rootView, R.id.tvBusiness);
            if (tvBusiness == null) {
                break missingId;
            }

            id = R.id.tvEdit;
            TextView tvEdit = ViewBindings.findChildViewById(rootView, R.id.tvEdit);
            if (tvEdit == null) {
                break missingId;
            }

            id = R.id.tvEmail;
            TextView tvEmail = ViewBindings.findChildViewById(rootView, R.id.tvEmail);
            if (tvEmail == null) {
                break missingId;
            }

            id = R.id.tvIndustry;
            TextView tvIndustry = ViewBindings.findChildViewById(rootView, R.id.tvIndustry);
            if (tvIndustry == null) {
                break missingId;
            }

            id = R.id.tvIntroduction;
            TextView tvIntroduction = ViewBindings.findChildViewById(rootView, R.id.tvIntroduction);
            if (tvIntroduction == null) {
                break missingId;
            }

            id = R.id.tvPhone;
            TextView tvPhone = ViewBindings.findChildViewById(rootView, R.id.tvPhone);
            if (tvPhone == null) {
                break missingId;
            }

            id = R.id.tvUserCompany;
            TextView tvUserCompany = ViewBindings.findChildViewById(rootView, R.id.tvUserCompany);
            if (tvUserCompany == null) {
                break missingId;
            }

            id = R.id.tvUserName;
            TextView tvUserName = ViewBindings.findChildViewById(rootView, R.id.tvUserName);
            if (tvUserName == null) {
                break missingId;
            }

            id = R.id.tvUserPosition;
            TextView tvUserPosition = ViewBindings.findChildViewById(rootView, R.id.tvUserPosition);
            if (tvUserPosition == null) {
                break missingId;
            }

            id = R.id.vTitle;
            TitleView vTitle = ViewBindings.findChildViewById(rootView, R.id.vTitle);
            if (vTitle == null) {
                break missingId;
            }

            // Reaching this line means all eleven lookups returned views; the cast assumes the
            // layout root is a NestedScrollView.
            return new ActProfileBinding((NestedScrollView) rootView, ivHead, tvBusiness, tvEdit,
                    tvEmail, tvIndustry, tvIntroduction, tvPhone, tvUserCompany, tvUserName,
                    tvUserPosition, vTitle);
        }
        // getResourceName turns the numeric id into its package:type/name form for the message; it
        // throws Resources.NotFoundException for an id these resources do not know.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
