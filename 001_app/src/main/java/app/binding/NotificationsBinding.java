/*
 * Gives typed references to the views of the act_notifications layout: two line views, a
 * push-settings container, eight SwitchCompat toggles, two text views and a TitleView. inflate and
 * inflateWithParent inflate R.layout.act_notifications and pass the root to bind. bind looks up
 * fourteen ids in a fixed order, throws naming the first one missing, and otherwise casts the root
 * to LinearLayout and builds the instance. The binding only holds view references; it does not
 * read or store switch states.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.lanlenix.en.R;
import cn.lanlenix.en.view.clipview.RadiusTextView;
import cn.lanlenix.en.view.other.TitleView;

/**
 * View binding for the {@code act_notifications} layout.
 */
public final class NotificationsBinding implements ViewBinding {

    @NonNull
    public final LinearLayout root;
    /**
     * Taken from R.id.line; kept as a plain View, so any view class is accepted under that id.
     */
    @NonNull
    public final View lineTop;
    /**
     * Taken from R.id.line1; the constructor maps its second parameter here, so swapping line and
     * line1 at a call site swaps these two fields.
     */
    @NonNull
    public final View lineBottom;
    @NonNull
    public final LinearLayout pushSetLayout;
    /**
     * Each SwitchCompat field is taken from the id of the same name with a switch prefix, here
     * R.id.switchAnnouncements; a different class under that id makes bind throw
     * ClassCastException.
     */
    @NonNull
    public final SwitchCompat announcementsSwitch;
    @NonNull
    public final SwitchCompat eventsSwitch;
    @NonNull
    public final SwitchCompat fieldSwitch;
    @NonNull
    public final SwitchCompat inAppSwitch;
    @NonNull
    public final SwitchCompat newsSwitch;
    @NonNull
    public final SwitchCompat newsFlashSwitch;
    /**
     * Taken from R.id.switchPush, which bind checks seventh of the eight switches.
     */
    @NonNull
    public final SwitchCompat pushSwitch;
    @NonNull
    public final SwitchCompat webinarSwitch;
    @NonNull
    public final TextView goSettingText;
    /**
     * Taken from R.id.tvSetting and typed as the app's RadiusTextView.
     */
    @NonNull
    public final RadiusTextView settingButton;
    /**
     * Taken from R.id.v_title, with an underscore, unlike the vTitle id used by
     * ShareFriendBinding.
     */
    @NonNull
    public final TitleView titleView;

    /**
     * Assigns arguments in parameter order without checks; callers other than bind must pass
     * non-null views in exactly this order.
     */
    public NotificationsBinding(@NonNull LinearLayout rootView, @NonNull View line, @NonNull View line1, @NonNull LinearLayout llPushSet, @NonNull SwitchCompat switchAnnouncements, @NonNull SwitchCompat switchEvents, @NonNull SwitchCompat switchField, @NonNull SwitchCompat switchInApp, @NonNull SwitchCompat switchNews, @NonNull SwitchCompat switchNewsFlash, @NonNull SwitchCompat switchPush, @NonNull SwitchCompat switchWebinar, @NonNull TextView tvGoSetting, @NonNull RadiusTextView tvSetting, @NonNull TitleView vTitle) {
        this.root = rootView;
        this.lineTop = line;
        this.lineBottom = line1;
        this.pushSetLayout = llPushSet;
        this.announcementsSwitch = switchAnnouncements;
        this.eventsSwitch = switchEvents;
        this.fieldSwitch = switchField;
        this.inAppSwitch = switchInApp;
        this.newsSwitch = switchNews;
        this.newsFlashSwitch = switchNewsFlash;
        this.pushSwitch = switchPush;
        this.webinarSwitch = switchWebinar;
        this.goSettingText = tvGoSetting;
        this.settingButton = tvSetting;
        this.titleView = vTitle;
    }

    /**
     * rootView must come from act_notifications and be a LinearLayout; the cast is applied only at
     * the constructor call, after every lookup.
     */
    @NonNull
    public static NotificationsBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup last attempted, so a failure can be reported by name.
        int viewId;
        // Lookups run from line to v_title, each nested inside the previous non-null check, so the
        // first missing id stops the chain.
        viewId = R.id.line;
        View lineView = ViewBindings.findChildViewById(rootView, viewId);
        if (lineView != null) {
            viewId = R.id.line1;
            View line1View = ViewBindings.findChildViewById(rootView, viewId);
            if (line1View != null) {
                viewId = R.id.llPushSet;
                LinearLayout ll_pushSetLayout = ViewBindings.findChildViewById(rootView, viewId);
                if (ll_pushSetLayout != null) {
                    viewId = R.id.switchAnnouncements;
                    SwitchCompat switchAnnouncementsSwitchCompat = ViewBindings.findChildViewById(rootView, viewId);
                    if (switchAnnouncementsSwitchCompat != null) {
                        viewId = R.id.switchEvents;
                        SwitchCompat switchEventsSwitchCompat = ViewBindings.findChildViewById(rootView, viewId);
                        if (switchEventsSwitchCompat != null) {
                            viewId = R.id.switchField;
                            SwitchCompat switchFieldSwitchCompat = ViewBindings.findChildViewById(rootView, viewId);
                            if (switchFieldSwitchCompat != null) {
                                viewId = R.id.switchInApp;
                                SwitchCompat switchInAppSwitchCompat = ViewBindings.findChildViewById(rootView, viewId);
                                if (switchInAppSwitchCompat != null) {
                                    viewId = R.id.switchNews;
                                    SwitchCompat switchNewsSwitchCompat = ViewBindings.findChildViewById(rootView, viewId);
                                    if (switchNewsSwitchCompat != null) {
                                        viewId = R.id.switchNewsFlash;
                                        SwitchCompat switchNewsFlashSwitchCompat = ViewBindings.findChildViewById(rootView, viewId);
                                        if (switchNewsFlashSwitchCompat != null) {
                                            viewId = R.id.switchPush;
                                            SwitchCompat switchPushSwitchCompat = ViewBindings.findChildViewById(rootView, viewId);
                                            if (switchPushSwitchCompat != null) {
                                                viewId = R.id.switchWebinar;
                                                SwitchCompat switchWebinarSwitchCompat = ViewBindings.findChildViewById(rootView, viewId);
                                                if (switchWebinarSwitchCompat != null) {
                                                    viewId = R.id.tvGoSetting;
                                                    TextView tv_goSettingText = ViewBindings.findChildViewById(rootView, viewId);
                                                    if (tv_goSettingText != null) {
                                                        viewId = R.id.tvSetting;
                                                        RadiusTextView tv_settingRadiusTextView = ViewBindings.findChildViewById(rootView, viewId);
                                                        if (tv_settingRadiusTextView != null) {
                                                            viewId = R.id.v_title;
                                                            TitleView v_titleView = ViewBindings.findChildViewById(rootView, viewId);
                                                            if (v_titleView != null) {
                                                                // Reached only when all fourteen lookups return a
                                                                // view.
                                                                return new NotificationsBinding((LinearLayout) rootView, lineView, line1View, ll_pushSetLayout, switchAnnouncementsSwitchCompat, switchEventsSwitchCompat, switchFieldSwitchCompat, switchInAppSwitchCompat, switchNewsSwitchCompat, switchNewsFlashSwitchCompat, switchPushSwitchCompat, switchWebinarSwitchCompat, tv_goSettingText, tv_settingRadiusTextView, v_titleView);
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
        // Example: if everything up to switchNews is found but switchNewsFlash is missing, viewId
        // is R.id.switchNewsFlash and its resource name ends the message.
        String missingId = rootView.getResources().getResourceName(viewId);
        // Throws instead of returning null, so no caller gets an instance with an unset view.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static NotificationsBinding inflate(@NonNull LayoutInflater inflater) {
        // Leaves the root detached and without container layout parameters.
        return inflateWithParent(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false, because addView is called on it
     * otherwise.
     */
    @NonNull
    public static NotificationsBinding inflateWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false, so root here is the layout's own LinearLayout root, which
        // bind needs for its cast.
        View root = inflater.inflate(R.layout.act_notifications, parent, false);
        if (attachToParent) {
            // Attachment happens before bind, so a missing id throws with root already inside
            // parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the root stored by the constructor.
        return root;
    }
}
