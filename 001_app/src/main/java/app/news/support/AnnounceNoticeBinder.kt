/*
 * Loads the announcements for a product and shows them in a notice area. bindAnnouncements
 * subscribes to NewsApi.getAnnounceByPrice. A reply goes to renderAnnounces, and an error goes to
 * showLoadError, which logs it and hides the container. renderAnnounces shows one notice as
 * scrolling text, or builds one flipper child per notice. Taps on either form open
 * AnnounceDetailsActivity with a label taken from the notice kind. The caller keeps the returned
 * Subscription and decides when to unsubscribe.
 */
package app.news.support

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import android.widget.ViewFlipper
import androidx.fragment.app.Fragment
import app.api.NewsApi
import app.binding.ItemInvitationVfBinding
import app.date.LogUtils
import app.model.AnnounceItem
import cn.lanlenix.en.news.activity.AnnounceDetailsActivity
import cn.lanlenix.en.news.model.AnnounceBean
import rx.Subscription

object AnnounceNoticeBinder {
    private fun openAnnounceFromList(item: AnnounceItem, context: Context, view: View) {
        // The kinds "1", "2" and "3" map to "Price", "Data" and "Other". Any other kind passes an
        // empty label to the details screen.
        val kindLabel = when (item.getNoticeKind()) {
            "1" -> "Price"
            "2" -> "Data"
            "3" -> "Other"
            else -> ""
        }
        AnnounceDetailsActivity.launchWithNoticeType(context, item.getItemNewsId(), kindLabel)
    }

    private fun openAnnounceFromSingle(item: AnnounceItem, context: Context, view: View) {
        val kindLabel = when (item.getNoticeKind()) {
            "1" -> "Price"
            "2" -> "Data"
            "3" -> "Other"
            else -> ""
        }
        AnnounceDetailsActivity.launchWithNoticeType(context, item.getItemNewsId(), kindLabel)
    }

    // A single notice is shown as scrolling text, several notices go into the flipper.
    private fun renderAnnounces(
        noticeContainer: View,
        tvNotice: TextView,
        viewFlipper: ViewFlipper,
        context: Context,
        announceBean: AnnounceBean
    ) {
        // 100000 is the only success code. Any other code, or a successful reply with no items,
        // hides the whole container.
        if (announceBean.code == 100000 && !announceBean.data.getItems().isEmpty()) {
            val priceAnnounceList = announceBean.data.getItems()
            noticeContainer.setVisibility(View.VISIBLE)
            if (priceAnnounceList.size == 1) {
                val announceItem = priceAnnounceList[0]
                tvNotice.setText(announceItem.getHeading())
                tvNotice.setVisibility(View.VISIBLE)
                viewFlipper.setVisibility(View.GONE)
                // A TextView only runs its marquee while it is selected, so without this the
                // single heading would not scroll.
                tvNotice.setSelected(true)
                tvNotice.setOnClickListener { view -> openAnnounceFromSingle(announceItem, context, view) }
            } else {
                viewFlipper.setVisibility(View.VISIBLE)
                tvNotice.setVisibility(View.GONE)
                noticeContainer.setVisibility(View.VISIBLE)
                // Clears children from an earlier render, so binding again does not stack old
                // notices in front of the new ones.
                viewFlipper.removeAllViews()
                val layoutInflater = LayoutInflater.from(context)
                priceAnnounceList.forEach { announceItem ->
                    val itemBinding = ItemInvitationVfBinding.inflate(layoutInflater)
                    itemBinding.text.setText(announceItem.getHeading())
                    itemBinding.text.setOnClickListener { view -> openAnnounceFromList(announceItem, context, view) }
                    viewFlipper.addView(itemBinding.root)
                }
            }
        } else {
            noticeContainer.setVisibility(View.GONE)
        }
    }

    private fun showLoadError(noticeContainer: View, throwable: Throwable?) {
        LogUtils.logInfo("notice", "getPriceAnnounceList error: ${throwable?.message}")
        noticeContainer.setVisibility(View.GONE)
    }

    fun bindAnnouncements(
        productId: String?,
        noticeContainer: View,
        tvNotice: TextView,
        viewFlipper: ViewFlipper,
        contextProvider: Fragment
    ): Subscription {
        // requireContext throws if the fragment is not attached. It is taken once, before
        // subscribing, so the callbacks reuse this context.
        val context = contextProvider.requireContext()
        return NewsApi.getAnnounceByPrice(productId, 1)
            .subscribe(
                { announceBean -> renderAnnounces(noticeContainer, tvNotice, viewFlipper, context, announceBean) },
                { throwable -> showLoadError(noticeContainer, throwable) }
            )
    }
}
