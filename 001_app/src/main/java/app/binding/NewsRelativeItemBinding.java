/*
 * Exposes the five required children of R.layout.item_news_relative under a RelativeLayout root:
 * one ImageView, a nested RelativeLayout and three TextViews. inflate builds the view and
 * delegates to bind. bind checks iv_info, rl_info_content, tv_information_time,
 * tv_information_title and tv_information_type in that order. The binding is constructed only when
 * all five are found; otherwise the first null lookup ends the checks and an exception names that
 * ID.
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

public final class NewsRelativeItemBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final ImageView ivInfo;

    /**
     * A RelativeLayout found beneath the root. It is a separate view from rootView, even though
     * both have the same type.
     */
    @NonNull
    public final RelativeLayout rlInfoContent;

    @NonNull
    public final TextView tvInformationTime;

    @NonNull
    public final TextView tvInformationTitle;

    @NonNull
    public final TextView tvInformationType;

    public NewsRelativeItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivInfo,
            @NonNull RelativeLayout rlInfoContent, @NonNull TextView tvInformationTime,
            @NonNull TextView tvInformationTitle, @NonNull TextView tvInformationType) {
        this.rootView = rootView;
        this.ivInfo = ivInfo;
        this.rlInfoContent = rlInfoContent;
        this.tvInformationTime = tvInformationTime;
        this.tvInformationTitle = tvInformationTitle;
        this.tvInformationType = tvInformationType;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NewsRelativeItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NewsRelativeItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent, when given, only supplies layout parameters for the inflated root and is not
        // attached here. The result is therefore the layout's own root rather than parent.
        View root = inflater.inflate(R.layout.item_news_relative, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NewsRelativeItemBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by its resource name.
        int id;
        missingId:
        {
            id = R.id.iv_info;
            ImageView ivInfo = ViewBindings.findChildViewById(rootView, R.id.iv_info);
            if (ivInfo == null) {
                break missingId;
            }

            // Example: if iv_info is present but rl_info_content is not, id has just been set to
            // R.id.rl_info_content. The break then skips the remaining three lookups, so the
            // message names rl_info_content even if later views are also missing.
            id = R.id.rl_info_content;
            RelativeLayout rlInfoContent = ViewBindings.findChildViewById(rootView, R.id.rl_info_content);
            if (rlInfoContent == null) {
                break missingId;
            }

            id = R.id.tv_information_time;
            TextView tvInformationTime = ViewBindings.findChildViewById(rootView, R.id.tv_information_time);
            if (tvInformationTime == null) {
                break missingId;
            }

            id = R.id.tv_information_title;
            TextView tvInformationTitle = ViewBindings.findChildViewById(rootView, R.id.tv_information_title);
            if (tvInformationTitle == null) {
                break missingId;
            }

            id = R.id.tv_information_type;
            TextView tvInformationType = ViewBindings.findChildViewById(rootView, R.id.tv_information_type);
            if (tvInformationType == null) {
                break missingId;
            }

            // Casting rootView to RelativeLayout assumes the layout's root has that type; any
            // other root throws ClassCastException here.
            return new NewsRelativeItemBinding((RelativeLayout) rootView, ivInfo, rlInfoContent, tvInformationTime, tvInformationTitle, tvInformationType);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
