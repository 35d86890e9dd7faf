package app.detail

import app.binding.FragmentPriceDetailNewBinding
import app.chart.price.SelectCallback
import cn.lanlenix.en.R
import hybrid.BaseFragment

class SpotDetailFragment : BaseFragment() {

    private lateinit var binding: FragmentPriceDetailNewBinding
    private lateinit var productDetails: cn.lanlenix.en.model.detail.ProductDetail

    /**
     * Only the callback for this fragment's product updates the favorite flag and icon. Callbacks
     * for other product ids are ignored.
     */
    private class FavoriteListener(private val spotDetail: SpotDetailFragment) : SelectCallback {
        override fun onSelected(productId: String, isSelected: Boolean) {
            if (spotDetail.productDetails.productId == productId) {
                spotDetail.productDetails.isFavorite = isSelected
                if (isSelected) {
                    spotDetail.binding.ivCollection.setImageResource(R.mipmap.ic_title_collection_y)
                } else {
                    spotDetail.binding.ivCollection.setImageResource(R.mipmap.ic_title_collection)
                }
            }
        }
    }
}
