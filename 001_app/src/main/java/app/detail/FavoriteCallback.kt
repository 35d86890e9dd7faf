/*
 * Keeps the favorite flag and the collection icon of the detail screen in step with a selection
 * callback, for the product that screen is showing.
 */
package app.detail

import cn.lanlenix.en.R
import cn.lanlenix.en.model.product.ProductDetailsInfo
import app.binding.FragmentSmmiDetailsBinding
import app.chart.price.SelectCallback

class FavoriteCallback(private val fragment: SmmIndexDetailsFragment) : SelectCallback {
    override fun onSelected(productId: String, isSelected: Boolean) {
        val productDetailsInfo = SmmIndexDetailsFragment.getProductDetailsInfo(fragment)
        // Events for any other product id are ignored, so neither the model nor the icon changes.
        if (productDetailsInfo.productId == productId) {
            productDetailsInfo.isFavorite = isSelected
            val binding = SmmIndexDetailsFragment.getBinding(fragment)
            if (isSelected) {
                binding.ivCollection.setImageResource(R.mipmap.ic_title_collection_y)
            } else {
                binding.ivCollection.setImageResource(R.mipmap.ic_title_collection)
            }
        }
    }

}
