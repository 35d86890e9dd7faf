package app.detail

import cn.lanlenix.en.model.product.ProductDetailsInfo

/**
 * Tells the futures detail screen what ProductDetailFragment loaded and how far its header has
 * scrolled.
 */
interface FutureDetailsListener {
    fun onDetailsLoaded(productDetailsInfo: ProductDetailsInfo)

    fun onTitleChanged(title: String, alpha: Float, isShowMainPeriod: Boolean, isShowDelayQuotation: Boolean)
}
