/*
 * Binds each search-result ProductInfo to a row. Each row shows the product name with the current
 * keyword highlighted, an optional code row, a divider hidden on the last row, and badges for main
 * or delayed futures. A tap goes through openDetailPage. That method sends a logged-in user to one
 * of four detail screens, chosen from futuresType and priceType, and anyone else to sign-in after
 * logging an event. showCardBackground and keyword are read on every bind, so set them before rows
 * are bound.
 */
package app.search

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.util.EventTracker
import app.util.SpanBuilder
import app.util.UserSession
import cn.lanlenix.en.R
import cn.lanlenix.en.me.login.MeSignInActivity
import cn.lanlenix.en.model.product.ProductInfo
import cn.lanlenix.en.price.activity.ExchangeRateDetailActivity
import cn.lanlenix.en.price.activity.FutureDetailsActivity
import cn.lanlenix.en.price.activity.PriceDetailActivity
import cn.lanlenix.en.price.activity.SmmIndexDetailActivity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import app.util.ColorUtil

class SearchPriceAdapter() :
    BaseQuickAdapter<ProductInfo, BaseViewHolder>(R.layout.item_search_price) {
    /**
     * When true, rows get card padding and a rounded or flat background based on their position.
     * The setter only stores the value, so rows already on screen keep their look until they are
     * bound again.
     */
    var showCardBackground = false
        set(value) {
            field = value
        }

    /**
     * The text to highlight in product names. The empty default leaves names plain.
     */
    var keyword = ""

    public override fun convert(helper: BaseViewHolder, item: ProductInfo) {
        val mClData: LinearLayout = helper.getView(R.id.clData)
        val mLlLocation: LinearLayout = helper.getView(R.id.llLocation)
        val mIvLocation: ImageView = helper.getView(R.id.ivLocation)
        val mTvLocation: TextView = helper.getView(R.id.tvLocation)
        val tvProductName: TextView = helper.getView(R.id.tvProductName)
        val line: View = helper.getView(R.id.line1)
        val mIvFutureMain: ImageView = helper.getView(R.id.ivFutureMain)
        val mIvFutureDelay: ImageView = helper.getView(R.id.ivFutureDelay)

        // Position 0 gets the top-rounded shape, the last position gets the bottom-rounded one,
        // and every other row gets a flat colour. With a single row, position 0 is matched first,
        // so that row gets only the top shape. When the flag is false, padding and background are
        // not touched here.
        if (showCardBackground){

            // setPadding takes raw pixels, not dp.
            mClData.setPadding(48,60,48,0)
            when (helper.layoutPosition) {
                0 -> {
                    mClData.setBackgroundDrawable(ColorUtil.getDrawable(mContext, R.drawable.shape_white_8_top))
                }
                data.size - 1 -> {
                    mClData.setBackgroundDrawable(ColorUtil.getDrawable(mContext, R.drawable.shape_white_8_bottom))
                }
                else -> {
                    mClData.setBackgroundColor(ColorUtil.getColor(mContext, R.color.bg_ff_1a))
                }
            }
        }

        // The listener captures this bind's item, so a rebound row opens the product it now shows.
        mClData.setOnClickListener {
            openDetailPage(item, this)
        }
        if (keyword.isNotEmpty()) {
            tvProductName.text = SpanBuilder.from(item.productName)
                .foregroundColorAll(mContext.getColor(R.color.s_D7000F), keyword)
                .getSpannable()
        } else {
            tvProductName.text = item.productName
        }
        // An empty product code hides the whole location row rather than showing an empty label.
        if (item.productCode != "") {
            mTvLocation.text = item.productCode
            mLlLocation.visibility = View.VISIBLE
        } else {
            mLlLocation.visibility = View.GONE
        }
        // INVISIBLE, unlike GONE, keeps the space the divider takes on the last row.
        if (helper.layoutPosition == data.size - 1) {
            line.visibility = View.INVISIBLE
        } else {
            line.visibility = View.VISIBLE
        }
        // Both badges are reset first because a reused row view may still show badges from an
        // earlier item. Only futures (non-empty futuresType) can show them again. The main badge
        // needs isMainInstrumentId, the delay badge needs delay above zero, and both show when
        // both hold.
        mIvFutureMain.visibility = View.GONE
        mIvFutureDelay.visibility = View.GONE
        if (item.futuresType != "") {
            if (item.isMainInstrumentId && item.delay > 0) {
                mIvFutureMain.visibility = View.VISIBLE
                mIvFutureDelay.visibility = View.VISIBLE
            } else if (item.isMainInstrumentId) {
                mIvFutureMain.visibility = View.VISIBLE
            } else if (item.delay > 0) {
                mIvFutureDelay.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Branches are checked in order, so a non-empty futuresType opens the futures screen whatever
     * priceType holds. Otherwise priceType 13, 14 or 17 opens the index screen, 15 opens the
     * exchange-rate screen, and any other value opens the general price screen, each with
     * productId and productName. A user who is not logged in gets no detail screen: an event
     * naming the product is sent and the sign-in screen opens instead.
     */
    private fun openDetailPage(productsBean: ProductInfo, mAdapter: SearchPriceAdapter) {
        if (UserSession.isLoggedIn()) {
            when {
                productsBean.futuresType != "" -> {
                    FutureDetailsActivity.start(
                        mContext,
                        productsBean.productId,
                        productsBean.productName
                    )
                }

                (productsBean.priceType == 13 || productsBean.priceType == 14 || productsBean.priceType == 17) -> {
                    SmmIndexDetailActivity.start(
                        mContext,
                        productsBean.productId,
                        productsBean.productName
                    )
                }

                (productsBean.priceType == 15) -> {
                    ExchangeRateDetailActivity.start(
                        mContext,
                        productsBean.productId,
                        productsBean.productName
                    )
                }

                else -> {
                    PriceDetailActivity.start(
                        mContext,
                        productsBean.productId,
                        productsBean.productName
                    )
                }
            }
        } else {
            // 唤起登录框
            EventTracker.of("行情搜索列表")
                .putParam("来源", "搜索${productsBean.productName}")
                .send()
            MeSignInActivity.start(mContext)
        }

    }
}
