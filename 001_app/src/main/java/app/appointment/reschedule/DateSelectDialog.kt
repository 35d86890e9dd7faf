/*
 * Shows a bottom sheet that lists date strings and reports the one the user taps. The constructor
 * wires the list in setupRecyclerView and then builds the dialog in setupDialog. show() stores the
 * current date for highlighting before it loads the list. A tap dismisses the sheet and passes the
 * chosen string to the DateCallBack, but only when a callback has been set.
 */
package app.appointment.reschedule

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.WindowManager
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.util2.DateUtils
import app.util.ScreenshotUtils
import cn.lanlenix.en.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class DateSelectDialog(private val context: Context) {

    private var callback: DateCallBack? = null
    /**
     * Inflated without a parent and later used as the dialog's content view.
     */
    private val view = LayoutInflater.from(context).inflate(R.layout.dialog_date_selector, null)
    private lateinit var dateSelectDialog: Dialog

    private lateinit var rvDate: RecyclerView

    private lateinit var dateAdapter: BaseQuickAdapter<String, BaseViewHolder>

    /**
     * Each item is compared with this value to colour the current choice; show() sets it before
     * loading data.
     */
    var selectedDate = ""

    init {
        setupRecyclerView()
        setupDialog()
    }

    fun setupRecyclerView() {

        view.findViewById<TextView>(R.id.tvClose).setOnClickListener {
            dateSelectDialog.dismiss()
        }

        rvDate = view.findViewById(R.id.rvDate)
        // 初始化适配器
        dateAdapter = object : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_date) {
            override fun convert(helper: BaseViewHolder, item: String) {
                val tvDate = helper.getView<TextView>(R.id.tvDate)
                // Strings longer than 5 characters are parsed as "yyyy-MM-dd" and reformatted;
                // shorter ones are shown as they are.
                if (item.length > 5) {
                    tvDate.text = DateUtils.formatMonthDayYear(item, "yyyy-MM-dd")
                } else
                    tvDate.text = item
                // The item equal to selectedDate is drawn in red and every other item in the
                // normal text colour.
                tvDate.setTextColor(
                    if (selectedDate == item) context.resources.getColor(R.color.red_ff0000) else (context.resources.getColor(
                        R.color.c_4D5E75
                    ))
                )
            }
        }
        // Without a callback, tapping an item does nothing and the sheet stays open.
        dateAdapter.setOnItemClickListener { adapter, view, position ->
            if (callback != null) {
                dateSelectDialog.dismiss()
                callback?.onDateSelected(dateAdapter.data[position])
            }
        }

        // 设置RecyclerView
        rvDate.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = dateAdapter
        }

    }

    fun setupDialog() {
        dateSelectDialog = Dialog(context, R.style.InfoDetailBuyDialog).apply {
            setCancelable(true)
            setContentView(view)
            window!!.apply {
                clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM)
                // The height is one third of the second value from getScreenSize; for example,
                // 2400 gives 800.
                setLayout(
                    WindowManager.LayoutParams.MATCH_PARENT,
                    ScreenshotUtils.getScreenSize(this@DateSelectDialog.context)[1] / 3
                )
                setGravity(Gravity.BOTTOM)
            }
        }


    }


    /**
     * Returns this so it can be chained with show().
     */
    fun setDateCallBack(dateCallBack: DateCallBack): DateSelectDialog {
        callback = dateCallBack
        return this
    }

    /**
     * selectedDate is set before setNewData, so the binding in convert already sees the new
     * highlight.
     */
    fun show(date: ArrayList<String>, currentDate: String) {
        selectedDate = currentDate
        dateAdapter.setNewData(date)
        dateSelectDialog.show()
    }


    interface DateCallBack {

        fun onDateSelected(date: String)
    }

}
