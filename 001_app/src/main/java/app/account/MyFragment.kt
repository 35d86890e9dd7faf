/*
 * Builds the account tab: onCreateView inflates the binding, prepares the horizontal subscription
 * list and wires every click, and onResume then picks the logged-in or logged-out layout. While
 * logged in, each resume fetches user info, fills the header and only then requests the membership
 * list. That list is filtered into the adapter, and the adapter's contents decide which membership
 * banner group is visible. Announcements are fetched on each resume and show a red dot when the
 * newest item differs from a cached id. The binding and the adapter are lateinit fields set in
 * onCreateView, so every other method depends on that having run first.
 */
package app.account

import app.binding.FragmentMyBinding
import app.util2.ScreenUtils
import app.util.ColorUtil
import app.util.RxHelper
import app.util.ToastUtils
import app.util.UserSession
import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.lanlenix.en.R
import cn.lanlenix.en.me.activity.AboutSmmActivity
import cn.lanlenix.en.me.activity.AnnouncementsActivity
import cn.lanlenix.en.me.activity.BindEmailActivity
import cn.lanlenix.en.me.activity.ContactUsActivity
import cn.lanlenix.en.me.activity.MeEditProfileActivity
import cn.lanlenix.en.me.activity.MyCollectionActivity
import cn.lanlenix.en.me.activity.MySubscriptionActivity
import cn.lanlenix.en.me.activity.NotificationsActivity
import cn.lanlenix.en.me.activity.OrderActivity
import cn.lanlenix.en.me.activity.SecurityActivity
import cn.lanlenix.en.me.activity.SubscriptionActivity
import cn.lanlenix.en.me.activity.ThemeChangeActivity
import cn.lanlenix.en.me.activity.VersionActivity
import cn.lanlenix.en.me.login.MeSignInActivity
import cn.lanlenix.en.model.BaseModel
import cn.lanlenix.en.model.price.ServiceInfoBean
import cn.lanlenix.en.model.user.CheckPasswordSafeBean
import cn.lanlenix.en.model.user.UserInfoResult
import cn.lanlenix.en.new_live.activity.MyEventsActivity
import cn.lanlenix.en.news.model.AnnounceBean
import cn.lanlenix.en.view.other.DividerItemDecoration
import com.bumptech.glide.Glide
import com.view.text.config.Type
import app.network.ApiFactory
import session.SessionManager
import app.api.NewsApi
import app.api.UserCenterApi
import app.dialog.TipsDialog
import hybrid.BaseFragment
import androidx.annotation.Keep
import com.view.text.config.TagConfig
import adapter.SubscribeAdapter

@Keep
class MyFragment : BaseFragment() {
    /**
     * Assigned in onCreateView and read by nearly every method; touching it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentMyBinding
    /**
     * Created in setupSubscribeList; its data is what updateSubscriptionVisibility inspects, and
     * showLoggedOutState empties it.
     */
    lateinit var mMySubscribeAdapter: SubscribeAdapter


    /**
     * Only a reply with code 100000 and at least one item can show the dot; the first item is
     * taken as the newest and compared with the id stored under "saveNewsNoticeId". This method
     * only ever shows the dot; hiding it is left to loadAnnouncements and onAnnouncementsClick.
     */
    private fun updateNewsRedDot(news: AnnounceBean) {
        if (news.code == 100000) {
            if (news.data.getItems().size > 0) {
                if (news.data.getItems().size > 0) {
                    val cachedId = UserSession.getInstance()
                        .getString("saveNewsNoticeId")
                    val latestId = news.data.getItems()[0].getItemId()
                    if (cachedId != latestId) {
                        binding.ivAnnouncements.setVisibility(View.VISIBLE)
                    }
                }
            }
        }
    }

    /**
     * Only a success result replaces the adapter contents; otherwise the server's msg is toasted
     * and the list already shown stays as it is.
     */
    private fun onServiceInfo(serviceInfoBean: ServiceInfoBean) {
        if(serviceInfoBean.success()==true)
        {
            setSubscriptions(serviceInfoBean.data)
        }
        else{
            ToastUtils.showShortToast(serviceInfoBean.msg)
        }

    }
    /**
     * A failed membership request logs the stack trace and shows a generic toast, leaving the
     * adapter and banners unchanged.
     */
    private fun onServiceError(throwable: Throwable) {
        throwable.printStackTrace()
        ToastUtils.showShortToast("error")
    }

    /**
     * The user-info stream is composed with RxHelper.applyIoSchedulers, and its disposable is
     * handed to addSubscription; only the result callback is supplied here.
     */
    private fun loadUserInfo() {
        addSubscription(
            SessionManager.getInstance().getUserInfo().compose(RxHelper.applyIoSchedulers())
                .subscribe(RxHelper.observerOf { dto: UserInfoResult ->
                    onUserInfoLoaded(dto)
                })
        )
    }

    /**
     * The membership list is requested only from here, so it follows a successful user-info load;
     * if user info never arrives, no membership fetch happens on that resume.
     */
    private fun onUserInfoLoaded(dto: UserInfoResult) {
        val userInfo = dto.data
        showUserInfo(userInfo)
        loadServiceInfo()
    }

    private fun setupSubscribeList() {
        // Posting defers the scroll setup until after layout, so tvUserName.height is measured;
        // read too early it would be 0 and the title would never fade in.
        binding.tvUserName.post {
            setupScrollAlpha()
        }
        mMySubscribeAdapter = SubscribeAdapter()
        // Every item opens the same subscription screen regardless of which one was tapped.
        mMySubscribeAdapter.setOnItemClickListener { adapter, _, _ ->
            MySubscriptionActivity.start(requireContext())
        }
        val recyclerView = binding.rvSubscribe
        // A transparent 10dp divider acts purely as spacing between the horizontal cards.
        val dividerColor = ColorUtil.getColorRes(R.color.transparent)
        recyclerView.addItemDecoration(
            DividerItemDecoration(requireContext(), 0)
                .setColor(dividerColor)
                .setDividerSize(ScreenUtils.dpToPx(requireContext(), 10f))
        )
        recyclerView.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        recyclerView.adapter = mMySubscribeAdapter
    }

    private fun setupScrollAlpha() {
        // The height is captured once when the listener is installed, so later changes to the
        // name's height do not change the fade distance.
        val nameHeight = binding.tvUserName.height.toFloat()
        binding.nsView.setOnScrollChangeListener { _: NestedScrollView, _, scrollY, _, _ ->
            if (UserSession.isLoggedIn()) {
                // Alpha grows linearly over the name's height: with nameHeight 80, scrollY 40
                // gives 0.5, and scrollY 200 gives 2.5, which is clamped to 1. A zero height
                // yields 0 instead of dividing by zero.
                val alphaFactor = if (nameHeight > 0f && scrollY > 0) scrollY.toFloat() / nameHeight else 0f
                val alpha = alphaFactor.coerceIn(0.0f, 1.0f)
                binding.clTitle.setAlpha(alpha)
                binding.tvTitle.setAlpha(alpha)
            }
        }
    }

    /**
     * Each view maps to one handler; handlers for account-only screens check
     * UserSession.isLoggedIn at click time and fall back to openSignIn.
     */
    private fun bindClickListeners() {
        binding.tvTopSign.setOnClickListener {
            onLoginClick(it)
        }
        binding.tvNoSignSubscribeClick.setOnClickListener {
            onSubscribeNowClick(it)
        }
        binding.tvUserName.setOnClickListener {
            onProfileClick(it)
        }
        binding.tvEmail.setOnClickListener {
            onEmailClick(it)
        }
        binding.ivAvatar.setOnClickListener {
            onAvatarClick(it)
        }
        binding.tvMySubscription.setOnClickListener {
            onMySubscriptionClick(it)
        }
        binding.tvMyCollection.setOnClickListener {
            onCollectionClick(it)
        }
        binding.tvMyContact.setOnClickListener {
            onContactClick(it)
        }
        binding.tvMyOrders.setOnClickListener {
            onOrderClick(it)
        }
        binding.llSecurity.setOnClickListener {
            onSecurityClick(it)
        }
        binding.tvMyActivities.setOnClickListener {
            onEventsClick(it)
        }
        binding.tvSignSubscribeClick.setOnClickListener {
            onSubscriptionClick(it)
        }
        binding.llAnnouncements.setOnClickListener {
            onAnnouncementsClick(it)
        }


        binding.tvMyTheme.setOnClickListener {
            onThemeClick(it)
        }
        binding.tvMyAbout.setOnClickListener {
            onAboutClick(it)
        }
        binding.tvMyVersion.setOnClickListener {
            onVersionClick(it)
        }
        binding.tvMyNotifications.setOnClickListener {
            onNotificationsClick(it)
        }
        binding.tvSignOut.setOnClickListener {
            onSignOutClick(it)
        }
        binding.tvDelAccount.setOnClickListener {
            onCloseAccountClick(it)
        }
    }

    private fun onCollectionClick(view: View?) {
        if (UserSession.isLoggedIn()) {
            startActivity(Intent(requireContext(), MyCollectionActivity::class.java))
        } else {
            openSignIn()
        }
    }

    private fun onContactClick(view: View?) {
        startActivity(Intent(requireContext(), ContactUsActivity::class.java))
    }

    private fun onOrderClick(view: View?) {
        if (UserSession.isLoggedIn()) {
            startActivity(Intent(requireContext(), OrderActivity::class.java))
        } else {
            openSignIn()
        }
    }

    private fun onSecurityClick(view: View?) {
        if (UserSession.isLoggedIn()) {
            startActivity(Intent(requireContext(), SecurityActivity::class.java))
        } else {
            openSignIn()
        }
    }

    private fun onEventsClick(view: View?) {
        if (UserSession.isLoggedIn()) {
            startActivity(Intent(requireContext(), MyEventsActivity::class.java))
        } else {
            openSignIn()
        }
    }

    private fun onSubscriptionClick(view: View?) {
        if (UserSession.isLoggedIn()) {
            startActivity(Intent(requireContext(), SubscriptionActivity::class.java))
        } else {
            openSignIn()
        }
    }

    /**
     * The dot is hidden as soon as the screen opens; the next resume recomputes it through
     * loadAnnouncements against the cached id.
     */
    private fun onAnnouncementsClick(view: View?) {
        startActivity(Intent(requireContext(), AnnouncementsActivity::class.java))
        binding.ivAnnouncements.setVisibility(View.GONE)
    }

    private fun onThemeClick(view: View?) {
        startActivity(Intent(requireContext(), ThemeChangeActivity::class.java))
    }

    private fun onAboutClick(view: View?) {
        startActivity(Intent(requireContext(), AboutSmmActivity::class.java))
    }

    private fun onVersionClick(view: View?) {
        startActivity(Intent(requireContext(), VersionActivity::class.java))
    }

    private fun onNotificationsClick(view: View?) {
        startActivity(Intent(requireContext(), NotificationsActivity::class.java))
    }

    private fun onMySubscriptionClick(view: View?) {
        if (UserSession.isLoggedIn()) {
            startActivity(Intent(requireContext(), MySubscriptionActivity::class.java))
        } else {
            openSignIn()
        }
    }

    /**
     * Sign-out happens only through the dialog's OK button; dismissing the dialog leaves the
     * session untouched.
     */
    private fun onSignOutClick(view: View?) {
        TipsDialog(requireContext())
            .setName("Confirm to sign out")
            .setOkButton("Yes") { onSignOutConfirm(it) }
            .show()
    }

    /**
     * The session is cleared and ApiFactory is reset before the UI is switched, so the logged-out
     * layout follows the cleared state; showLoggedOutState also empties the subscription list.
     */
    private fun onSignOutConfirm(view: View?) {
        UserSession.getInstance().logout()
        ApiFactory.reset()
        showLoggedOutState()
    }

    /**
     * This only shows the warning; the close request is sent from onCloseAccountConfirm once the
     * user confirms.
     */
    private fun onCloseAccountClick(view: View?) {
        val content = SpannableString(
            "Once your account has been closed, " +
                "your account and all personal data cannot be restored. " +
                "If you sign in to this account within 7 days, the deletion will be terminated."
        )
        TipsDialog(requireContext())
            .setTitleContent("Close my Orbis account", content)
            .setOkButton("Confirm") { onCloseAccountConfirm(it) }
            .show()
    }

    private fun onCloseAccountConfirm(view: View?) {
        // Signs out locally without waiting for the request to finish.
        UserCenterApi.closeAccount()
            .subscribe(
                { model -> onCloseAccountResult(model) },
                { err -> onCloseAccountError(err) }
            )
        UserSession.getInstance().logout()
        ApiFactory.reset()
        showLoggedOutState()
    }

    /**
     * A null reply and a successful reply both show nothing; only a reply that reports failure
     * toasts its msg, after the local logout has already happened.
     */
    private fun onCloseAccountResult(model: BaseModel?) {
        if (model != null && !model.success()) ToastUtils.showShortToast(model.msg)
    }

    /**
     * A failed close request toasts the exception's message; the user is already signed out
     * locally by then.
     */
    private fun onCloseAccountError(err: Throwable) {
        ToastUtils.showShortToast(err.message)
    }

    private fun onLoginClick(view: View?) {
        openSignIn()
    }

    private fun onSubscribeNowClick(view: View?) {
        if (UserSession.isLoggedIn()) {
            startActivity(Intent(requireContext(), SubscriptionActivity::class.java))
        } else {
            openSignIn()
        }
    }

    private fun onProfileClick(view: View?) {
        openEditProfile()
    }

    private fun onEmailClick(view: View?) {
        // The tag on the email view picks the destination: "email" opens BindEmailActivity, and
        // any other tag, including none, goes through the login-gated profile editor.
        if (binding.tvEmail.getTag() == "email") {
            startActivity(Intent(requireContext(), BindEmailActivity::class.java))
        } else {
            openEditProfile()
        }
    }

    private fun onAvatarClick(view: View?) {
        openEditProfile()
    }

    /**
     * Shared by the name, avatar and email clicks; logged-out users are sent to sign in instead.
     */
    fun openEditProfile() {
        if (UserSession.isLoggedIn()) {
            startActivity(Intent(requireContext(), MeEditProfileActivity::class.java))
        } else {
            openSignIn()
        }
    }

    fun openSignIn() {
        startActivity(Intent(requireContext(), MeSignInActivity::class.java))
    }

    /**
     * This switches only the account rows; the email row is left as it is and the membership
     * banners are set by updateSubscriptionVisibility.
     */
    fun showLoggedInState() {
        binding.tvTopSign.setVisibility(View.GONE)
        binding.tvUserName.setVisibility(View.VISIBLE)
        binding.rvSubscribe.setVisibility(View.VISIBLE)
        binding.tvSignOut.setVisibility(View.VISIBLE)
        binding.tvDelAccount.setVisibility(View.VISIBLE)
    }

    /**
     * This resets the whole header: the title fades to 0, the scroll returns to the top, the
     * default avatar comes back and the no-subscription banner returns. It also clears the
     * adapter, so a following updateSubscriptionVisibility keeps that banner.
     */
    fun showLoggedOutState() {
        binding.tvTopSign.setVisibility(View.VISIBLE)
        binding.tvUserName.setVisibility(View.GONE)
        binding.tvEmail.setVisibility(View.GONE)
        binding.rvSubscribe.setVisibility(View.GONE)
        binding.tvSignOut.setVisibility(View.GONE)
        binding.tvDelAccount.setVisibility(View.GONE)
        binding.clTitle.setAlpha(0f)
        binding.tvTitle.setAlpha(0f)
        binding.nsView.smoothScrollTo(0, 0)
        binding.ivAvatar.setImageResource(R.mipmap.touxing_default)
        binding.ivNoSignVip.setVisibility(View.VISIBLE)
        binding.tvNoSignSubscribeMembership.setVisibility(View.VISIBLE)
        binding.ivNoSignBg.setVisibility(View.VISIBLE)
        binding.tvNoSignSubscribeClick.setVisibility(View.VISIBLE)
        binding.ivSignVip.setVisibility(View.GONE)
        binding.tvSignSubscribeMembership.setVisibility(View.GONE)
        binding.ivSignBg.setVisibility(View.GONE)
        binding.tvSignSubscribeClick.setVisibility(View.GONE)
        // This needs the adapter created in setupSubscribeList, so it must not run before
        // onCreateView.
        mMySubscribeAdapter.setList(arrayListOf())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The list setup runs before any resume, so the adapter exists when onResume calls
        // showLoggedOutState or updateSubscriptionVisibility.
        binding = FragmentMyBinding.inflate(layoutInflater)
        setupSubscribeList()
        bindClickListeners()
        return binding.getRoot()
    }
    
    override fun onResume() {
        super.onResume()
        if (UserSession.isLoggedIn()) {
            showLoggedInState()
            // User info, and the service info chained after it, is fetched on every resume while
            // logged in.
            loadUserInfo()
        } else {
            showLoggedOutState()
        }
        // This runs on every resume against whatever the adapter already holds; the service info
        // fetched after user info updates it again when it arrives.
        updateSubscriptionVisibility()
        loadAnnouncements()
        // The name colour is reapplied on every resume, not just once at creation.
        binding.tvUserName.setTextColor(ColorUtil.getColor(requireContext(), R.color.txt_black))
    }

    /**
     * Expired entries are dropped and only the first entry per service_id is kept, in list order.
     * For example, A(id 1), B(id 1) and C(id 2, expired) leave just [A]. An empty input clears the
     * list and brings back the no-subscription banner.
     */
    fun setSubscriptions(list: ArrayList<ServiceInfoBean.ServiceIdInfo>) {
        val uniqueList = ArrayList<ServiceInfoBean.ServiceIdInfo>()
        // Duplicates are detected through service_id's equals and hashCode, because the set is
        // typed Any.
        val seenIds = HashSet<Any>()
        for (serviceInfo in list) {
            if (serviceInfo.is_expired) continue
            if (seenIds.add(serviceInfo.service_id)) {
                uniqueList.add(serviceInfo)
            }
        }
        mMySubscribeAdapter.setList(uniqueList)
        updateSubscriptionVisibility()
    }

    fun updateSubscriptionVisibility() {
        // Since setSubscriptions has already removed expired entries, any non-empty list counts as
        // active here; before the first fetch this checks whatever the adapter already holds.
        val list = mMySubscribeAdapter.data
        var hasActive = false
        for (it in list) {
            if (!it.is_expired) {
                hasActive = true
                break
            }
        }

        // The two banner groups are mutually exclusive: exactly one set of four views is visible
        // after this runs.
        if (hasActive) {
            binding.ivNoSignVip.setVisibility(View.GONE)
            binding.tvNoSignSubscribeMembership.setVisibility(View.GONE)
            binding.ivNoSignBg.setVisibility(View.GONE)
            binding.tvNoSignSubscribeClick.setVisibility(View.GONE)
            binding.ivSignVip.setVisibility(View.VISIBLE)
            binding.tvSignSubscribeMembership.setVisibility(View.VISIBLE)
            binding.ivSignBg.setVisibility(View.VISIBLE)
            binding.tvSignSubscribeClick.setVisibility(View.VISIBLE)
        } else {
            binding.ivNoSignVip.setVisibility(View.VISIBLE)
            binding.tvNoSignSubscribeMembership.setVisibility(View.VISIBLE)
            binding.ivNoSignBg.setVisibility(View.VISIBLE)
            binding.tvNoSignSubscribeClick.setVisibility(View.VISIBLE)
            binding.ivSignVip.setVisibility(View.GONE)
            binding.tvSignSubscribeMembership.setVisibility(View.GONE)
            binding.ivSignBg.setVisibility(View.GONE)
            binding.tvSignSubscribeClick.setVisibility(View.GONE)
        }
    }

    private fun showUserInfo(user: UserInfoResult.UserInfo) {
        binding.tvUserName.setText(getDisplayName(user))
        val tagConfig = TagConfig(Type.IMAGE)
        tagConfig.bgDrawable = ColorUtil.getDrawable(requireContext(), R.drawable.ic_right_black)
        // The arrow image is placed at the end of the name text, because its position equals the
        // name's length.
        tagConfig.position = getDisplayName(user).length
        binding.tvUserName.addTag(tagConfig)

        binding.tvTopTitle.setText(getDisplayName(user))
        // Glide shows the default avatar both while loading and when the URL fails or is null.
        Glide.with(requireContext())
            .load(user.avatar)
            .placeholder(R.mipmap.touxing_default)
            .error(R.mipmap.touxing_default)
            .into(binding.ivAvatar)

        // The password check is re-run on each user-info load; the warning shows only when data is
        // true and the call succeeded, and a failed request just logs and leaves the warning's
        // visibility as it was.
        val call = UserCenterApi.checkSimplePassword()
        addSubscription(call.subscribe(
            { option: CheckPasswordSafeBean ->
                val success = option.success()
                if (option.data==true && success==true) {
                    binding.tvPwdSafe.setVisibility(View.VISIBLE)
                }
                else{
                    binding.tvPwdSafe.setVisibility(View.GONE)
                }
            },
            { it: Throwable ->
                it.printStackTrace()
            }
        ))
    }

    /**
     * Results go to onServiceInfo and failures to onServiceError; the disposable is registered
     * through addSubscription like the other requests.
     */
    fun loadServiceInfo() {
        val call = UserCenterApi.getMembershipList(0)
        val subscription = call.subscribe(
            { serviceInfo: ServiceInfoBean ->
                onServiceInfo(serviceInfo)
            },
            { throwable: Throwable ->
                onServiceError(throwable)
            }
        )
        addSubscription(subscription)
    }

    /**
     * Example: first_name "Ann" and a null last_name give "Ann " trimmed to "Ann". When both names
     * are blank the email is used, and if the chosen text is empty the name becomes "Orbis" plus
     * user_id, so user_id 42 gives "Orbis42".
     */
    fun getDisplayName(user: UserInfoResult.UserInfo): String {
        val fullName = if (user.first_name.isNullOrBlank() && user.last_name.isNullOrBlank()) {
            user.email
        } else {
            ((user.first_name ?: "") + " " + (user.last_name ?: "")).trim()
        }
        if (fullName != "") {
            return fullName
        }
        return "Orbis" + user.user_id
    }
    //Check new messages
    fun loadAnnouncements() {
        // The dot is hidden before the request, so it reappears only when a fresh reply shows a
        // newer announcement; if no reply arrives, it stays hidden.
        binding.ivAnnouncements.setVisibility(View.GONE)
        addSubscription(
            NewsApi.getAnnounces(0L, 0L)
                .subscribe(RxHelper.observerOf { news: AnnounceBean ->
                    updateNewsRedDot(news)
                })
        )
    }

}
