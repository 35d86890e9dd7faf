/*
 * Gives typed access to the item_news_recommend layout: a LinearLayout root with an image, a plain
 * View, a RelativeLayout and three text views. inflate creates the tree and defers to bind. bind
 * finds six required children by ID in order and throws a NullPointerException naming the first
 * one absent. The root LinearLayout is stored both as root and as llNewsContent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.lanlenix.en.R;
import cn.lanlenix.en.view.clipview.RadiusImageView;

public final class NewsRecommendBinding implements ViewBinding {
	@NonNull
	public final LinearLayout root;
	@NonNull
	public final RadiusImageView ivThumb;
	/**
	 * Plain View field, because bind stores the lookup result uncast.
	 */
	@NonNull
	public final View line;
	/**
	 * Not found by ID. bind sets it to the root, so it is the same object as root.
	 */
	@NonNull
	public final LinearLayout llNewsContent;
	@NonNull
	public final RelativeLayout rlThumb;
	@NonNull
	public final TextView tvDate;
	@NonNull
	public final TextView tvNewsDesc;
	@NonNull
	public final TextView tvRecommendTitle;
	public NewsRecommendBinding(
			@NonNull LinearLayout rootView,
			@NonNull RadiusImageView ivThumb,
			@NonNull View line,
			@NonNull LinearLayout llNewsContent,
			@NonNull RelativeLayout rlThumb,
			@NonNull TextView tvDate,
			@NonNull TextView tvNewsDesc,
			@NonNull TextView tvRecommendTitle
	) {
		this.root = rootView;
		this.ivThumb = ivThumb;
		this.line = line;
		this.llNewsContent = llNewsContent;
		this.rlThumb = rlThumb;
		this.tvDate = tvDate;
		this.tvNewsDesc = tvNewsDesc;
		this.tvRecommendTitle = tvRecommendTitle;
	}

	@NonNull
	@Override
	public LinearLayout getRoot() {
		return root;
	}

	@NonNull
	public static NewsRecommendBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static NewsRecommendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
		View root = inflater.inflate(R.layout.item_news_recommend, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static NewsRecommendBinding bind(@NonNull View rootView) {
		RadiusImageView ivThumb;
		View line;
		LinearLayout root;
		RelativeLayout rlThumb;
		TextView tvDate;
		TextView tvNewsDesc;
		TextView tvRecommendTitle;
		LinearLayout llNewsContent;
		int id = R.id.ivThumb;
		missingId: {
			if ((ivThumb = (RadiusImageView) ViewBindings.findChildViewById(rootView, id)) == null) {
				break missingId;
			}
			id = R.id.line;
			if ((line = ViewBindings.findChildViewById(rootView, id)) == null) {
				break missingId;
			}
			// The root cast sits between lookups. When ivThumb or line is missing, the
			// NullPointerException comes first. When both are present but the root is not a
			// LinearLayout, ClassCastException is thrown here before rlThumb is checked.
			root = (LinearLayout) rootView;
			llNewsContent = root;
			id = R.id.rlThumb;
			if ((rlThumb = (RelativeLayout) ViewBindings.findChildViewById(rootView, id)) == null) {
				break missingId;
			}
			id = R.id.tvDate;
			if ((tvDate = (TextView) ViewBindings.findChildViewById(rootView, id)) == null) {
				break missingId;
			}
			id = R.id.tvNewsDesc;
			if ((tvNewsDesc = (TextView) ViewBindings.findChildViewById(rootView, id)) == null) {
				break missingId;
			}
			id = R.id.tvRecommendTitle;
			if ((tvRecommendTitle = (TextView) ViewBindings.findChildViewById(rootView, id)) == null) {
				break missingId;
			}
			// root and llNewsContent are passed as two arguments but are one object.
			return new NewsRecommendBinding(root, ivThumb, line, llNewsContent, rlThumb, tvDate, tvNewsDesc, tvRecommendTitle);
		}
		// id holds the last ID tried. For example, a missing tvDate leaves id at R.id.tvDate and
		// the message ends in id/tvDate.
		String resourceName = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
	}
}
