/*
 * Bottom dialog for picking a first letter, one industry and identity tabs (media, exhibitor,
 * speaker). The constructor builds both chip lists and the tab listeners before creating the
 * dialog. Creating the dialog starts a zipped request for industries and open-time settings, and
 * onData then shows or hides the letter section and fills the industry list. The selection lives
 * in the public fields letter, industry, identityTypes and allSpeakers. The adapters read these
 * fields when drawing highlights, tabs and item taps write them, and callers read them in the
 * confirm or reset callback. reset restores the defaults and redraws both lists.
 */
package app.appointment.reschedule

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import app.api.AppointmentApi
import app.binding.DialogFiltersBinding
import app.util.ColorUtil
import cn.lanlenix.en.R
import cn.lanlenix.en.meeting.activity.MeetingSession
import cn.lanlenix.en.meeting.model.BasicResult
import cn.lanlenix.en.meeting.model.IndustryTypeData
import cn.lanlenix.en.model.user.IndustryBean
import com.google.android.flexbox.FlexboxLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import rx.Observable

/**
 * 行业筛选
 *
 */

class IndustryFilterDialog(private val context: Context, infoId: Int) {

    private val infoId: String = infoId.toString()

    private var clickListener: View.OnClickListener? = null

    private lateinit var tipsDialog: Dialog
    private lateinit var rvIndustryAdapter: BaseQuickAdapter<IndustryBean.IndustryInfo, BaseViewHolder>

    /**
     * This list object is the adapter's data source and is passed again to setNewData, so filling
     * it in onData feeds the list directly.
     */
    private val industries = ArrayList<IndustryBean.IndustryInfo>()//行业列表
    private lateinit var rvAdapter: BaseQuickAdapter<String, BaseViewHolder>
    /**
     * Holds 28 chips: "ALL", A to Z, then "0-9". reset relies on index 0 being "ALL".
     */
    private val letterList = arrayListOf(
        "ALL",
        "A",
        "B",
        "C",
        "D",
        "E",
        "F",
        "G",
        "H",
        "I",
        "J",
        "K",
        "L",
        "M",
        "N",
        "O",
        "P",
        "Q",
        "R",
        "S",
        "T",
        "U",
        "V",
        "W",
        "X",
        "Y",
        "Z",
        "0-9"
    )

    private val binding = DialogFiltersBinding.inflate(LayoutInflater.from(context))

    //筛选选择的首字母
    var letter: String = "ALL"
    /**
     * An empty string means no industry is selected, after tapping the selected chip again; letter
     * behaves the same way.
     */
    var industry: String = "ALL"

    //将所选择的参团类型都添加至数组中
    var identityTypes = ArrayList<Int>()

    //默认为0，表示ALL；选中speaker时为2
    var allSpeakers: Int = 0

    /**
     * Adapters must exist before createDialog, because it starts loadIndustries, whose onData
     * calls rvIndustryAdapter.setNewData.
     */
    init {
        setupRecyclerViews()
        createDialog()
    }

    private fun createDialog() {

        tipsDialog = Dialog(context, R.style.InfoDetailBuyDialog).apply {
            setCancelable(true)
        }

        tipsDialog.setContentView(binding.root)
        // Full width, content height, anchored to the bottom of the screen.
        with(tipsDialog.window!!) {
            clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM)
            setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
            setGravity(Gravity.BOTTOM)
        }

        //获取所有行业选择
        loadIndustries()
    }

    /**
     * With no loaded industry, the industry falls back to "ALL". Otherwise the
     * industry resets to the first loaded name, not to the literal "ALL". letterList[0] is "ALL".
     */
    fun reset(text: String) {
        identityTypes.clear()
        industry = industries.firstOrNull()?.name ?: "ALL"
        letter = letterList[0]
        allSpeakers = 0
        // The -1 branch leaves identityTypes and allSpeakers alone, which is why they are cleared
        // above.
        toggleTab(-1)
        // Both adapters redraw, so convert repaints the highlight from the new letter and industry
        // values.
        rvAdapter.notifyDataSetChanged()
        rvIndustryAdapter.notifyDataSetChanged()
    }

    fun setOnConfirmListener(click: View.OnClickListener): IndustryFilterDialog {
        clickListener = click
        // The dialog is dismissed before the callback runs. The callback can then read letter,
        // industry, identityTypes and allSpeakers.
        binding.tvConfirm.setOnClickListener { v ->
            tipsDialog.dismiss()
            click.onClick(v)
        }
        return this
    }

    fun setOnResetListener(click: View.OnClickListener): IndustryFilterDialog {
        clickListener = click
        // The dialog is dismissed and the state reset before the callback runs, so the callback
        // sees the default values.
        binding.tvReset.setOnClickListener { v ->
            tipsDialog.dismiss()
            reset("")
            click.onClick(v)
        }
        return this
    }

    fun show() {
        tipsDialog.show()
    }

    /**
     * Each tab toggles on every click. Media (0) adds or removes code 5 in identityTypes, exhibitor
     * (1) code 2, and speaker (2) sets allSpeakers to 2 or 0. Any other position only clears the
     * three tab visuals.
     */
    private fun toggleTab(position: Int) {
        when (position) {
            0 -> {
                binding.tvMedia.isSelected = !binding.tvMedia.isSelected
                if (binding.tvMedia.isSelected) {
                    binding.tvMedia.setBackgroundColor(ColorUtil.parseColor("#1ad7000f"))
                    // The media tab owns identity code 5 and adds it only when switching on, so
                    // the list holds it at most once.
                    identityTypes.add(5)
                } else {
                    binding.tvMedia.setBackgroundColor(ColorUtil.parseColor("#F5F5F5"))
                    // Kotlin's MutableList.remove takes the element, so this removes the value 5,
                    // not the item at index 5.
                    identityTypes.remove(5)
                }

            }
            1 -> {
                binding.tvExhibitor.isSelected = !binding.tvExhibitor.isSelected
                if (binding.tvExhibitor.isSelected) {
                    binding.tvExhibitor.setBackgroundColor(ColorUtil.parseColor("#1ad7000f"))
                    identityTypes.add(2)
                } else {
                    binding.tvExhibitor.setBackgroundColor(ColorUtil.parseColor("#F5F5F5"))
                    identityTypes.remove(2)
                }

            }
            2 -> {//点了进行选择，再次点击进行取消选择
                binding.tvSpeaker.isSelected = !binding.tvSpeaker.isSelected
                if (binding.tvSpeaker.isSelected) {
                    binding.tvSpeaker.setBackgroundColor(ColorUtil.parseColor("#1ad7000f"))
                    allSpeakers = 2
                } else {
                    binding.tvSpeaker.setBackgroundColor(ColorUtil.parseColor("#F5F5F5"))
                    allSpeakers = 0
                }
            }
            else -> {
                // Reached from reset with -1. It clears the selection flags and colours of all
                // three tabs.
                binding.tvMedia.isSelected = false
                binding.tvExhibitor.isSelected = false
                binding.tvSpeaker.isSelected = false

                binding.tvMedia.setBackgroundColor(ColorUtil.parseColor("#F5F5F5"))
                binding.tvSpeaker.setBackgroundColor(ColorUtil.parseColor("#F5F5F5"))
                binding.tvExhibitor.setBackgroundColor(ColorUtil.parseColor("#F5F5F5"))
            }
        }
    }

    private fun loadIndustries() {
        AppointmentApi.run {
            // zip waits for both responses and calls onData once with the pair. The result itself
            // is ignored.
            Observable.zip(
                getIndustryChain(MeetingSession.infoId.toString()),
                getOpenTime(MeetingSession.infoId)
            ) { s1, s2 ->
                onData(s1, s2)
            }.subscribe { }
        }
    }

    private fun onData(data: IndustryTypeData, result: BasicResult) {
        // The letter caption and list are shown only when the open-time call succeeded and allows
        // first-letter selection. This can undo an earlier hideLetterViews call if the response
        // arrives later.
        if (result.success() && result.data.allow_first_letter_select) {
            binding.tvAz.visibility = View.VISIBLE
            binding.rvFirstLetter.visibility = View.VISIBLE
        } else {
            binding.tvAz.visibility = View.GONE
            binding.rvFirstLetter.visibility = View.GONE
        }
        // When the industry call fails, the current list stays unchanged.
        when (data.success()) {
            true -> {
                industries.clear()
                val data = data.data
                if (data != null && data.size > 0) {
                    data.forEach {
                        // Entries with an empty enIndustry are skipped, so no blank chip is shown.
                        if (it.enIndustry != "") {
                            industries.add(
                                IndustryBean.IndustryInfo(
                                    false,
                                    0,
                                    it.enIndustry
                                )
                            )
                        }
                    }
                }
                rvIndustryAdapter.setNewData(industries)
            }
            false -> {}
        }
    }

    /**
     * Hides the letter section on demand. A later onData may make it visible again.
     */
    fun hideLetterViews() {
        binding.rvFirstLetter.visibility = View.GONE
        binding.tvAz.visibility = View.GONE
    }

    private fun setupRecyclerViews() {
        binding.ivClose.setOnClickListener { tipsDialog.dismiss() }

        //列表形式，可以展示所有数据，具有回收机制
        rvIndustryAdapter = object :
            BaseQuickAdapter<IndustryBean.IndustryInfo, BaseViewHolder>(R.layout.item_first_letter, industries) {
            override fun convert(helper: BaseViewHolder, item: IndustryBean.IndustryInfo) {
                val tvIndustry = helper.getView(R.id.tvFirstLetter) as TextView
                tvIndustry.text = item.name
                // Exactly the chip whose name equals industry is highlighted. The value "ALL" or
                // "" highlights none, unless a loaded industry has that name.
                if (industry == item.name) {
                    tvIndustry.isSelected = true
                    tvIndustry.setBackgroundColor(ColorUtil.parseColor("#1ad7000f"))
                } else {
                    tvIndustry.isSelected = false
                    tvIndustry.setBackgroundColor(ColorUtil.parseColor("#F5F5F5"))
                }
            }
        }.apply {
            setOnItemClickListener { adapter, view, position ->
                val text = industries[position].name
                // Single-choice toggle: with industry "Retail", tapping "Retail" gives "" and
                // tapping "Energy" gives "Energy". The full redraw clears the old highlight.
                industry = if (industry.equals(text)) "" else text
                notifyDataSetChanged()
            }
        }
        binding.rvIndustry.apply {
            // The flexbox manager wraps the chips into rows instead of a single column.
            layoutManager = FlexboxLayoutManager(binding.rvIndustry.context)
            adapter = rvIndustryAdapter
        }

        rvAdapter = object :
            BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_first_letter, letterList) {
            override fun convert(helper: BaseViewHolder, item: String) {
                val tvFirstLetter1 = helper.getView(R.id.tvFirstLetter) as TextView
                tvFirstLetter1.text = item
                // The same highlight rule as the industry list, keyed on letter.
                if (letter == item) {
                    tvFirstLetter1.isSelected = true
                    tvFirstLetter1.setBackgroundColor(ColorUtil.parseColor("#1ad7000f"))
                } else {
                    tvFirstLetter1.isSelected = false
                    tvFirstLetter1.setBackgroundColor(ColorUtil.parseColor("#F5F5F5"))
                }
            }
        }.apply {
            setOnItemClickListener { _, _, position ->
                val text = letterList[position]
                // Tapping the selected letter clears it to ""; tapping another letter selects that
                // one.
                letter = if (letter == text) "" else text
                notifyDataSetChanged()
            }
        }
        binding.rvFirstLetter.apply {
            layoutManager = FlexboxLayoutManager(binding.rvFirstLetter.context)
            adapter = rvAdapter
        }

        // Tab views map to toggleTab indexes as media 0, exhibitor 1 and speaker 2, whatever order
        // the listeners are set in.
        binding.tvMedia.setOnClickListener { toggleTab(0) }
        binding.tvSpeaker.setOnClickListener { toggleTab(2) }
        binding.tvExhibitor.setOnClickListener { toggleTab(1) }
    }
}
