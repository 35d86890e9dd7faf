/*
 * Shows an about page with two horizontal office pickers, a details panel under each, and a text
 * block with two tappable site links. Each picker's adapter takes names from one list and icons
 * from a parallel list, and highlights the row whose position equals a selected-index field. A tap
 * stores the new index, redraws that picker and copies the entries at that index from the parallel
 * detail lists into the panel's text views. setupMainOffices builds both pickers, shows index 0 in
 * each to match the fields' starting value, then builds the linked text. onCreate sets the content
 * view from binding before calling it.
 */
package cn.lanlenix.en.me.activity

import android.os.Bundle
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import cn.lanlenix.en.R
import cn.lanlenix.en.base.BaseActivity
import cn.lanlenix.en.base.WebSmmActivity
import cn.lanlenix.en.view.other.DividerItemDecoration
import cn.lanlenix.en.view.other.TitleView
import app.util.ColorUtil
import app.binding.AboutSmmBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import app.util2.ScreenUtils
import app.util.SpanBuilder

class AboutSmmActivity : BaseActivity() {

    /**
     * Selected positions in the main and regional pickers. Both start at 0, matching the
     * showMainOffice(0) and showRegionalOffice(0) calls during setup.
     */
    private var mainSelected = 0
    private var regionalSelected = 0

    private lateinit var mainOfficeAdapter: BaseQuickAdapter<String, BaseViewHolder>
    private lateinit var regionalOfficeAdapter: BaseQuickAdapter<String, BaseViewHolder>

    /**
     * Inflated on first use, which is the setContentView call in onCreate; later reads reuse the
     * same binding.
     */
    val binding: AboutSmmBinding by lazy { createBinding() }

    private fun createBinding(): AboutSmmBinding = AboutSmmBinding.inflate(layoutInflater)


    /**
     * Regional picker names. cities, addresses, emails and cityIcons are read at the same index,
     * so all four need the same length and order, seven entries each now; a shorter list throws
     * IndexOutOfBoundsException when that row is drawn or selected.
     */
    private val cities: ArrayList<String> =
        arrayListOf(
            "Yantai",
            "Beijing",
            "Hangzhou",
            "Chengdu",
            "Foshan",
            "Shenzhen",
            "Xi 'an",
        )


    private val addresses = arrayListOf(
        "Room 101, No. 1 Sample Road, Example District",
        "Room 102, No. 2 Sample Road, Example District",
        "Room 103, No. 3 Sample Road, Example District",
        "Room 104, No. 4 Sample Road, Example District",
        "Room 105, No. 5 Sample Road, Example District",
        "Room 106, No. 6 Sample Road, Example District",
        "Room 107, No. 7 Sample Road, Example District",
    )
    private val emails = arrayListOf(
        "service@company.example",
        "service@company.example",
        "service@company.example",
        "service@company.example",
        "service@company.example",
        "service@company.example",
        "service@company.example",
    )


    private val cityIcons =
        arrayListOf(
            R.mipmap.ic_yantai,
            R.mipmap.ic_beijing,
            R.mipmap.ic_hangzhou,
            R.mipmap.ic_chengdu,
            R.mipmap.ic_foshan,
            R.mipmap.ic_shenzhen,
            R.mipmap.ic_xian,
        )


    /**
     * Main picker names, paired by index with countryAddresses, countryEmails, landlines, mobiles
     * and countryIcons. All six hold eight entries and must stay aligned; selecting position 2,
     * for example, shows entry 2 of each.
     */
    private val countries =
        arrayListOf(
            "Shanghai",
            "London",
            "Jakarta",
            "Kuala Lumpur",
            "Seoul",
            "Lusaka",
            "Ho Chi Minh City",
            "Singapore",
        )


    private val countryAddresses = arrayListOf(
        "Suite 201, No. 11 Example Street, Sample City",
        "Suite 202, No. 12 Example Street, Sample City",
        "Suite 203, No. 13 Example Street, Sample City",
        "Suite 204, No. 14 Example Street, Sample City",
        "Suite 205, No. 15 Example Street, Sample City",
        "Suite 206, No. 16 Example Street, Sample City",
        "Suite 207, No. 17 Example Street, Sample City",
        "Suite 208, No. 18 Example Street, Sample City",
    )
    private val countryEmails = arrayListOf(
        "service@company.example",
        "service@company.example",
        "service@company.example",
        "service@company.example",
        "service@company.example",
        "service@company.example",
        "service@company.example",
        "service@company.example",
    )

    private val landlines = arrayListOf(
        "+00 000 0000 0000",
        "+00 000 0000 0000",
        "+00 000 0000 0000",
        "+00 000 0000 0000",
        "+00 000 0000 0000",
        "+00 000 0000 0000",
        "+00 000 0000 0000",
        "+00 000 0000 0000",
    )

    private val mobiles = arrayListOf(
        "+00 000 0000 0001",
        "+00 000 0000 0001",
        "+00 000 0000 0001",
        "+00 000 0000 0001",
        "+00 000 0000 0001",
        "+00 000 0000 0001",
        "+00 000 0000 0001",
        "+00 000 0000 0001",
    )

    private val countryIcons = arrayListOf(
        R.mipmap.ic_shang_hai,
        R.mipmap.ic_london,
        R.mipmap.ic_jakarta,
        R.mipmap.ic_kuala,
        R.mipmap.ic_seoul,
        R.mipmap.ic_lusaka,
        R.mipmap.ic_ho_chi_min,
        R.mipmap.ic_singapore,
    )

    private fun setupEmpty() {

    }


    private fun setupMainOffices() {

        binding.vTitle.setTitle("About Us")
            .setLeftVisible(false)
            .setRightVisible(false)
            .setListener(object : TitleView.OnTitleButtonClickListener {
                override fun onLeftClick(v: View?) {
                    finish()
                }

                override fun onRightClick(v: View?) {
                }
            })

        mainOfficeAdapter = object : BaseQuickAdapter<String, BaseViewHolder>(
            R.layout.item_smm_office,
            countries
        ) {
            override fun convert(helper: BaseViewHolder, item: String) {
                helper.setText(R.id.tvCountry, item)
                // The icon comes from countryIcons at the row's layout position, not from item, so
                // the order of countries and countryIcons must match.
                helper.setImageResource(R.id.ivCountry, countryIcons[helper.layoutPosition])
                val ivSelect = helper.getView<ImageView>(R.id.ivSelect)
                // Both branches set color and visibility because row views are reused. INVISIBLE
                // keeps the tick's space, so rows keep their size when the selection moves.
                if (mainSelected == helper.layoutPosition) {
                    helper.setTextColor(
                        R.id.tvCountry,
                        resources.getColor(R.color.s_D7000F)
                    )
                    ivSelect.visibility = View.VISIBLE
                } else {
                    helper.setTextColor(
                        R.id.tvCountry,
                        ColorUtil.getColor(this@AboutSmmActivity, R.color.txt_black)
                    )
                    ivSelect.visibility = View.INVISIBLE
                }
            }
        }
        // The click position is the adapter index into countries and goes straight to the
        // selection handler.
        mainOfficeAdapter.setOnItemClickListener { adapter, view, position ->
            onMainOfficeSelected(position)
        }


        // setDividerSize receives pixels, converted here from 14dp.
        binding.rvMainOffice.addItemDecoration(
            DividerItemDecoration(this, LinearLayoutManager.HORIZONTAL).setColor(
                ColorUtil.getColor(
                    this,
                    R.color.bg_color_1
                )
            ).setDividerSize(ScreenUtils.dpToPx(this, 14f))
        )

        binding.rvMainOffice.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.rvMainOffice.adapter = mainOfficeAdapter



        regionalOfficeAdapter = object : BaseQuickAdapter<String, BaseViewHolder>(
            R.layout.item_smm_office,
            cities
        ) {
            override fun convert(helper: BaseViewHolder, item: String) {
                helper.setText(R.id.tvCountry, item)
                // Same pattern as the main picker: cityIcons must stay index-aligned with cities.
                helper.setImageResource(R.id.ivCountry, cityIcons[helper.layoutPosition])
                val ivSelect = helper.getView<ImageView>(R.id.ivSelect)
                if (regionalSelected == helper.layoutPosition) {
                    helper.setTextColor(
                        R.id.tvCountry,
                        resources.getColor(R.color.s_D7000F)
                    )
                    ivSelect.visibility = View.VISIBLE
                } else {
                    helper.setTextColor(
                        R.id.tvCountry,
                        ColorUtil.getColor(this@AboutSmmActivity, R.color.txt_black)
                    )
                    ivSelect.visibility = View.INVISIBLE
                }
            }
        }
        regionalOfficeAdapter.setOnItemClickListener { adapter, view, position ->
            onRegionalOfficeSelected(position)
        }

        binding.rvRegionalOffice.addItemDecoration(
            DividerItemDecoration(this, LinearLayoutManager.HORIZONTAL).setColor(
                ColorUtil.getColor(
                    this,
                    R.color.bg_color_1
                )
            ).setDividerSize(ScreenUtils.dpToPx(this, 14f))
        )

        binding.rvRegionalOffice.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.rvRegionalOffice.adapter = regionalOfficeAdapter


        // Fills both detail panels for position 0, so they agree with the rows highlighted before
        // any tap.
        showMainOffice(0)
        showRegionalOffice(0)

        val spanBuilder = SpanBuilder.from(
            resources.getString(R.string.new_about_smm_content)
        )

        // Each clickable span opens the in-app web page for its site. updateDrawState first
        // applies the default link look, then swaps in the highlight color and drops the default
        // underline.
        spanBuilder.clickableOf(object : ClickableSpan() {
            override fun onClick(widget: View) {
                WebSmmActivity.launch(this@AboutSmmActivity, "www.site-a.example")
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = ColorUtil.getColorRes(R.color.s_D7000F)
                ds.isUnderlineText = false
            }
        }, "www.site-a.example")
        // The underline is requested here through underlineOf, because updateDrawState above
        // switches off the clickable span's own underline.
        spanBuilder.underlineOf("www.site-a.example")

        spanBuilder.clickableOf(object : ClickableSpan() {
            override fun onClick(widget: View) {
                WebSmmActivity.launch(this@AboutSmmActivity, "www.site-b.example")
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = ColorUtil.getColorRes(R.color.s_D7000F)
                ds.isUnderlineText = false
            }
        }, "www.site-b.example")
        spanBuilder.underlineOf("www.site-b.example")

        binding.tvAbout.text = spanBuilder.getSpannable()
        // Without LinkMovementMethod the TextView does not pass taps to ClickableSpan regions.
        binding.tvAbout.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * The index is updated before notifyDataSetChanged, so every rebound row compares against the
     * new selection and the highlight moves from the old row to the tapped one. The panel is
     * refreshed after that.
     */
    private fun onMainOfficeSelected(position: Int) {
        mainSelected = position
        mainOfficeAdapter.notifyDataSetChanged()
        showMainOffice(position)

    }

    /**
     * Same flow for the regional picker, bounded by the seven-entry city lists.
     */
    private fun onRegionalOfficeSelected(position: Int) {
        regionalSelected = position
        regionalOfficeAdapter.notifyDataSetChanged()
        showRegionalOffice(position)

    }

    /**
     * Reads index i from the main lists; i must be below eight or an IndexOutOfBoundsException is
     * thrown.
     */
    fun showMainOffice(i: Int) {
        binding.tvCountryName.text = countries[i]
        binding.tvLocation.text = countryAddresses[i]
        binding.tvEmail.text = countryEmails[i]
        binding.tvCall.text = landlines[i]
        binding.tvPhone.text = mobiles[i]
    }

    /**
     * Reads index i from cities, addresses and emails; the regional panel has no phone fields.
     */
    fun showRegionalOffice(i: Int) {
        binding.tvRegionalCountryName.text = cities[i]
        binding.tvRegionalLocation.text = addresses[i]
        binding.tvRegionalEmail.text = emails[i]
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The content view is set from binding before setupMainOffices touches its views, and the
        // lazy binding makes both use one inflated layout.
        setContentView(binding.root)

        setupMainOffices()
        setupEmpty()

    }

}
