/*
 * Finishes a login once a token response arrives. onTokenResult either reports the failure or
 * passes the token to checkUserInfo. checkUserInfo either opens a supplement screen or calls
 * saveTokenAndFetchUser. That method stores the token in UserSession under "smm_token" and fetches
 * the user; on success it calls loadLanding, which may open a meeting link and then closes the
 * screen through navigateAfterLogin. Each step registers its Rx subscription with the activity
 * through addSubscription. The steps share the "smm_token" entry, which is overwritten with an
 * empty string whenever fetching the user fails.
 */
package cn.lanlenix.en.me.login

import android.app.Activity
import android.content.Intent
import app.api.AppointmentApi
import app.api.UserCenterApi
import app.date.StringUtils
import app.dialog.LoadingDialog
import app.dialog.TipsDialog
import app.util.EventTracker
import app.util.LinkUtils
import app.util.RxHelper
import app.util.ToastUtils
import app.util.UserSession
import cn.lanlenix.en.base.BaseActivity
import cn.lanlenix.en.base.MainActivity
import cn.lanlenix.en.me.activity.SupplementMetalActivity
import cn.lanlenix.en.me.activity.SupplementUserInfoActivity
import cn.lanlenix.en.model.user.TokenResult
import app.network.ApiFactory
import session.SessionManager

object LoginFlow {
    /**
     * If the completeness request fails, login is not blocked: the error path stores the token and
     * fetches the user, just like a complete profile does.
     */
    @JvmStatic
    fun checkUserInfo(
        activity: BaseActivity,
        token: String,
        account: String,
        accountType: String,
        isOneTap: Boolean,
        loadingDialog: LoadingDialog?,
        fromLogin: Boolean,
    ) {
        val sub =
            UserCenterApi
                .checkUserInfoComplete(token)
                .compose(RxHelper.applyIoSchedulers())
                .subscribe(
                    { result ->
                        loadingDialog?.dismiss()
                        val data = result?.data
                        // Missing profile or metal data has to be supplemented before the login completes
                        when {
                            // The profile flag is checked first, so when both flags are true only
                            // the profile screen opens; the metal screen opens only for a complete
                            // profile.
                            data?.is_necessary == true -> {
                                SupplementUserInfoActivity.start(activity, token, account, accountType)
                                // On both supplement paths the token is handed to the next screen
                                // instead of being saved, and the current screen closes only when
                                // fromLogin is true.
                                finishIfNeeded(activity, fromLogin)
                                return@subscribe
                            }

                            data?.is_metal_necessary == true -> {
                                SupplementMetalActivity.start(activity, token)
                                finishIfNeeded(activity, fromLogin)
                                return@subscribe
                            }

                            else -> {
                                saveTokenAndFetchUser(activity, token, isOneTap)
                                return@subscribe
                            }
                        }
                    },
                    {
                        loadingDialog?.dismiss()
                        saveTokenAndFetchUser(activity, token, isOneTap)
                    },
                )
        activity.addSubscription(sub)
    }

    /**
     * The token is written before the user request runs. A nonzero code, null data or a request
     * error all overwrite it with an empty string and show the same error toast.
     */
    @JvmStatic
    fun saveTokenAndFetchUser(
        activity: BaseActivity,
        token: String,
        isOneTap: Boolean,
    ) {
        UserSession
            .getInstance()
            .putString("smm_token", token)
        val sub =
            SessionManager
                .getInstance()
                .getUserInfo()
                .compose(RxHelper.applyIoSchedulers())
                .subscribe(
                    { response ->
                        if (response.code == 0 && response.data != null) {
                            ToastUtils.showShortToast("Login success")
                            loadLanding(activity, isOneTap)
                            return@subscribe
                        }
                        ToastUtils.showShortToast("Login error")
                        UserSession
                            .getInstance()
                            .putString("smm_token", "")
                    },
                    {
                        ToastUtils.showShortToast("Login error")
                        UserSession
                            .getInstance()
                            .putString("smm_token", "")
                    },
                )
        activity.addSubscription(sub)
    }

    /**
     * reset and refresh run before the landing request is built. The landing result only decides
     * whether a meeting link opens, because both success and failure end in navigateAfterLogin.
     */
    @JvmStatic
    fun loadLanding(
        activity: BaseActivity,
        isOneTap: Boolean,
    ) {
        ApiFactory.reset()
        SessionManager.getInstance().refresh()
        val sub =
            AppointmentApi
                .getLandingInfo()
                .subscribe(
                    { response ->
                        val data = response?.data
                        val meeting = data?.meeting
                        // Example: success, target_tab "meet" and meeting_id 42 open the link with
                        // meeting_id=42 and pass true below. A meeting_id of 0, any other tab or a
                        // null meeting gives false.
                        val shouldOpenMeeting =
                            response?.success() == true &&
                                data != null &&
                                "meet" == data.target_tab &&
                                meeting != null &&
                                meeting.meeting_id > 0
                        // meeting is tested again so the compiler treats it as non-null for the
                        // property access.
                        if (shouldOpenMeeting && meeting != null) {
                            LinkUtils.handleLink(activity, "smminter://meetingmainpage?meeting_id=" + meeting.meeting_id)
                        }
                        navigateAfterLogin(activity, isOneTap, shouldOpenMeeting)
                    },
                    {
                        navigateAfterLogin(activity, isOneTap, false)
                    },
                )
        activity.addSubscription(sub)
    }

    /**
     * Turns a raw token response into either the completeness check or user feedback; the loading
     * dialog is dismissed here on every path except success, where checkUserInfo dismisses it.
     */
    @JvmStatic
    fun onTokenResult(
        activity: BaseActivity,
        response: TokenResult?,
        account: String,
        accountType: String,
        isOneTap: Boolean,
        loadingDialog: LoadingDialog?,
        fromLogin: Boolean,
    ) {
        if (response == null) {
            loadingDialog?.dismiss()
            ToastUtils.showShortToast("Login error")
            return
        }
        val data = response.data
        // A success needs code 0, non-null data and a non-empty token; anything else falls into
        // the error branch.
        if (response.code == 0 && data != null && StringUtils.isNotEmpty(data.token)) {
            checkUserInfo(activity, data.token, account, accountType, isOneTap, loadingDialog, fromLogin)
            return
        } else {
            loadingDialog?.dismiss()
            EventTracker.of("登录").putParam("登录失败", response.msg).send()
            when {
                // Code 20004 ends in a dialog whose button opens RegisterActivity in its "forgot"
                // flow instead of a toast.
                response.code == 20004 -> {
                    TipsDialog(activity)
                        .setName("Your password is too simple. Please update it for safety.")
                        .setOkButton("Change Now") {
                            EventTracker.of("找回密码").putParam("点击", "Change Now").send()
                            RegisterActivity.start(activity, "forgot")
                        }.show()
                    return
                }

                // Warn about the remaining attempts once five wrong passwords were entered
                response.code == 10004 &&
                    data != null &&
                    data.account_error_count >= 5 &&
                    data.account_error_count < data.error_limit -> {
                    // Example: error_limit 10 and account_error_count 7 give "3 tries left before
                    // lock." With fewer than five errors, code 10004 matches no branch and falls
                    // through to the server message below.
                    ToastUtils.showShortToast("The email or password is incorrect," + (data.error_limit - data.account_error_count) + " tries left before lock.")
                    return
                }

                (response.code == 10004 && data != null && data.account_error_count >= data.error_limit) || response.code == 10017 -> {
                    ToastUtils.showShortToast("Locked for 1 hour. Please wait or click 'Forgot password' to reset.")
                    return
                }
            }
            // Codes that match no branch above show the server message, and only if it is
            // non-empty.
            if (StringUtils.isNotEmpty(response.msg)) {
                ToastUtils.showShortToast(response.msg)
            }
        }
    }

    /**
     * Only a one-tap login with no meeting link starts MainActivity. In every case the current
     * screen then returns RESULT_OK and finishes, unless it is already finishing.
     */
    private fun navigateAfterLogin(
        activity: BaseActivity,
        isOneTap: Boolean,
        hasMeetingLink: Boolean,
    ) {
        if (isOneTap && !hasMeetingLink) {
            activity.startActivity(Intent(activity, MainActivity::class.java))
        }
        if (!activity.isFinishing) {
            activity.setResult(Activity.RESULT_OK)
            activity.finish()
        }
    }

    /**
     * Used only on the supplement paths, so that a caller that did not come from login keeps its
     * screen open.
     */
    private fun finishIfNeeded(
        activity: BaseActivity,
        fromLogin: Boolean,
    ) {
        if (fromLogin && !activity.isFinishing) {
            activity.setResult(Activity.RESULT_OK)
            activity.finish()
        }
    }
}
