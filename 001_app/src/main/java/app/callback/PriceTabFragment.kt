/*
 * Runs the product part of a keyword search as a paged list through SpotCenterApi, 20 items a
 * page. onResult stores the keyword, resets paging and, when the view exists, clears the list and
 * loads page 1. onCreateView sets up the list, load-more and pull-to-refresh, and loads a keyword
 * already received. keyword and page are shared across these paths, and page decides whether a
 * result replaces the list or is appended.
 */
package app.callback

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.api.SpotCenterApi
import app.binding.FragmentSearchDataBinding
import app.search.SearchPriceAdapter
import app.util.ColorUtil
import app.util.SpanBuilder
import cn.lanlenix.en.R
import cn.lanlenix.en.view.swipe.CustomLoadMoreView
import hybrid.BaseFragment

/**
 * Search results - Price tab: paged product search; a row opens its detail page (SearchPriceAdapter).
 */
class PriceTabFragment : BaseFragment(), Callback {
    private var keyword: String? = null
    private lateinit var binding: FragmentSearchDataBinding
    private val priceAdapter = SearchPriceAdapter()
    private var page = 1

    override fun onResult(keyword: String) {
        this.keyword = keyword
        page = 1
        priceAdapter.keyword = keyword
        // Without a view there is nothing to fill yet; onCreateView loads the stored keyword
        // instead.
        if (!isAdded || view == null) return
        priceAdapter.setNewData(null)
        priceAdapter.loadMoreComplete()
        loadProducts(keyword)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentSearchDataBinding.inflate(inflater, container, false)
        binding.ll.visibility = View.GONE
        binding.rvSearchData.layoutManager = LinearLayoutManager(requireContext())
        binding.rvSearchData.adapter = priceAdapter
        priceAdapter.setLoadMoreView(CustomLoadMoreView())
        priceAdapter.setOnLoadMoreListener({
            page++
            keyword?.let { loadProducts(it) }
        }, binding.rvSearchData)
        binding.swipeRef.setOnRefreshListener { onResult(keyword ?: "") }
        // Resets paging each time the view is built, since page may still hold a value from an
        // earlier view of this fragment.
        page = 1
        keyword?.let { loadProducts(it) }
        return binding.root
    }

    private fun loadProducts(keyword: String) {
        if (page == 1) binding.swipeRef.isRefreshing = true
        SpotCenterApi.searchProducts(keyword, page, 20)
            .subscribe({ bean ->
                binding.swipeRef.isRefreshing = false
                // Any response for which success() is false is handled like an empty one.
                val products = if (bean.success()) bean.data.products else null
                if (products.isNullOrEmpty()) {
                    // An empty later page ends load-more; an empty first page shows the empty
                    // state.
                    if (page > 1) priceAdapter.loadMoreEnd() else showEmpty()
                    return@subscribe
                }
                if (page == 1) {
                    // The count shown is taken from page_info.total_size rather than from the size
                    // of this page.
                    val count = bean.data.page_info.total_size.toString()
                    binding.tvSearchCount.text = SpanBuilder.from("$count search results")
                        .foregroundColorOf(ColorUtil.getColorRes(R.color.s_D7000F), count)
                        .boldOf(count).getSpannable()
                    binding.tvSearchCount.visibility = View.VISIBLE
                    binding.llEmpty.visibility = View.GONE
                    binding.rvSearchData.visibility = View.VISIBLE
                    priceAdapter.setNewData(products)
                } else {
                    priceAdapter.addData(products)
                }
                priceAdapter.loadMoreComplete()
            }, {
                binding.swipeRef.isRefreshing = false
                if (page > 1) {
                    // Undoing the increment from the load-more listener makes the next load-more
                    // request the failed page again.
                    page--
                    priceAdapter.loadMoreFail()
                } else showEmpty()
            })
    }

    private fun showEmpty() {
        priceAdapter.setNewData(null)
        // INVISIBLE keeps the count line's space while the empty view is shown.
        binding.tvSearchCount.visibility = View.INVISIBLE
        binding.llEmpty.visibility = View.VISIBLE
        binding.rvSearchData.visibility = View.GONE
    }
}
