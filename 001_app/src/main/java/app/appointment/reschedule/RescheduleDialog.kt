/*
 * Builds and shows a modal dialog that either reschedules an existing appointment or sends a new
 * meeting request with a personal note. Construction inflates the layout, binds every widget and
 * creates the Dialog, in that order. Callers chain setTitle and setOnFinishClick, then call
 * bindAndShow. The date and time pickers read dateKeys and dateList, which buildDateList fills.
 * Their callbacks write back into selectedDate and selectedTime, which the finish button checks
 * before handing control to the caller.
 */
package app.appointment.reschedule

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.api.AppointmentApi
import app.util2.DateUtils
import app.util.ToastUtils
import cn.lanlenix.en.R
import cn.lanlenix.en.model.appointment.SchedulesTimeBean

class RescheduleDialog(
    private val context: Context,
    private val appointmentId: Int,
    private var userId: String = ""
) {

    /**
     * The view is inflated once, so every bindAndShow call reuses the same widgets and keeps
     * whatever text they already hold.
     */
    private val dialogView = LayoutInflater.from(context)
        .inflate(R.layout.dialog_change_appointment, null)
    /**
     * Assigned in setupDialog; the close button listener reads it only when clicked, so binding
     * views first is fine.
     */
    private lateinit var tipsDialog: Dialog
    /**
     * One entry per distinct date, holding that date's slots in input order; it stays aligned with
     * dateKeys.
     */
    private val dateList = ArrayList<SchedulesTimeBean.DateList>()
    private val dateKeys = ArrayList<String>()

    /**
     * An empty string means nothing is picked yet, and the finish handler rejects it.
     */
    var selectedDate = ""
    var selectedTime = ""

    /**
     * Set by bindAndShow; true selects request mode, where a note is required.
     */
    private var noteEnabled: Boolean = false

    /* ================= UI ================= */

    private lateinit var tvTitle: TextView
    private lateinit var tvNote: TextView
    private lateinit var etNote: EditText
    private lateinit var tvDate: TextView
    private lateinit var tvTime: TextView
    private lateinit var tvIsSelectTable: TextView
    private lateinit var tvLocation: TextView
    private lateinit var etLocation: EditText
    private lateinit var tips: TextView
    private lateinit var tvFinish: TextView
    private lateinit var tvYes: TextView
    private lateinit var tvNo: TextView
    private lateinit var llShowTable: LinearLayout

    /**
     * bindViews must run first because setupDialog and every public method use the lateinit
     * widgets it assigns.
     */
    init {
        bindViews()
        setupDialog()
    }

    /* ================= Public API ================= */

    fun setOnFinishClick(click: View.OnClickListener): RescheduleDialog {
        // Checks run in order (note, then date, then time). The first failure shows a toast and
        // returns without calling the caller's listener or dismissing.
        tvFinish.setOnClickListener {
            if (noteEnabled && getNote() == "") {
                ToastUtils.showShortToast("Please Enter personal note")
                return@setOnClickListener
            }

            if (selectedDate == "") {
                ToastUtils.showShortToast("Please select a new meeting time")
                return@setOnClickListener
            }

            if (selectedTime == "") {
                ToastUtils.showShortToast("Please select a new meeting time")
                return@setOnClickListener
            }

            // The caller's listener runs before dismissal, so it can still read getNote,
            // getLocation and the selected values.
            click.onClick(it)
            tipsDialog.dismiss()
        }
        return this
    }

    fun setTitle(title: String): RescheduleDialog {
        tvTitle.text = title
        return this
    }

    /**
     * 唯一主入口
     */
    fun bindAndShow(
        noteEnabled: Boolean = false,
        date: String = "",
        time: String = "",
        userName: String = "",
        userId: String = "",
    ) {
        // An empty argument keeps the userId from the constructor or an earlier call.
        if (!userId.equals(""))
            this.userId = userId
        this.noteEnabled = noteEnabled
        // Request mode leaves selectedDate and selectedTime untouched, so on a first show the user
        // must pick both. Reschedule mode prefills them from the arguments.
        if (noteEnabled) {
            tvNote.visibility = View.VISIBLE
            etNote.visibility = View.VISIBLE
            tips.visibility = View.VISIBLE

            tvTitle.text = "To：${userName}"
            tvFinish.text = "Send meeting request"
        } else {
            tvNote.visibility = View.GONE
            etNote.visibility = View.GONE
            tips.visibility = View.GONE

            tvTitle.text = "Reschedule"

            selectedDate = date
            selectedTime = time

            // The date argument is expected in yyyy-MM-dd form for this formatting.
            tvDate.text = DateUtils.formatMonthDayYear(date, "yyyy-MM-dd")
            tvTime.text = time

            tvFinish.text = "Confirm"
        }

        // The schedule request starts before the dialog appears.
        loadSchedules()
        tipsDialog.show()
    }

    /**
     * Groups slots by date. For input dates A, B, A with times t1, t2, t3, dateKeys becomes [A,
     * B], and A holds t1 and t3. An empty list just clears both collections. The nested scan costs
     * keys times slots.
     */
    fun buildDateList(list: ArrayList<SchedulesTimeBean.SchedulesTimeInfo>) {
        dateKeys.clear()
        dateList.clear()

        list.forEach {
            val date = it.date
            if (!dateKeys.contains(date)) {
                dateKeys.add(date)
            }
        }

        dateKeys.forEach { day ->
            val dateInfo = SchedulesTimeBean.DateList()
            dateInfo.date = day

            list.forEach {
                if (it.date == day) {
                    dateInfo.time.add(it)
                }
            }

            dateList.add(dateInfo)
        }
    }

    fun getSelectTableFlag(): String {
        // Returns "1" only when the label reads "Yes", as tvYes sets it. Any other label,
        // including the layout's initial text, gives "0".
        return if (tvIsSelectTable.text == "Yes") "1" else "0"
    }

    fun getLocation(): String {
        return etLocation.text.toString()
    }

    fun getNote(): String {
        return etNote.text.toString()
    }

    /**
     * 加载可用时间
     */
    fun loadSchedules() {
        AppointmentApi.getAppointmentTimeList(appointmentId, userId)
            .subscribe({
                // A failed response, null data or an empty list each produce the same toast.
                if (!it.success() || it.data == null || it.data.size <= 0) {
                    ToastUtils.showShortToast("No time at the moment")
                    return@subscribe
                }
            }, {
                // Transport errors are printed and shown with their message.
                it.printStackTrace()
                ToastUtils.showShortToast("error:${it.message}")
            })
    }

    /* ================= Bind ================= */

    fun bindViews() {

        dialogView.findViewById<ImageView>(R.id.ivClose).setOnClickListener {
            tipsDialog.dismiss()
        }

        tvTitle = dialogView.findViewById(R.id.tvTitle)
        tvNote = dialogView.findViewById(R.id.tvNote)
        etNote = dialogView.findViewById(R.id.etNote)
        tvDate = dialogView.findViewById(R.id.tvDate)
        tvTime = dialogView.findViewById(R.id.tvTime)
        tvIsSelectTable = dialogView.findViewById(R.id.tvIsSelectTable)
        tvLocation = dialogView.findViewById(R.id.tvLocation)
        etLocation = dialogView.findViewById(R.id.etLocation)
        tips = dialogView.findViewById(R.id.tips)
        tvFinish = dialogView.findViewById(R.id.tvFinish)
        tvYes = dialogView.findViewById(R.id.tvYes)
        tvNo = dialogView.findViewById(R.id.tvNo)
        llShowTable = dialogView.findViewById(R.id.llShowTable)

        // A new picker is built on every tap and offered the distinct dates with the current
        // choice.
        tvDate.setOnClickListener {
            DateSelectDialog(context)
                .setDateCallBack(DateSelectListener(this))
                .show(dateKeys, selectedDate)
        }

        tvTime.setOnClickListener {
            val timeList = ArrayList<String>()

            // Only the first matching date is used, since dateKeys holds each date once. With no
            // selected date, the time list is empty.
            for (dateItem in dateList) {
                if (selectedDate == dateItem.date) {
                    dateItem.time.forEach { time ->
                        timeList.add(time.time)
                    }
                    break
                }
            }

            DateSelectDialog(context)
                .setDateCallBack(TimeSelectListener(this))
                .show(timeList, selectedTime)
        }

        // Reveals the Yes/No chooser for a conference table.
        tvIsSelectTable.setOnClickListener {
            llShowTable.visibility = View.VISIBLE
        }
        // Choosing Yes hides the location field and clears it, so getLocation then returns an
        // empty string.
        tvYes.setOnClickListener {
            tvIsSelectTable.text = "Yes"

            llShowTable.visibility = View.GONE
            tvLocation.visibility = View.GONE
            etLocation.visibility = View.GONE
            etLocation.setText("")

            tips.text =
                "Once the meeting is confirmed, you will receive a system notification with " +
                        "the meeting place. If no conference table is available at the specified time, " +
                        "you need to contact your meeting partner to determine a meeting place."
        }

        // Choosing No shows the location field again but keeps any text already typed.
        tvNo.setOnClickListener {
            tvIsSelectTable.text = "No"

            llShowTable.visibility = View.GONE
            tvLocation.visibility = View.VISIBLE
            etLocation.visibility = View.VISIBLE

            tips.text =
                "Once the meeting is confirmed, " +
                        "you will receive a system notification with the meeting place."
        }
    }

    /* ================= Dialog ================= */

    fun setupDialog() {
        // Clearing FLAG_ALT_FOCUSABLE_IM lets the EditTexts raise the soft keyboard. The window
        // spans full width, wraps its height and is centered. window!! throws if the dialog has no
        // window.
        tipsDialog = Dialog(context, R.style.InfoDetailBuyDialog).apply {
            setCancelable(true)
            setContentView(dialogView)

            window!!.run {
                clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM)
                setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                setGravity(Gravity.CENTER)
            }
        }
    }

    /* ================= Callback ================= */

    class DateSelectListener(private val dialog: RescheduleDialog) :
        DateSelectDialog.DateCallBack {
        /**
         * Writes straight into the outer dialog's fields and widgets, keeping display and state in
         * step.
         */
        override fun onDateSelected(date: String) {
            dialog.selectedDate = date
            dialog.tvDate.text =
                DateUtils.formatMonthDayYear(dialog.selectedDate, "yyyy-MM-dd")
            // The shown and selected time are blanked so a time is picked again for the new date.
            dialog.selectedTime = ""
            dialog.tvTime.text = ""
        }
    }

    class TimeSelectListener(private val dialog: RescheduleDialog) :
        DateSelectDialog.DateCallBack {
        /**
         * Stores the picked string unchanged as the selected time.
         */
        override fun onDateSelected(time: String) {
            dialog.selectedTime = time
            dialog.tvTime.text = dialog.selectedTime
        }
    }
}
