/*
 * Binds the item_search_all layout, a LinearLayout root with an ImageView, a plain View, a
 * RecyclerView and a TextView, to final fields. inflate builds the tree and calls bind. bind looks
 * the four children up by ID in order and throws a NullPointerException naming the first missing
 * one, so a returned instance has all four set.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.lanlenix.en.R;

public final class SearchAllBinding implements ViewBinding {
	@NonNull
	public final LinearLayout root;
	@NonNull
	public final ImageView ivMore;
	@NonNull
	public final View line;
	@NonNull
	public final RecyclerView rvData;
	@NonNull
	public final TextView tvType;
	public SearchAllBinding(
			@NonNull LinearLayout rootView,
			@NonNull ImageView ivMore,
			@NonNull View line,
			@NonNull RecyclerView rvData,
			@NonNull TextView tvType
	) {
		this.root = rootView;
		this.ivMore = ivMore;
		this.line = line;
		this.rvData = rvData;
		this.tvType = tvType;
	}

	@NonNull
	@Override
	public LinearLayout getRoot() {
		return root;
	}

	@NonNull
	public static SearchAllBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static SearchAllBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
		// attachToParent is applied by hand after inflation, so true with a null parent makes
		// addView throw.
		View root = inflater.inflate(R.layout.item_search_all, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static SearchAllBinding bind(@NonNull View rootView) {
		ImageView ivMore;
		View line;
		RecyclerView rvData;
		TextView tvType;
		// Each step updates id before its lookup. If rvData is absent, id is R.id.rvData at the
		// break and tvType is never searched.
		int id = R.id.ivMore;
		missingId: {
			if ((ivMore = (ImageView) ViewBindings.findChildViewById(rootView, id)) == null) {
				break missingId;
			}
			id = R.id.line;
			if ((line = ViewBindings.findChildViewById(rootView, id)) == null) {
				break missingId;
			}
			id = R.id.rvData;
			if ((rvData = (RecyclerView) ViewBindings.findChildViewById(rootView, id)) == null) {
				break missingId;
			}
			id = R.id.tvType;
			if ((tvType = (TextView) ViewBindings.findChildViewById(rootView, id)) == null) {
				break missingId;
			}
			// The root cast comes last, so a wrong root type only shows once all four children
			// were found.
			return new SearchAllBinding((LinearLayout) rootView, ivMore, line, rvData, tvType);
		}
		String resourceName = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
	}
}
