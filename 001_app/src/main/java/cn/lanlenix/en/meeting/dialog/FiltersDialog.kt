/*
 * Shows a bottom-anchored filter sheet where the user picks one industry, one first letter and up
 * to three role chips, and exposes those choices as public fields. The constructor builds the
 * views and adapters first, then the dialog, then starts loading industries and the letter-filter
 * switch for the given code. Both chip adapters redraw purely from selectedIndustry and
 * selectedLetter, so a click handler changes the field and asks the adapter to rebind. The confirm
 * and reset buttons dismiss the sheet before calling the caller's listener, which then reads
 * selectedIds, selectedPosition, selectedIndustry and selectedLetter.
 */
package cn.lanlenix.en.meeting.dialog

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView

import cn.lanlenix.en.R
import cn.lanlenix.en.meeting.model.BasicResult
import cn.lanlenix.en.meeting.model.IndustryTypeData
import cn.lanlenix.en.model.user.IndustryBean.IndustryInfo
import cn.lanlenix.en.net.center.EnAppointmentCenter
import app.util.ColorUtil

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.google.android.flexbox.FlexboxLayoutManager

import app.binding.DialogFiltersBinding

import rx.Observable

/**
 * Callers build it, chain setOnConfirmListener and setOnResetListener, then call show(). Results
 * stay readable on the instance after it is dismissed.
 */
class FiltersDialog(private var context: Context, code: Int) {
    private var binding = DialogFiltersBinding.inflate(LayoutInflater.from(context))
    private lateinit var tipsDialog: Dialog

    /**
     * The constructor's Int kept as a string; getIndustryChain takes it as is and getOpenTime
     * parses it back, which cannot fail because it began as an Int.
     */
    private var code: String
    /**
     * Holds 2 while the speaker chip is selected and 0 otherwise; the speaker chip never adds to
     * selectedIds.
     */
    var selectedPosition = 0

    private var clickListener: View.OnClickListener? = null
    /**
     * Twenty-eight chip labels: "ALL", A to Z, then "0-9"; onLetterClick and reset index into this
     * list.
     */
    private val letters =
            arrayListOf(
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


    private lateinit var rvIndustryAdapter: BaseQuickAdapter<IndustryInfo, BaseViewHolder>
    private lateinit var rvAdapter: BaseQuickAdapter<String, BaseViewHolder>
    /**
     * The same list object backs rvIndustryAdapter, so updateFilters refills it in place.
     */
    private val industries = ArrayList<IndustryInfo>()
    // 选择的字母
    var selectedLetter = "ALL"
    // 选择的行业
    var selectedIndustry = "ALL"

    /**
     * Collects 5 while the media chip is on and 2 while the exhibitor chip is on; a value is added
     * only when its chip turns on, so it appears at most once.
     */
    var selectedIds: ArrayList<Int> = arrayListOf()

    /**
     * setupViews must run before setupDialog, because setupDialog starts the load whose result
     * calls rvIndustryAdapter.setNewData, and that lateinit adapter is created in setupViews.
     */
    init {
        this.code = code.toString()
        // 设置视图和点击事件
        setupViews()
        // 设置对话框
        setupDialog()
    }

    private fun setupDialog() {
        tipsDialog = Dialog(context, R.style.InfoDetailBuyDialog).apply {
            setCancelable(true)
            setContentView(binding.root)
            // A Dialog made with a context has a window at this point; the sheet spans the full
            // width, sizes to its content and sits at the bottom.
            window!!.let {
                it.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM)
                it.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                it.setGravity(android.view.Gravity.BOTTOM)
            }
        }

        checkFiltersLetters()
    }


    /**
     * Dismissing first means the listener runs with the sheet already closed, reading the
     * selections as they stand.
     */
    private fun onConfirmClick(click: View.OnClickListener, view: android.view.View) {
        tipsDialog.dismiss()
        click.onClick(view)
    }

    /**
     * reset runs before the listener, so the callback sees the default values and not the user's
     * last picks.
     */
    private fun onResetClick(click: View.OnClickListener, view: android.view.View) {
        tipsDialog.dismiss()
        // clear all filters
        reset("")
        click.onClick(view)
    }

    /**
     * 0 is the media chip, 1 the exhibitor chip, 2 the speaker chip; any other value only clears
     * the three chips' look and selected flags. The first background string marks a selected chip,
     * the second an unselected one.
     */
    private fun toggleSelection(i: Int) {
        if (i == 0) {
            binding.tvMedia.isSelected = !binding.tvMedia.isSelected
            if (binding.tvMedia.isSelected) {
                binding.tvMedia.setBackgroundColor(ColorUtil.parseColor("#301E5F87"))
                // add to list
                selectedIds.add(5)
            } else {
                // On ArrayList<Int>, remove(5) removes the value 5, not the item at index 5.
                binding.tvMedia.setBackgroundColor(ColorUtil.parseColor("#F5F5F5"))
                // remove from list
                selectedIds.remove(5)
            }
        } else if (i == 1) {
            binding.tvExhibitor.isSelected = !binding.tvExhibitor.isSelected
            if (binding.tvExhibitor.isSelected) {
                binding.tvExhibitor.setBackgroundColor(ColorUtil.parseColor("#301E5F87"))
                // add to list
                selectedIds.add(2)
            } else {
                binding.tvExhibitor.setBackgroundColor(ColorUtil.parseColor("#F5F5F5"))
                // remove from list
                selectedIds.remove(2)
            }
        } else if (i == 2) {
            binding.tvSpeaker.isSelected = !binding.tvSpeaker.isSelected
            if (binding.tvSpeaker.isSelected) {
                binding.tvSpeaker.setBackgroundColor(ColorUtil.parseColor("#301E5F87"))
                selectedPosition = 2
            } else {
                binding.tvSpeaker.setBackgroundColor(ColorUtil.parseColor("#F5F5F5"))
                selectedPosition = 0
            }
        } else {
            // reset
            binding.tvMedia.isSelected = false
            binding.tvExhibitor.isSelected = false
            binding.tvSpeaker.isSelected = false
            binding.tvMedia.setBackgroundColor(ColorUtil.parseColor("#F5F5F5"))
            binding.tvSpeaker.setBackgroundColor(ColorUtil.parseColor("#F5F5F5"))
            binding.tvExhibitor.setBackgroundColor(ColorUtil.parseColor("#F5F5F5"))
        }
    }

    private fun checkFiltersLetters() {

        // Both requests use the meeting's info id given to the dialog; the open time takes it as a
        // number.
        val industryChain = EnAppointmentCenter.getIndustryChain(code)
        val openTime = EnAppointmentCenter.getOpenTime(code.toInt())

        // The zip waits for both requests and updates the filters once; the error handler is
        // empty, so a failure leaves the sheet's chips as they were.
        Observable.zip(industryChain, openTime) { industryType, openTime ->
                    // 设置筛选器
                    updateFilters(industryType, openTime)
                }
                .subscribe({}, {})
    }

    /**
     * The letter row shows only when the open-time request succeeds and its data allows
     * first-letter selection; if the industry request fails, the old industry list stays.
     */
    private fun updateFilters(industryType: IndustryTypeData, openTime: BasicResult) {

        // hide letters by openTime
        if (!openTime.success() || !openTime.data.allow_first_letter_select) {
            binding.tvAz.visibility = android.view.View.GONE
            binding.rvFirstLetter.visibility = android.view.View.GONE
        } else {
            binding.tvAz.visibility = android.view.View.VISIBLE
            binding.rvFirstLetter.visibility = android.view.View.VISIBLE
        }

        if (industryType.success()) {
            industries.clear()
            if (industryType.data != null && industryType.data.size > 0) {
                for (industry in industryType.data) {
                    // Entries with an empty English name are skipped, so three entries with one
                    // empty name give two chips.
                    if(industry.enIndustry == "") {
                        continue
                    }
                    industries.add(IndustryInfo(false, 0,
                        industry.enIndustry))
                }
            }
            rvIndustryAdapter.setNewData(industries)
        }
    }

    private fun onCloseClick(view: android.view.View) { tipsDialog.dismiss() }

    private fun onIndustryClick(
            adapter: BaseQuickAdapter<*, *>,
            view: android.view.View,
            position: Int
    ) {
        // Tapping the chosen industry again sets the field to "" rather than "ALL". Example: with
        // "Energy" selected, tapping "Energy" gives "", and tapping it once more gives "Energy".
        selectedIndustry = if (selectedIndustry == industries[position].name) "" else industries[position].name
        rvIndustryAdapter.notifyDataSetChanged()
    }

    private fun onLetterClick(adapter: BaseQuickAdapter<*, *>, view: android.view.View, position: Int) {
        // Same toggle as the industry row: tapping "B" twice leaves selectedLetter as "".
        selectedLetter = if (selectedLetter == letters[position]) "" else letters[position]
        rvAdapter.notifyDataSetChanged()
    }

    private fun onFirstOptionClick(view: android.view.View) { toggleSelection(0) }

    /**
     * The second option maps to the speaker chip and the third to the exhibitor chip, so button
     * order and toggleSelection indexes differ.
     */
    private fun onSecondOptionClick(view: android.view.View) { toggleSelection(2) }

    private fun onThirdOptionClick(view: android.view.View) { toggleSelection(1) }

    /**
     * Clears the state fields first, then toggleSelection(-1) resets only the visuals. This reads
     * industries[0], falling back to "ALL" when no industry is loaded. The new defaults come from
     * index 0 of each list, so letters[0] gives "ALL".
     */
    fun reset(text: String) {
        selectedIds.clear()
        selectedIndustry = industries.getOrNull(0)?.name ?: "ALL"
        selectedLetter = letters[0]
        selectedPosition = 0
        toggleSelection(-1)
        rvAdapter.notifyDataSetChanged()
        rvIndustryAdapter.notifyDataSetChanged()
    }

    /**
     * Returns this for chaining; each call replaces the confirm button's click handler.
     */
    fun setOnConfirmListener(click: View.OnClickListener): FiltersDialog {
        clickListener = click
        binding.tvConfirm.setOnClickListener { view -> onConfirmClick(click, view) }
        return this
    }

    fun setOnResetListener(click: View.OnClickListener): FiltersDialog {
        clickListener = click
        binding.tvReset.setOnClickListener { view -> onResetClick(click, view) }
        return this
    }

    /**
     * The dialog already exists from the constructor, so this can be called right away, even
     * before the load finishes.
     */
    fun show() { tipsDialog.show() }

    /**
     * A later load result can show the letter row again, since updateFilters sets it visible when
     * letters are allowed.
     */
    fun hideLetters() {
        binding.rvFirstLetter.visibility = android.view.View.GONE
        binding.tvAz.visibility = android.view.View.GONE
    }


    fun setupViews() {
        binding.ivClose.setOnClickListener { view ->
            onCloseClick(view)
        }

        // Before any reset, selectedIndustry is "ALL", so no industry chip is highlighted unless
        // one is named exactly "ALL".
        rvIndustryAdapter = object : BaseQuickAdapter<IndustryInfo, BaseViewHolder>(R.layout.item_first_letter, industries) {
            override fun convert(helper: BaseViewHolder, item: IndustryInfo) {
                val textView = helper.getView(R.id.tvFirstLetter) as TextView
                textView.text = item.name
                if (selectedIndustry == item.name) {
                    textView.isSelected = true
                    textView.setBackgroundColor(ColorUtil.parseColor("#301E5F87"))
                } else {
                    textView.isSelected = false
                    textView.setBackgroundColor(ColorUtil.parseColor("#F5F5F5"))
                }
            }
        }
        rvIndustryAdapter.setOnItemClickListener { adapter, view, position -> onIndustryClick(adapter, view, position) }
        binding.rvIndustry.layoutManager = FlexboxLayoutManager(binding.rvIndustry.context)
        binding.rvIndustry.adapter = rvIndustryAdapter
        // The letters list never changes, so this adapter's data is fixed; only the highlight
        // changes as selectedLetter changes.
        rvAdapter = object : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_first_letter, letters) {
            override fun convert(helper: BaseViewHolder, item: String) {
                val textView = helper.getView(R.id.tvFirstLetter) as TextView
                textView.text = item
                if (selectedLetter == item) {
                    textView.isSelected = true
                    textView.setBackgroundColor(ColorUtil.parseColor("#301E5F87"))
                } else {
                    textView.isSelected = false
                    textView.setBackgroundColor(ColorUtil.parseColor("#F5F5F5"))
                }
            }
        }
        rvAdapter.setOnItemClickListener { adapter, view, position -> onLetterClick(adapter, view, position) }
        binding.rvFirstLetter.layoutManager = FlexboxLayoutManager(binding.rvFirstLetter.context)
        binding.rvFirstLetter.adapter = rvAdapter

        // The listeners are wired in the order media, speaker, exhibitor, matching the option
        // handlers above.
        binding.tvMedia.setOnClickListener { view -> onFirstOptionClick(view) }
        binding.tvSpeaker.setOnClickListener { view -> onSecondOptionClick(view) }
        binding.tvExhibitor.setOnClickListener { view -> onThirdOptionClick(view) }
    }
}
