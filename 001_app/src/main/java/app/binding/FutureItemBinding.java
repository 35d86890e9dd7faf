/*
 * Binds the views of the item_future_new_no_login layout, a ConstraintLayout row of image, text
 * and plain views, into final fields. inflate creates the tree from that layout and delegates to
 * bind, and bind can also wrap an existing tree. bind checks thirteen child IDs one after another
 * and stops at the first absent one with a NullPointerException that names it, so every field of a
 * returned instance is set. The root ConstraintLayout is exposed twice, as root and as clData.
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
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.lanlenix.en.R;

public final class FutureItemBinding implements ViewBinding {
	@NonNull
	public final ConstraintLayout root;
	/**
	 * This field is not looked up by ID. bind assigns it the root itself, so it is the same object
	 * as root.
	 */
	@NonNull
	public final ConstraintLayout clData;
	@NonNull
	public final ImageView ivFutureDelay;
	@NonNull
	public final ImageView ivFutureMain;
	/**
	 * Typed as plain View because bind stores the lookup result without a cast, so a view of any
	 * class with this ID is accepted.
	 */
	@NonNull
	public final View line;
	@NonNull
	public final LinearLayout llLine;
	@NonNull
	public final TextView tvChange;
	@NonNull
	public final TextView tvChg;
	@NonNull
	public final TextView tvInstrumentId;
	@NonNull
	public final TextView tvLast;
	@NonNull
	public final TextView tvLastPrice;
	@NonNull
	public final TextView tvLineBottom;
	@NonNull
	public final TextView tvUpdateDate;
	@NonNull
	public final TextView tvVol;
	@NonNull
	public final TextView tvVolume;
	public FutureItemBinding(
			@NonNull ConstraintLayout rootView,
			@NonNull ConstraintLayout clData,
			@NonNull ImageView ivFutureDelay,
			@NonNull ImageView ivFutureMain,
			@NonNull View line,
			@NonNull LinearLayout llLine,
			@NonNull TextView tvChange,
			@NonNull TextView tvChg,
			@NonNull TextView tvInstrumentId,
			@NonNull TextView tvLast,
			@NonNull TextView tvLastPrice,
			@NonNull TextView tvLineBottom,
			@NonNull TextView tvUpdateDate,
			@NonNull TextView tvVol,
			@NonNull TextView tvVolume
	) {
		this.root = rootView;
		this.clData = clData;
		this.ivFutureDelay = ivFutureDelay;
		this.ivFutureMain = ivFutureMain;
		this.line = line;
		this.llLine = llLine;
		this.tvChange = tvChange;
		this.tvChg = tvChg;
		this.tvInstrumentId = tvInstrumentId;
		this.tvLast = tvLast;
		this.tvLastPrice = tvLastPrice;
		this.tvLineBottom = tvLineBottom;
		this.tvUpdateDate = tvUpdateDate;
		this.tvVol = tvVol;
		this.tvVolume = tvVolume;
	}

	@NonNull
	@Override
	public ConstraintLayout getRoot() {
		return root;
	}

	@NonNull
	public static FutureItemBinding inflate(@NonNull LayoutInflater inflater) {
		// Same as inflating with a null parent and no attach step.
		return inflate(inflater, null, false);
	}

	@NonNull
	public static FutureItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
		// attachToParent is never forwarded to the inflater. The root is added by hand below,
		// which needs a non-null parent when attachToParent is true.
		View root = inflater.inflate(R.layout.item_future_new_no_login, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static FutureItemBinding bind(@NonNull View rootView) {
		// The cast runs first, so a root of another type throws ClassCastException before any
		// child lookup. clData below reuses this same reference.
		ConstraintLayout root = (ConstraintLayout) rootView;
		ImageView ivFutureDelay;
		ImageView ivFutureMain;
		View line;
		LinearLayout llLine;
		TextView tvChange;
		TextView tvChg;
		TextView tvInstrumentId;
		TextView tvLast;
		TextView tvLastPrice;
		TextView tvLineBottom;
		TextView tvUpdateDate;
		TextView tvVol;
		TextView tvVolume;
		ConstraintLayout clData = root;
		// Lookups run in field order and each one sets id first, so a failure reports the exact
		// missing view. For example, if tvChg is absent, the lookups for tvInstrumentId onward
		// never run and the message names id/tvChg.
		int id = R.id.ivFutureDelay;
		missingId: {
			if ((ivFutureDelay = (ImageView) ViewBindings.findChildViewById(rootView, id)) == null) {
				break missingId;
			}
			id = R.id.ivFutureMain;
			if ((ivFutureMain = (ImageView) ViewBindings.findChildViewById(rootView, id)) == null) {
				break missingId;
			}
			id = R.id.line;
			// No cast here, matching the View field type.
			if ((line = ViewBindings.findChildViewById(rootView, id)) == null) {
				break missingId;
			}
			id = R.id.llLine;
			if ((llLine = (LinearLayout) ViewBindings.findChildViewById(rootView, id)) == null) {
				break missingId;
			}
			id = R.id.tvChange;
			if ((tvChange = (TextView) ViewBindings.findChildViewById(rootView, id)) == null) {
				break missingId;
			}
			id = R.id.tvChg;
			if ((tvChg = (TextView) ViewBindings.findChildViewById(rootView, id)) == null) {
				break missingId;
			}
			id = R.id.tvInstrumentId;
			if ((tvInstrumentId = (TextView) ViewBindings.findChildViewById(rootView, id)) == null) {
				break missingId;
			}
			id = R.id.tvLast;
			if ((tvLast = (TextView) ViewBindings.findChildViewById(rootView, id)) == null) {
				break missingId;
			}
			id = R.id.tvLastPrice;
			if ((tvLastPrice = (TextView) ViewBindings.findChildViewById(rootView, id)) == null) {
				break missingId;
			}
			id = R.id.tvLineBottom;
			if ((tvLineBottom = (TextView) ViewBindings.findChildViewById(rootView, id)) == null) {
				break missingId;
			}
			id = R.id.tvUpdateDate;
			if ((tvUpdateDate = (TextView) ViewBindings.findChildViewById(rootView, id)) == null) {
				break missingId;
			}
			id = R.id.tvVol;
			if ((tvVol = (TextView) ViewBindings.findChildViewById(rootView, id)) == null) {
				break missingId;
			}
			id = R.id.tvVolume;
			if ((tvVolume = (TextView) ViewBindings.findChildViewById(rootView, id)) == null) {
				break missingId;
			}
			// rootView is cast again here, but it is the same object already held in root and
			// clData.
			return new FutureItemBinding((ConstraintLayout) rootView, clData, ivFutureDelay, ivFutureMain, line, llLine, tvChange, tvChg, tvInstrumentId, tvLast, tvLastPrice, tvLineBottom, tvUpdateDate, tvVol, tvVolume);
		}
		// Only reached through break missingId, with id still set to the view that could not be
		// found.
		String resourceName = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
	}
}
