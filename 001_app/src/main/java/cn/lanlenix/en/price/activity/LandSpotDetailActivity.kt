/*
 * Shows a full-screen price chart for one product, with a tab strip that picks the time range
 * whose history AverageChart loads. onCreate inflates the binding, then runs initViews before
 * loadIntentData, because loadIntentData uses timeTabHelper and chartHelper, which initViews
 * creates. Both the starting tab from the intent and each later tab change copy currentRange into
 * beginTime/endTime and pass them, with the selected index, to loadHistory. When closed by the
 * close button or Back, the selected tab index is set as the activity result.
 */
package cn.lanlenix.en.price.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.WindowManager
import androidx.annotation.Keep
import cn.lanlenix.en.R
import cn.lanlenix.en.base.BaseActivity
import cn.lanlenix.en.model.product.PriceItem
import app.binding.ActLandSpotDetailBinding
import app.chart.price.AverageChart
import app.chart.price.TimeTabHelper
import app.util.ColorUtil

@Keep
class LandSpotDetailActivity : BaseActivity() {

    private lateinit var binding: ActLandSpotDetailBinding
    private lateinit var timeTabHelper: TimeTabHelper
    private lateinit var chartHelper: AverageChart

    private var productId: String? = ""
    private var productName: String? = ""
    private var beginTime: String = ""
    private var endTime: String = ""
    private var chartTag: String = ""
    private var chartMode: String = ""

    companion object {
        /**
         * 启动页面
         * @param selectedTabIndex 选中的 Tab 索引，默认 0
         */
        fun start(context: Context, productId: String, productName: String, selectedTabIndex: Int = 0) {
            // These extra keys must match the ones read in loadIntentData; the id key is the
            // lowercase "productid".
            val intent = Intent(context, LandSpotDetailActivity::class.java)
            intent.putExtra("productid", productId)
            intent.putExtra("productName", productName)
            intent.putExtra("selectedTabIndex", selectedTabIndex) // 传入当前选中的 Tab
            context.startActivity(intent)
        }
    }

    // 关闭页面时保存选中的 Tab索引
    private fun finishWithSelectedTab() {
        val resultIntent = Intent()
        // 使用 setResult 将选中的 Tab 索引返回给调用方
        resultIntent.putExtra("selectedTabIndex", timeTabHelper.getSelectedIndex())
        setResult(RESULT_OK, resultIntent)
        finish()
    }

    // 加载传入参数并初始化图表数据
    private fun loadIntentData() {
        // getStringExtra returns null when a key is missing, which is why these fields are
        // nullable; the title then shows no text.
        productId = intent.getStringExtra("productid")
        productName = intent.getStringExtra("productName")
        val selectedTabIndex = intent.getIntExtra("selectedTabIndex", 0) // 默认第0个

        binding.tagName.text = productName
        chartHelper.setProduct(productId, false)
        // The tab is selected before the range is read, so beginTime and endTime belong to the
        // restored tab; for example an index of 2 loads tab 2's range, and a missing extra falls
        // back to tab 0.
        timeTabHelper.selectTab(selectedTabIndex) // 恢复选中的 Tab

        beginTime = timeTabHelper.currentRange.beginTime
        endTime = timeTabHelper.currentRange.endTime
        chartHelper.loadHistory(beginTime, endTime, timeTabHelper.getSelectedIndex(), chartMode)
    }

    // 初始化主要控件和点击事件
    private fun initViews() {
        // 关闭按钮点击，返回上一页
        binding.ivClose.setOnClickListener {
            finishWithSelectedTab()
        }

        binding.tagName.setTextColor(
            ColorUtil.getColor(
                this,
                R.color.txt_black
            )
        )

        timeTabHelper = TimeTabHelper(binding.tabChart)
        timeTabHelper.setOnTabSelectedListener { position ->
            // 已选中当前 Tab，不再重复处理
            if (position == timeTabHelper.getSelectedIndex()) return@setOnTabSelectedListener
            timeTabHelper.selectTab(position)
            beginTime = timeTabHelper.currentRange.beginTime
            endTime = timeTabHelper.currentRange.endTime
            chartTag = "" // 重置为空字符串
            chartHelper.loadHistory(beginTime, endTime, timeTabHelper.getSelectedIndex(), chartMode)
        }


        chartHelper = AverageChart(
            this@LandSpotDetailActivity,
            binding.chart,
            ArrayList<PriceItem>(),
            false
        )
    }

    override fun onBackPressed() {
        // The result is set before super.onBackPressed runs, so it is in place when the activity
        // finishes.
        finishWithSelectedTab()
        super.onBackPressed()
    }

    // Activity 创建时初始化视图并加载数据
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )

        binding = ActLandSpotDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initViews()
        loadIntentData()
    }


    // Activity 销毁时释放图表资源
    override fun onDestroy() {
        super.onDestroy()
        chartHelper.destroy()
    }

}
