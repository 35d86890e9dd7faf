/*
 * Shows a meeting participant's profile and lets the viewer follow them, message them, or open or
 * start a meeting with them. onCreate inflates the binding, wires the clicks and an RxBus
 * listener, then reads the intent extras. Reading the extras starts three merged network requests,
 * and onDataLoaded sorts their results by type into the appointment, availability and supply
 * sections. userInfo, upcomingInfo, hasAppointment and hasAvailableDate are shared state: the
 * response callbacks rewrite them and the Meet button handler reads them. onDestroy drops the
 * subscriptions held in subscriptions and rebroadcasts the user's book_marked value.
 */
package cn.lanlenix.en.meeting.activity

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import app.api.AppointmentApi
import app.binding.ReservationDetailsBinding
import app.binding.ViewContractBinding
import app.constants.UpcomingMeetingHolder
import app.constants.UserIdentity
import app.util2.DateUtils
import app.meeting.CollectionManager
import app.util.RxBus
import app.util.TagTextHelper
import app.util.ToastUtils
import cn.lanlenix.en.R
import cn.lanlenix.en.meeting.model.CheckUserDateResult
import cn.lanlenix.en.meeting.model.SupplyInfo
import cn.lanlenix.en.meeting.model.UserSupplyModel
import cn.lanlenix.en.model.BaseModel
import cn.lanlenix.en.model.appointment.AppointmentDetailsBean
import cn.lanlenix.en.model.appointment.MeetingUserBean
import cn.lanlenix.en.model.appointment.Status
import cn.lanlenix.en.model.appointment.UpcomingUserBean
import cn.lanlenix.en.model.user.IndustryBean
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import rx.Observable
import rx.subscriptions.CompositeSubscription

class UserInfoDetailsActivity : ShowDialogBaseActivity() {

    /**
     * The getter is public so BookmarkCallback can relabel the follow button; it is assigned only
     * in onCreate.
     */
    lateinit var binding: ReservationDetailsBinding
        private set
    /**
     * Filled from the intent extra first, then replaced by the meeting_user from the
     * appointment-detail response.
     */
    private lateinit var userInfo: MeetingUserBean.MeetingUserInfo
    /**
     * True only after bindMeetingStatus has seen an upcomingInfo with a positive detail_id.
     */
    private var hasAppointment = false
    /**
     * Set from the check-user-dates response; onScheduleClicked stops at a toast while this is
     * false.
     */
    private var hasAvailableDate = false
    /**
     * Null only if the upcomingInfo extra was null; a detail_id of 0 or less means no appointment.
     */
    private var upcomingInfo: UpcomingUserBean.UpcomingMeetingInfo? = null
    private var meetingId = ""
    private lateinit var baseQuickAdapter: BaseQuickAdapter<IndustryBean.IndustryInfo, BaseViewHolder>
    /**
     * Holds the RxBus listener and the merged load so onDestroy can cancel both.
     */
    private var subscriptions = CompositeSubscription()

    companion object {
        // upcomingInfo defaults to an empty UpcomingMeetingInfo rather than null. meetingId is put
        // only when non-empty, and readIntentExtras turns a missing extra back into "".
        fun start(context: Context, userInfo: MeetingUserBean.MeetingUserInfo, upcomingInfo: UpcomingUserBean.UpcomingMeetingInfo? = UpcomingUserBean.UpcomingMeetingInfo(), meetingId: String = "") {
            val intent = Intent(context, UserInfoDetailsActivity::class.java)
            intent.putExtra("userInfo", userInfo)
            intent.putExtra("upcomingInfo", upcomingInfo)
            if (meetingId != "") {
                intent.putExtra("meetingId", meetingId)
            }
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // binding must be set before the next two calls, because both read views from it.
        binding = ReservationDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        bindClickListeners()
        // Runs after bindClickListeners, so the RxBus listener already exists when the first load
        // starts.
        readIntentExtras()
    }

    override fun onDestroy() {
        super.onDestroy()
        subscriptions.unsubscribe()
        // Posts userInfo's current book_marked, which by now may come from the server's
        // meeting_user rather than the extra.
        RxBus.getInstance().post(UserIdentity(userInfo.user_id, userInfo.book_marked))
    }

    private fun bindClickListeners() {
        binding.titleLeftIcon.setOnClickListener { onBackClicked(it) }
        // Company info is the tab selected on entry, matching the state showFirstTab sets.
        binding.companyInfoLabel.isSelected = true

        // Chat with the current user
        binding.chat.setOnClickListener { onMessageClicked(it) }

        // Save/Unsave for the current user
        binding.follow.setOnClickListener { onFollowClicked(it) }

        //company info
        binding.companyInfo.setOnClickListener { showFirstTab(it) }

        //supply info
        binding.supply.setOnClickListener { showSecondTab(it) }

        // Schedule or open a meeting with the current user
        binding.meetLayout.setOnClickListener { onScheduleClicked(it) }

        // Any UpcomingMeetingHolder event triggers loadAppointmentDetails; the event payload is
        // ignored.
        val subscription = RxBus.getInstance().observe(UpcomingMeetingHolder::class.java).subscribe {
            onRefreshEvent(it)
        }
        subscriptions.add(subscription)
    }

    private fun onBackClicked(view: View) {
        finish()
    }

    private fun onMessageClicked(view: View) {
        MessageDetailsActivity.start(this, "", userInfo, meetingId)
    }

    private fun onFollowClicked(view: View) {
        // The callback writes the new state into this same userInfo object, so onDestroy later
        // posts the toggled value.
        CollectionManager.toggleCollection(userInfo, BookmarkCallback(this))
    }

    /**
     * The two tab methods mirror each other: each shows its own panel and underline, hides the
     * other's, and moves the selected flag and bold typeface.
     */
    private fun showFirstTab(view: View) {
        binding.companyInfoDetails.visibility = View.VISIBLE
        binding.supplyInfo.visibility = View.GONE
        binding.lineCompanyInfo.visibility = View.VISIBLE
        binding.lineSupply.visibility = View.GONE
        binding.companyInfoLabel.isSelected = true
        binding.supplyLabel.isSelected = false
        binding.companyInfoLabel.setTypeface(Typeface.DEFAULT_BOLD)
        binding.supplyLabel.setTypeface(Typeface.DEFAULT)
    }

    private fun showSecondTab(view: View) {
        binding.companyInfoDetails.visibility = View.GONE
        binding.supplyInfo.visibility = View.VISIBLE
        binding.lineCompanyInfo.visibility = View.GONE
        binding.lineSupply.visibility = View.VISIBLE
        binding.companyInfoLabel.isSelected = false
        binding.companyInfoLabel.setTypeface(Typeface.DEFAULT)
        binding.supplyLabel.setTypeface(Typeface.DEFAULT_BOLD)
        binding.supplyLabel.isSelected = true
    }

    /**
     * There are three outcomes. With no available dates a toast is shown, a confirmed appointment
     * opens its details by detail_id, and any other case opens the form for a new appointment.
     */
    private fun onScheduleClicked(view: View) {
        if (hasAvailableDate) {
            // The local copy lets the null check smart-cast the mutable field.
            val upcomingInfo = this.upcomingInfo
            if (hasAppointment && upcomingInfo != null && upcomingInfo.status == Status.CONFIRMED.code) {
                AppointmentDetailsActivity.start(
                    this,
                    userInfo,
                    upcomingInfo.detail_id,
                    meetingId
                )
            } else {
                InitiateAppointmentActivity.start(this, userInfo, null, meetingId)
            }
        } else {
            ToastUtils.showShortToast("The user has not yet accepted the meeting invitation")
        }
    }

    private fun readIntentExtras() {
        meetingId = intent.getStringExtra("meetingId") ?: ""
        // The userInfo extra is required, and the cast fails if it is absent.
        userInfo = intent.getSerializableExtra("userInfo") as MeetingUserBean.MeetingUserInfo
        // The extra is read twice: once to test for null, then again to cast.
        if (intent.getSerializableExtra("upcomingInfo") != null) {
            upcomingInfo =
                intent.getSerializableExtra("upcomingInfo") as UpcomingUserBean.UpcomingMeetingInfo
        }
        // The first label comes from isCollection; later toggles go through BookmarkCallback and
        // book_marked.
        if (userInfo.isCollection) {
            binding.follow.text = "- Unfollow"
        } else {
            binding.follow.text = "+ Follow"
        }
        // The Meet/Schedule entry is hidden entirely unless MeetingSession.requestsAllowed is set.
        if (MeetingSession.requestsAllowed) {
            binding.meetLayout.visibility = View.VISIBLE
        } else {
            binding.meetLayout.visibility = View.GONE
        }
        // Uses meetingId, userInfo and upcomingInfo, so it must run after they are set.
        loadUserData()
    }

    private fun onRefreshEvent(it: UpcomingMeetingHolder) {
        loadAppointmentDetails()
    }

    /**
     * A non-empty detail_id argument overrides upcomingInfo's; with the default "", the stored
     * detail_id is sent.
     */
    fun loadUserData(detail_id: String = "") {
        var detailId = detail_id
        if (detailId == "") {
            detailId = upcomingInfo?.detail_id.toString()
        }
        val appointmentDetailRequest = AppointmentApi.getAppointmentDetailV2(userInfo.user_id, detailId)
        val userDatesRequest = AppointmentApi.getCheckUserDates(userInfo.user_id)
        // user_id is converted with toInt, so it must parse as an Int.
        val supplyInfoRequest =
            AppointmentApi.getUserSupplyInfo(MeetingSession.infoId, userInfo.user_id.toInt())
        // The three requests run merged, so results arrive in any order. onDataLoaded tells them
        // apart by type. An error from any one is reported after the others have delivered.
        val allRequests = Observable.mergeDelayError<BaseModel>(appointmentDetailRequest, userDatesRequest, supplyInfoRequest)
        // The subscription is kept so onDestroy can cancel a request still in flight.
        subscriptions.add(allRequests.subscribe({ onDataLoaded(it) }) { logError(it) })
    }

    /**
     * Called once per response; a model of any other type is ignored.
     */
    private fun onDataLoaded(model: BaseModel) {
        when (model) {
            is AppointmentDetailsBean -> {
                // On success both upcomingInfo and userInfo are replaced before either bind runs,
                // because bindMeetingStatus reads both.
                if (model.success() && model.data != null) {

                    upcomingInfo = model.data.meeting_detail
                    userInfo = model.data.meeting_user

                    bindMeetingStatus()
                    bindUserInfo()

                } else if (model.data == null) {
                    ToastUtils.showShortToast("data is null")
                } else {
                    ToastUtils.showShortToast("error:${model.msg}")
                }
            }

            is UserSupplyModel -> {
                val res = model.data

                // An id of 0 or less counts as having no supply record and shows the no-data view.
                if (model.success() && res != null && res.id > 0) {
                    bindSupplyInfo(res)

                    binding.supplyDetails.visibility = View.VISIBLE
                    binding.noData.visibility = View.GONE
                } else {
                    binding.supplyDetails.visibility = View.GONE
                    binding.noData.visibility = View.VISIBLE
                }
            }

            is CheckUserDateResult -> {
                val res = model.data
                // True only for a successful reply with at least one date; an empty list keeps the
                // Meet button on the toast path.
                hasAvailableDate = model.success() && res != null && res.size > 0
            }
        }
    }

    /**
     * For the merged load this runs at most once, after the other requests have delivered.
     */
    private fun logError(error: Throwable) {
        error.printStackTrace()
        ToastUtils.showShortToast("userDetails error")
    }

    /**
     * Inflates a standalone key/value row; the caller attaches it to the contact container.
     */
    private fun createContactRow(key: String, value: String): View {
        val binding: ViewContractBinding = ViewContractBinding.inflate(layoutInflater)
        binding.tvKey.text = key
        binding.tvValue.text = value
        return binding.root
    }

    /**
     * demand and sell text are shown with their tag only when non-empty; an empty value hides that
     * view.
     */
    fun bindSupplyInfo(info: SupplyInfo) {
        if (TextUtils.isEmpty(info.demand)) {
            binding.purchase.visibility = View.GONE
        } else {
            binding.purchase.visibility = View.VISIBLE
            binding.purchase.text = info.demand
            TagTextHelper.setSimpleTag(binding.purchase, this, "Purchase")
        }

        if (TextUtils.isEmpty(info.supply)) {
            binding.sales.visibility = View.GONE
        } else {
            binding.sales.visibility = View.VISIBLE
            binding.sales.text = info.supply
            TagTextHelper.setSimpleTag(binding.sales, this, "Sell")
        }

        // edit_time is parsed with the given pattern and reformatted by DateUtils.
        binding.pubTime.text = DateUtils.formatMonthDayYearTime12(info.edit_time, "yyyy-MM-dd HH:mm:ss")

        // Cleared first so a repeated load does not append duplicate contact rows.
        binding.contact.removeAllViews()

        if (info.contact_person.length > 0) {
            binding.contact.addView(createContactRow("Contact person：", info.contact_person))
        }
        if (info.job_title.length > 0) {
            binding.contact.addView(createContactRow("Job title：", info.job_title))
        }
        if (info.email.length > 0) {
            binding.contact.addView(createContactRow("E-mail：", info.email))
        }
        if (info.phone.length > 0) {
            binding.contact.addView(createContactRow("Phone：", info.phone))
        }

    }

    /**
     * Refreshes only the appointment part after an RxBus event, and upcomingInfo must be non-null
     * here.
     */
    private fun loadAppointmentDetails() {

        val single = AppointmentApi.getAppointmentDetail(
            upcomingInfo!!.detail_id.toString(),
            MeetingSession.infoId,
            userInfo.user_id,
        )
        single.subscribe({ onAppointmentDetails(it) }, { onAppointmentError(it) })
    }

    private fun onAppointmentError(e: Throwable) {
        ToastUtils.showShortToast("appointmentUserDetails error")
    }


    private fun onAppointmentDetails(bean: AppointmentDetailsBean) {
        if (bean.success()) {
            // Only awaiting-reply, confirmed or reschedule-pending meetings replace upcomingInfo.
            // Any other status sets detail_id to 0, so bindMeetingStatus treats the user as having
            // no appointment.
            if (bean.data.meeting_detail.status == Status.AWAITING_REPLY.code || bean.data.meeting_detail.status == Status.CONFIRMED.code || bean.data.meeting_detail.status == Status.RESCHEDULE_PENDING.code) {
                upcomingInfo = bean.data.meeting_detail
            } else {
                upcomingInfo!!.detail_id = 0
            }
            bindMeetingStatus()
        } else {
            ToastUtils.showShortToast(bean.msg)
        }
    }

    private fun bindMeetingStatus() {

        // First and last name are joined with two spaces.
        binding.userName.text = "${userInfo.first_name}  ${userInfo.last_name}"
        if (userInfo.avatar == "") {
            binding.head.visibility = View.GONE
        } else {
            binding.head.visibility = View.VISIBLE
            Glide.with(this).load(userInfo.avatar).placeholder(R.mipmap.touxing_default)
                .error(R.mipmap.touxing_default).into(binding.head)
        }

        // getIdentityDesc(true) is called twice; an empty result hides the identity label.
        if (userInfo.getIdentityDesc(true) == "") {
            binding.identity.visibility = View.GONE
        } else {
            binding.identity.visibility = View.VISIBLE
            binding.identity.text = userInfo.getIdentityDesc(true)
        }

        val upcomingInfo = this.upcomingInfo

        // With detail_id 12 and status CONFIRMED, hasAppointment becomes true, the button reads
        // Schedule and the upcoming line shows the date. With detail_id 12 and another status,
        // hasAppointment is still true but these views keep their previous state.
        if (upcomingInfo?.detail_id != null && upcomingInfo.detail_id > 0) {
            hasAppointment = true
            val goodToShow = upcomingInfo.status == Status.CONFIRMED.code
            if (goodToShow) {
                binding.upcoming.visibility = View.VISIBLE
                if (upcomingInfo.status == Status.CONFIRMED.code) {
                    binding.meetIcon.setImageResource(R.mipmap.icon_schedule)
                    binding.meetText.text = "Schedule"
                } else {
                    binding.meetText.text = "Meet"
                }
                // Date and time are joined with a space, plus a trailing space, and parsed as
                // yyyy-MM-dd HH:mm.
                binding.upcoming.text =
                    "Meet on ${DateUtils.formatWeekdayDateTime(upcomingInfo.appointment_date + " " + upcomingInfo.appointment_time + " ", "yyyy-MM-dd HH:mm")}"
            }
        } else {
            // Writes 0 into the stored object, which requires upcomingInfo to be non-null; the
            // start default normally provides one.
            this.upcomingInfo!!.detail_id = 0
            hasAppointment = false
            binding.upcoming.visibility = View.GONE
            binding.meetIcon.setImageResource(R.mipmap.icon_meet)
            binding.meetText.text = "Meet"
        }
    }

    private fun bindUserInfo() {

        // orDash turns an empty field into "-"; the empty sections are then hidden below.
        binding.company.text = userInfo.companyShow.orDash()
        binding.jobTitle.text = userInfo.job_title.orDash()
        binding.introduction.text = userInfo.introduction.orDash()

        // These sections are only ever hidden here, never re-shown, so a later call cannot restore
        // one hidden earlier.
        if (userInfo.companyShow == "") {
            binding.companyTop.visibility = View.GONE
            binding.company.visibility = View.GONE
        }

        if (userInfo.job_title == "") {
            binding.jobTitleTop.visibility = View.GONE
            binding.jobTitle.visibility = View.GONE
        }

        if (userInfo.introduction == "") {
            binding.introductionTop.visibility = View.GONE
            binding.introduction.visibility = View.GONE
        }


        // A new adapter is built on each call, so every bind starts from an empty industry list.
        baseQuickAdapter = object :
            BaseQuickAdapter<IndustryBean.IndustryInfo, BaseViewHolder>(R.layout.item_industry_shape) {
            override fun convert(helper: BaseViewHolder, item: IndustryBean.IndustryInfo) {
                val tvIndustry = helper.getView<TextView>(R.id.tvIndustry)
                tvIndustry.text = item.name
                tvIndustry.setBackgroundResource(R.drawable.shape_1e5f87_4)
                tvIndustry.setTextColor(resources.getColor(R.color.c697378))

            }

        }


        binding.industryList.layoutManager = GridLayoutManager(this, 2)
        binding.industryList.adapter = baseQuickAdapter

        if (userInfo.industry_chain != "") {
            // industry_chain is comma-separated; for example "A,B" yields two items, each built
            // with the same false and 0 arguments.
            userInfo.industry_chain.split(",").forEach {
                val info = IndustryBean.IndustryInfo(false, 0, it)
                baseQuickAdapter.addData(info)
            }
        } else {
            binding.industryTop.visibility = View.GONE
            binding.industryList.visibility = View.GONE
        }
    }

    /**
     * Visible only inside this activity; "" becomes "-" and any other string is returned
     * unchanged.
     */
    fun String.orDash(): String {
        return if (this.length == 0) "-" else this
    }

}
