/*
 * Holds typed references to the views of the act_meeting_main layout: a DrawerLayout root with a
 * progress bar, text labels, a title view and a ViewPager2. Callers either use inflate, which
 * builds the view tree from that layout and hands it to bind, or call bind on a tree they already
 * have. bind looks each required child up by ID in a fixed order. It either returns an instance
 * with every field filled or throws, so a returned binding holds no null view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager2.widget.ViewPager2;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.lanlenix.en.R;
import cn.lanlenix.en.view.other.TitleView;

public final class ActMeetingMainBinding implements ViewBinding {
	/**
	 * root and drawerLayout are both set from the same rootView in bind, so they refer to one
	 * DrawerLayout object.
	 */
	@NonNull
	public final DrawerLayout root;
	@NonNull
	public final DrawerLayout drawerLayout;
	@NonNull
	public final ProgressBar progressBar;
	@NonNull
	public final LinearLayout llTip;
	@NonNull
	public final RelativeLayout rlMessage;
	@NonNull
	public final TextView tvHome;
	@NonNull
	public final TextView tvMeet;
	@NonNull
	public final TextView tvMine;
	@NonNull
	public final TextView tvMsg;
	@NonNull
	public final TextView tvMsgNum;
	@NonNull
	public final TextView tvSchedule;
	@NonNull
	public final TitleView vTitle;
	@NonNull
	public final ViewPager2 vpMain;
	public ActMeetingMainBinding(
			@NonNull DrawerLayout rootView,
			@NonNull DrawerLayout drawerLayout,
			@NonNull ProgressBar progressBar,
			@NonNull LinearLayout llTip,
			@NonNull RelativeLayout rlMessage,
			@NonNull TextView tvHome,
			@NonNull TextView tvMeet,
			@NonNull TextView tvMine,
			@NonNull TextView tvMsg,
			@NonNull TextView tvMsgNum,
			@NonNull TextView tvSchedule,
			@NonNull TitleView vTitle,
			@NonNull ViewPager2 vpMain
	) {
		this.root = rootView;
		this.drawerLayout = drawerLayout;
		this.progressBar = progressBar;
		this.llTip = llTip;
		this.rlMessage = rlMessage;
		this.tvHome = tvHome;
		this.tvMeet = tvMeet;
		this.tvMine = tvMine;
		this.tvMsg = tvMsg;
		this.tvMsgNum = tvMsgNum;
		this.tvSchedule = tvSchedule;
		this.vTitle = vTitle;
		this.vpMain = vpMain;
	}

	@NonNull
	@Override
	public DrawerLayout getRoot() {
		return root;
	}

	@NonNull
	public static ActMeetingMainBinding inflate(@NonNull LayoutInflater inflater) {
		// Passes no parent, so the inflated root gets no LayoutParams from a container and is not
		// attached anywhere.
		return inflate(inflater, null, false);
	}

	@NonNull
	public static ActMeetingMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
		// parent is still passed so the root gets LayoutParams generated by it, but the inflater
		// never attaches. Attaching happens in the next step, and with attachToParent true and a
		// null parent, addView throws a NullPointerException.
		View root = inflater.inflate(R.layout.act_meeting_main, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static ActMeetingMainBinding bind(@NonNull View rootView) {
		ProgressBar progressBar;
		LinearLayout llTip;
		RelativeLayout rlMessage;
		TextView tvHome;
		TextView tvMeet;
		TextView tvMine;
		TextView tvMsg;
		TextView tvMsgNum;
		TextView tvSchedule;
		TitleView vTitle;
		ViewPager2 vpMain;
		// This cast runs before any lookup, so a root that is not a DrawerLayout throws
		// ClassCastException at once. The same object is passed again as root in the constructor
		// call.
		DrawerLayout drawerLayout = (DrawerLayout) rootView;
		// id always holds the ID of the lookup in progress, so after a break it names the missing
		// view. For example, if tvMeet is absent the chain stops with id at R.id.tvMeet, tvMine
		// onward are never searched, and the message ends in id/tvMeet.
		int id = R.id.progress_bar;
		missingId: {
			if ((progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id)) == null) {
				break missingId;
			}
			id = R.id.llTip;
			if ((llTip = (LinearLayout) ViewBindings.findChildViewById(rootView, id)) == null) {
				break missingId;
			}
			id = R.id.rlMessage;
			if ((rlMessage = (RelativeLayout) ViewBindings.findChildViewById(rootView, id)) == null) {
				break missingId;
			}
			id = R.id.tvHome;
			if ((tvHome = (TextView) ViewBindings.findChildViewById(rootView, id)) == null) {
				break missingId;
			}
			id = R.id.tvMeet;
			if ((tvMeet = (TextView) ViewBindings.findChildViewById(rootView, id)) == null) {
				break missingId;
			}
			id = R.id.tvMine;
			if ((tvMine = (TextView) ViewBindings.findChildViewById(rootView, id)) == null) {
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
			id = R.id.tvSchedule;
			if ((tvSchedule = (TextView) ViewBindings.findChildViewById(rootView, id)) == null) {
				break missingId;
			}
			id = R.id.v_title;
			if ((vTitle = (TitleView) ViewBindings.findChildViewById(rootView, id)) == null) {
				break missingId;
			}
			id = R.id.vpMain;
			if ((vpMain = (ViewPager2) ViewBindings.findChildViewById(rootView, id)) == null) {
				break missingId;
			}
			return new ActMeetingMainBinding((DrawerLayout) rootView, drawerLayout, progressBar, llTip, rlMessage, tvHome, tvMeet, tvMine, tvMsg, tvMsgNum, tvSchedule, vTitle, vpMain);
		}
		// Reached only through break missingId. getResourceName turns the saved integer ID into
		// its package:type/entry name for the message.
		String resourceName = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
	}
}
