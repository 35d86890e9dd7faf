/*
 * Builds a modal dialog for proposing or rescheduling a meeting and checks the user's choices
 * before handing control to a caller callback. show() switches the layout between request mode
 * (note field visible) and reschedule mode (date and time prefilled), then fetches the user's
 * bookable slots from EnAppointmentCenter. initTimeList groups those slots into distinct dates and
 * the times under each. The date picker reads dateList and the time picker reads only the selected
 * date's times, so a time can be picked only after a date. The caller reads the result through the
 * getters inside the callback passed to setOnFinishClick.
 */
package cn.lanlenix.en.meeting.dialog

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import cn.lanlenix.en.R
import cn.lanlenix.en.model.appointment.SchedulesTimeBean
import cn.lanlenix.en.net.center.EnAppointmentCenter
import app.appointment.reschedule.DateSelectDialog
import app.util.ToastUtils
import app.util2.DateUtils

/**
 * 更改约见时间对话框
 *
 * 改约与发起约见共用此对话框，差异通过标志位区分：
 * - 发起约见：显示邀请文本输入框，标题含用户名
 * - 改约：隐藏文本输入框，显示"Reschedule"标题
 *
 * @property context 上下文
 * @property infoId 会议的 info_id
 */
class ChangeAppointmentDialog(
    private val context: Context, private val infoId: Int, private var userId: String = ""
) {

    /**
     * Inflated without a parent, so the layout root's own layout params are not applied; the
     * dialog window size is set in init instead.
     */
    private val rootView: View =
        LayoutInflater.from(context).inflate(R.layout.dialog_change_appointment, null)
    private val tipsDialog: Dialog

    private lateinit var tvTitle: TextView
    private lateinit var tvNote: TextView
    private lateinit var etNote: EditText
    private lateinit var tvDate: TextView
    private lateinit var tvTime: TextView
    private lateinit var tvIsSelectTable: TextView
    private lateinit var tvLocation: TextView
    private lateinit var etLocation: EditText
    private lateinit var tvTips: TextView
    private lateinit var tvFinish: TextView
    private lateinit var tvYes: TextView
    private lateinit var tvNo: TextView
    private lateinit var llShowTable: LinearLayout

    /** 是否需要填写邀请文本 */
    private var isNeedText = false

    /** 选中的日期 */
    private var selectedDate = ""

    /** 选中的时间 */
    private var selectedTime = ""

    /** 可选日期时间列表 */
    private val timesByDate: ArrayList<SchedulesTimeBean.DateList> = ArrayList()

    /** 已去重的可选日期列表 */
    private val dateList: ArrayList<String> = ArrayList()

    /**
     * initView runs first so every lateinit view and click listener exists when the constructor
     * returns; the builder methods called on the new instance rely on that.
     */
    init {
        initView()
        tipsDialog = Dialog(context, R.style.InfoDetailBuyDialog)
        tipsDialog.setCancelable(true)
        tipsDialog.setContentView(rootView)

        val dialogWindow = tipsDialog.window
        // Clearing FLAG_ALT_FOCUSABLE_IM lets the input method work with the note and location
        // EditTexts; the window fills the width and wraps its height.
        dialogWindow!!.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM)
        dialogWindow.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        dialogWindow.setGravity(Gravity.CENTER)
    }

    /**
     * 是否占用会议桌 - 否
     */
    private fun onNoClick(view: View) {
        // Choosing No shows the location inputs again, but any text typed earlier is kept.
        tvIsSelectTable.text = "No"
        llShowTable.visibility = View.GONE
        tvLocation.visibility = View.VISIBLE
        etLocation.visibility = View.VISIBLE
        tvTips.text = "Once the meeting is confirmed, you will receive a system notification with the meeting place."
    }

    /**
     * 完成按钮点击事件
     */
    private fun onFinishClick(click: View.OnClickListener, view: View) {
        // Checks run in the order note, date, time, and the first failure shows a toast and keeps
        // the dialog open; the note is required only in request mode.
        if (isNeedText && getNote().isEmpty()) {
            ToastUtils.showShortToast("Please Enter personal note")
            return
        }
        if (selectedDate == "") {
            ToastUtils.showShortToast("Please select a new meeting time")
            return
        }
        if (selectedTime == "") {
            ToastUtils.showShortToast("Please select a new meeting time")
            return
        }
        // The callback runs before dismiss, so the caller can read the note, location, table flag
        // and selected date and time in its handler.
        click.onClick(view)
        tipsDialog.dismiss()
    }

    /**
     * 设置完成按钮点击回调
     */
    fun setOnFinishClick(click: View.OnClickListener): ChangeAppointmentDialog {
        // Without this call the Finish button has no listener; returning this allows chaining with
        // setTitle and show.
        tvFinish.setOnClickListener { view -> onFinishClick(click, view) }
        return this
    }

    /**
     * 构建日期时间树：将可用时间列表按日期分组为 [SchedulesTimeBean.DateList]
     *
     * @param list 可用时间列表
     */
    private fun initTimeList(list: ArrayList<SchedulesTimeBean.SchedulesTimeInfo>) {
        // Both lists are cleared so each load replaces the previous slots instead of adding to
        // them.
        dateList.clear()
        timesByDate.clear()
        // Distinct dates keep their order of first appearance. For example, entries dated A, B, A
        // give dateList [A, B]; timesByDate then has A with two times and B with one.
        for (schedulesTime in list) {
            if (!dateList.contains(schedulesTime.date)) {
                dateList.add(schedulesTime.date)
            }
        }
        dateList.forEach {
            val dateEntry = SchedulesTimeBean.DateList()
            dateEntry.date = it
            // Each distinct date rescans the whole list, so the work grows with the number of
            // dates times the number of entries.
            list.forEach { schedulesTime ->
                if (schedulesTime.date == it) {
                    dateEntry.time.add(schedulesTime)
                }
            }
            timesByDate.add(dateEntry)
        }
    }

    /**
     * 加载用户可约时间列表
     */
    private fun getUserDateInfo() {
        EnAppointmentCenter.getAppointmentTimes(infoId, userId).subscribe({
            // The slots fill the date and time pickers; failure or an empty result is reported.
            if (it.success() && it.data != null) initTimeList(ArrayList(it.data.flatMap { day -> day.meetings }))
            // A successful but empty result still reaches initTimeList, which leaves both lists
            // empty, and this toast is shown as well.
            if (!it.success() || it.data == null || it.data.size <= 0) {
                ToastUtils.showShortToast("No time at the moment")
            }
        }, { onError(it) })
    }

    /**
     * 异常处理
     */
    private fun onError(it: Throwable) {
        it.printStackTrace()
        // On failure the lists keep whatever an earlier load put in them.
        ToastUtils.showShortToast("error:${it.message}")
    }

    private fun onCloseClick(v: View) {
        tipsDialog.dismiss()
    }

    private fun onDateClick(v: View) {
        // A new picker is built on each click, opened on the distinct dates with the current date
        // marked.
        DateSelectDialog(context)
            .setDateCallBack(object : DateSelectDialog.DateCallBack {
                override fun onDateSelected(str: String) {
                    setSelectedDate(str)
                    tvDate.text = DateUtils.formatDate(getSelectedDate(), "yyyy-MM-dd")
                    // A new date clears the selected and displayed time, which belonged to the
                    // previously chosen date.
                    setSelectedTime("")
                    tvTime.text = ""
                }
            })
            .show(dateList, selectedDate)
    }

    private fun onTimeClick(v: View) {
        // Only times of the selected date are offered. For example, with dates A (09:00, 10:00)
        // and B (11:00) and A selected, the picker lists 09:00 and 10:00. With no date chosen, or
        // a date missing from the loaded slots, the list is empty.
        val timeList: ArrayList<String> = ArrayList()
        for (item in timesByDate) {
            if (selectedDate == item.date) {
                item.time.forEach { data ->
                    timeList.add(data.time)
                }
                // Dates in timesByDate are distinct, so the first match already holds every time
                // for that date.
                break
            }
        }

        DateSelectDialog(context).setDateCallBack(object : DateSelectDialog.DateCallBack {
            override fun onDateSelected(str: String) {
                setSelectedTime(str)
                tvTime.text = getSelectedTime()
            }
        }).show(timeList, selectedTime)
    }

    private fun onShowTableClick(v: View) {
        // Only reveals the Yes/No choice; picking either option hides it again.
        llShowTable.visibility = View.VISIBLE
    }

    /**
     * 是否占用会议桌 - 是
     */
    private fun onYesClick(v: View) {
        tvIsSelectTable.text = "Yes"
        llShowTable.visibility = View.GONE
        tvLocation.visibility = View.GONE
        etLocation.visibility = View.GONE
        // Clearing the location makes getLocation return an empty string once a conference table
        // is chosen.
        etLocation.setText("")
        tvTips.text = "Once the meeting is confirmed, you will receive a system notification with the meeting place. If no conference table is available at the specified time, you need to contact your meeting partner to determine a meeting place."
    }

    /**
     * 设置对话框标题
     *
     * @param title 标题文本
     */
    fun setTitle(title: String): ChangeAppointmentDialog {
        tvTitle.text = title
        return this
    }

    /**
     * 显示对话框
     *
     * @param isText 是否为发起约见（true=发起约见含文本，false=改约）
     * @param date 要改约的日期
     * @param time 要改约的时间
     * @param userName 目标用户名称
     * @param userId 目标用户ID
     */
    fun show(isText: Boolean = false, date: String = "", time: String = "", userName: String = "", userId: String = "") {
        // An empty userId keeps the one from the constructor or an earlier show, so the slot query
        // targets that user.
        if (userId != "") {
            this.userId = userId
        }

        this.isNeedText = isText

        // Request mode leaves selectedDate and selectedTime as they were. Reschedule mode
        // preselects the meeting's current date and time, so Finish passes validation without a
        // new choice.
        if (isText) {
            tvNote.visibility = View.VISIBLE
            etNote.visibility = View.VISIBLE
            tvTips.visibility = View.VISIBLE
            tvTitle.text = "To：$userName"
            tvFinish.text = "Send meeting request"
        } else {
            tvNote.visibility = View.GONE
            etNote.visibility = View.GONE
            tvTips.visibility = View.GONE
            tvTitle.text = "Reschedule"
            selectedDate = date
            selectedTime = time
            tvDate.text = DateUtils.formatDate(date, "yyyy-MM-dd")
            tvTime.text = time
            tvFinish.text = "Confirm"
        }
        // Slots are reloaded on every show, replacing dateList and timesByDate.
        getUserDateInfo()
        tipsDialog.show()
    }

    /**
     * 设置选中的日期
     *
     * @param date 日期字符串
     */
    fun setSelectedDate(date: String) {
        this.selectedDate = date
    }

    /**
     * 获取选中的日期
     *
     * @return 日期字符串
     */
    fun getSelectedDate(): String {
        return selectedDate
    }

    /**
     * 设置选中的时间
     *
     * @param time 时间字符串
     */
    fun setSelectedTime(time: String) {
        this.selectedTime = time
    }

    /**
     * 获取是否占用会议桌
     *
     * @return "1":是，"0":否
     */
    fun getTableFlag(): String {
        // The flag is read from the displayed text, so it is "1" only after onYesClick has set
        // "Yes"; any other text, including the layout's initial text, gives "0".
        return if (tvIsSelectTable.text == "Yes") "1" else "0"
    }

    /**
     * 获取用户输入的会议位置
     *
     * @return 位置文本
     */
    fun getLocation(): String {
        return etLocation.text.toString()
    }

    /**
     * 获取用户输入的备注
     *
     * @return 备注文本
     */
    fun getNote(): String {
        return etNote.text.toString()
    }

    /**
     * 获取选中的时间
     *
     * @return 时间字符串
     */
    fun getSelectedTime(): String {
        return selectedTime
    }

    private fun initView() {
        rootView.findViewById<ImageView>(R.id.ivClose).setOnClickListener { view ->
            onCloseClick(view)
        }
        tvTitle = rootView.findViewById(R.id.tvTitle)
        tvNote = rootView.findViewById(R.id.tvNote)
        etNote = rootView.findViewById(R.id.etNote)
        tvDate = rootView.findViewById(R.id.tvDate)
        tvTime = rootView.findViewById(R.id.tvTime)
        tvIsSelectTable = rootView.findViewById(R.id.tvIsSelectTable)
        tvLocation = rootView.findViewById(R.id.tvLocation)
        etLocation = rootView.findViewById(R.id.etLocation)

        tvTips = rootView.findViewById(R.id.tips)
        tvFinish = rootView.findViewById(R.id.tvFinish)
        tvYes = rootView.findViewById(R.id.tvYes)
        tvNo = rootView.findViewById(R.id.tvNo)

        llShowTable = rootView.findViewById(R.id.llShowTable)

        tvDate.setOnClickListener { view ->
            onDateClick(view)
        }
        tvTime.setOnClickListener { view ->
            onTimeClick(view)
        }
        tvIsSelectTable.setOnClickListener { view ->
            onShowTableClick(view)
        }
        tvYes.setOnClickListener { view ->
            onYesClick(view)
        }
        tvNo.setOnClickListener { view ->
            onNoClick(view)
        }
    }

}
