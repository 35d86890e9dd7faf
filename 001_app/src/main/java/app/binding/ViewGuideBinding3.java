/*
 * Holds final references to the views of the view_guide_3 layout: a ConstraintLayout root with
 * three nested ConstraintLayouts, a RelativeLayout, an ImageView and nine text views. Both inflate
 * overloads build the tree from that layout and pass it to bind, which can also be called on an
 * existing tree. bind requires all fourteen children. It checks them one by one in field order and
 * stops with a NullPointerException naming the first one absent, so no field of a returned
 * instance is null.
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
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.lanlenix.en.R;

public final class ViewGuideBinding3 implements ViewBinding {
	@NonNull
	public final ConstraintLayout root;
	@NonNull
	public final ConstraintLayout clTop;
	@NonNull
	public final ImageView ivBottom;
	/**
	 * bind casts the view found for this ID to ConstraintLayout, as it does for llSchedule, so a
	 * view of another class there throws ClassCastException.
	 */
	@NonNull
	public final ConstraintLayout llMeet;
	@NonNull
	public final ConstraintLayout llSchedule;
	@NonNull
	public final RelativeLayout rlMessage;
	@NonNull
	public final TextView tvHighLight;
	@NonNull
	public final TextView tvHome;
	@NonNull
	public final TextView tvMsg;
	@NonNull
	public final TextView tvMsgNum;
	@NonNull
	public final TextView tvNext;
	@NonNull
	public final TextView tvNum;
	@NonNull
	public final TextView tvSchedule;
	@NonNull
	public final TextView tvSkip;
	@NonNull
	public final TextView tvTips;
	public ViewGuideBinding3(
			@NonNull ConstraintLayout rootView,
			@NonNull ConstraintLayout clTop,
			@NonNull ImageView ivBottom,
			@NonNull ConstraintLayout llMeet,
			@NonNull ConstraintLayout llSchedule,
			@NonNull RelativeLayout rlMessage,
			@NonNull TextView tvHighLight,
			@NonNull TextView tvHome,
			@NonNull TextView tvMsg,
			@NonNull TextView tvMsgNum,
			@NonNull TextView tvNext,
			@NonNull TextView tvNum,
			@NonNull TextView tvSchedule,
			@NonNull TextView tvSkip,
			@NonNull TextView tvTips
	) {
		this.root = rootView;
		this.clTop = clTop;
		this.ivBottom = ivBottom;
		this.llMeet = llMeet;
		this.llSchedule = llSchedule;
		this.rlMessage = rlMessage;
		this.tvHighLight = tvHighLight;
		this.tvHome = tvHome;
		this.tvMsg = tvMsg;
		this.tvMsgNum = tvMsgNum;
		this.tvNext = tvNext;
		this.tvNum = tvNum;
		this.tvSchedule = tvSchedule;
		this.tvSkip = tvSkip;
		this.tvTips = tvTips;
	}

	@NonNull
	@Override
	public ConstraintLayout getRoot() {
		return root;
	}

	@NonNull
	public static ViewGuideBinding3 inflate(@NonNull LayoutInflater inflater) {
		// Same as inflating with a null parent and no attach step, so the root gets no
		// parent-generated LayoutParams.
		return inflate(inflater, null, false);
	}

	@NonNull
	public static ViewGuideBinding3 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
		// The inflater never attaches. When attachToParent is true the root is added afterwards,
		// which requires parent to be non-null.
		View root = inflater.inflate(R.layout.view_guide_3, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static ViewGuideBinding3 bind(@NonNull View rootView) {
		ConstraintLayout clTop;
		ImageView ivBottom;
		ConstraintLayout llMeet;
		ConstraintLayout llSchedule;
		RelativeLayout rlMessage;
		TextView tvHighLight;
		TextView tvHome;
		TextView tvMsg;
		TextView tvMsgNum;
		TextView tvNext;
		TextView tvNum;
		TextView tvSchedule;
		TextView tvSkip;
		TextView tvTips;
		// id is reassigned before each lookup so that, after a break, it still names the view that
		// failed. For example, a missing tvNext leaves id at R.id.tvNext, and tvNum through tvTips
		// are not searched.
		int id = R.id.clTop;
		missingId: {
			if ((clTop = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id)) == null) {
				break missingId;
			}
			id = R.id.ivBottom;
			if ((ivBottom = (ImageView) ViewBindings.findChildViewById(rootView, id)) == null) {
				break missingId;
			}
			id = R.id.llMeet;
			if ((llMeet = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id)) == null) {
				break missingId;
			}
			id = R.id.llSchedule;
			if ((llSchedule = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id)) == null) {
				break missingId;
			}
			id = R.id.rlMessage;
			if ((rlMessage = (RelativeLayout) ViewBindings.findChildViewById(rootView, id)) == null) {
				break missingId;
			}
			id = R.id.tvHighLight;
			if ((tvHighLight = (TextView) ViewBindings.findChildViewById(rootView, id)) == null) {
				break missingId;
			}
			id = R.id.tvHome;
			if ((tvHome = (TextView) ViewBindings.findChildViewById(rootView, id)) == null) {
				break missingId;
			}
			id = R.id.tvMsg;
			if ((tvMsg = (TextView) ViewBindings.findChildViewById(rootView, id)) == null) {
				break missingId;
			}
			id = R.id.tvMsgNum;
			if ((tvMsgNum = (TextView) ViewBindings.findChildViewById(rootView, id)) == null) {
				break missingId;
			}
			id = R.id.tvNext;
			if ((tvNext = (TextView) ViewBindings.findChildViewById(rootView, id)) == null) {
				break missingId;
			}
			id = R.id.tvNum;
			if ((tvNum = (TextView) ViewBindings.findChildViewById(rootView, id)) == null) {
				break missingId;
			}
			id = R.id.tvSchedule;
			if ((tvSchedule = (TextView) ViewBindings.findChildViewById(rootView, id)) == null) {
				break missingId;
			}
			id = R.id.tvSkip;
			if ((tvSkip = (TextView) ViewBindings.findChildViewById(rootView, id)) == null) {
				break missingId;
			}
			id = R.id.tvTips;
			if ((tvTips = (TextView) ViewBindings.findChildViewById(rootView, id)) == null) {
				break missingId;
			}
			// The root is cast only here, after all fourteen lookups succeed, so a missing child
			// is reported ahead of a root of the wrong type.
			return new ViewGuideBinding3((ConstraintLayout) rootView, clTop, ivBottom, llMeet, llSchedule, rlMessage, tvHighLight, tvHome, tvMsg, tvMsgNum, tvNext, tvNum, tvSchedule, tvSkip, tvTips);
		}
		// getResourceName converts the integer id into its full package:type/entry name for the
		// error text.
		String resourceName = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
	}
}
