/*
 * Lists spot price groups for a send_id; each group expands to show its products, and a sticky
 * header in flTitle repeats the expanded group's name while its rows scroll under the top.
 * thirdSpotLists holds the groups given to the adapter. thirdClickData and currentClickPosition
 * track the group last expanded, isBrush records whether the sticky header is showing, and
 * firstVisibleItem tracks the group at the top. reset clears all of this and reloads; it runs on
 * the first resume after each view creation and on pull-to-refresh. brush and RxBus "currency"
 * strings only redraw what is already loaded.
 */
package app.detail

import android.graphics.Shader
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import app.api.SpotCenterApi
import app.binding.SpotFragmentBinding
import app.binding.WatermarkBinding
import app.util.BitmapUtils
import app.util.RxBus
import app.util.UiHelper
import app.event.NoticeEvent
import cn.lanlenix.en.R
import cn.lanlenix.en.model.price.SpotThirdEntity
import cn.lanlenix.en.model.product.ProductInfo
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import hybrid.BaseFragment
import price.adapter.SpotGroupAdapter
import java.util.ArrayList

class SpotPriceFragment : BaseFragment() {
    private lateinit var binding: SpotFragmentBinding
    private lateinit var spotListAdapter: SpotGroupAdapter
    /**
     * True while the sticky header shows a group name; reset and a change of top group clear it.
     */
    private var isBrush = false
    /**
     * Cleared on every view creation so the next onResume triggers exactly one reset.
     */
    private var hasRun = false
    private var send_id: String? = ""
    private var secondName: String? = ""
    private var type: String? = ""
    private val thirdSpotLists = ArrayList<SpotThirdEntity>()
    /**
     * The group that the sticky header and a collapse refer to; reset replaces it with a new
     * SpotThirdEntity.
     */
    private var thirdClickData = SpotThirdEntity()
    private var currentClickPosition = -1
    private var firstVisibleItem = -1
    /**
     * Sent with send_id in the product request.
     */
    private var id = ""

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = SpotFragmentBinding.inflate(layoutInflater)
        hasRun = false
        initView()
        getbundle()
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // The load runs on the first resume after each view creation, through reset() so no old groups remain.
        if (!hasRun) {
            hasRun = true
            reset()
        }
    }

    private fun getbundle() {
        // Only the string "currency" triggers a full rebind, so the rows redraw their prices
        // without a reload.
        addSubscription(RxBus.getInstance().observeString().subscribe {
            if (it == "currency") {
                SpotPriceFragment@ this.spotListAdapter.notifyDataSetChanged()
            }
        })

        this.type = requireArguments().getString("type")
        this.secondName = requireArguments().getString("second_level_name")
        this.send_id = requireArguments().getString("send_id")
    }

    private fun initView() {
        val bottomView = WatermarkBinding.inflate(layoutInflater)
        val bmp = BitmapUtils.captureView(bottomView.root, requireActivity())
        binding.rlMain.setBackgroundDrawable(BitmapDrawable(resources, bmp).apply {
            setTileModeXY(Shader.TileMode.CLAMP, Shader.TileMode.REPEAT)
            setDither(true)
        })
        //下拉刷新
        binding.refData.setDistanceToTriggerSync(350)
        binding.refData.setOnRefreshListener {
            reset()
            RxBus.getInstance().post(NoticeEvent())
        }


        spotListAdapter = SpotGroupAdapter(ArrayList<SpotThirdEntity>()).apply {
            setOnItemClickListener { adapter, view, position ->
                this@SpotPriceFragment.spotChildClick(position)
            }
        }

        val layoutManager = LinearLayoutManager(requireContext())
        binding.rvSpot.apply {
            this.layoutManager = layoutManager
            // Nested scrolling is off, so the list scrolls on its own and the scroll listener sees
            // every move.
            setHasFixedSize(true)
            isNestedScrollingEnabled = false
            adapter = this@SpotPriceFragment.spotListAdapter
            addOnScrollListener(ScrollListener(layoutManager))

        }
    }

    /**
     * Manages the sticky header. At the bottom of the list nothing changes. A new group reaching
     * the top hides any header. Position 0 at offset 0 hides it, and a non-zero offset re-shows a
     * header that is still marked active. The header opens when the top group is expanded and
     * partly scrolled away (offset non-zero). Its name comes from thirdClickData, the group last
     * expanded.
     */
    inner class ScrollListener(private val layoutManager: LinearLayoutManager) :
        RecyclerView.OnScrollListener() {

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            if (layoutManager.findLastCompletelyVisibleItemPosition() == layoutManager.itemCount - 1) {
                return
            }

            val firstCompleteVisibleItem = layoutManager.findFirstVisibleItemPosition()
            val firstVisibleView = layoutManager.findViewByPosition(firstCompleteVisibleItem);
            if (firstVisibleView == null) return
            val offset = firstVisibleView.top
            println("offset$offset")

            if (firstVisibleItem != firstCompleteVisibleItem) {
                firstVisibleItem = firstCompleteVisibleItem
                // 不是同一个一级目录
                if (isBrush) {
                    println("关闭吸顶")
                    binding.flTitle.visibility = View.INVISIBLE
                    isBrush = false
                }
            }
            //关闭吸顶
            if (offset==0&&firstCompleteVisibleItem==0) {
                binding.flTitle.visibility=View.INVISIBLE
            }else if(offset!=0){
                if(binding.flTitle.visibility==View.INVISIBLE&&isBrush){
                    binding.flTitle.visibility=View.VISIBLE
                }
            }
            //打开吸顶
            if (thirdSpotLists[firstVisibleItem].isExpend && firstVisibleItem == firstCompleteVisibleItem && !isBrush && offset != 0) {
                println("打开吸顶")
                binding.flTitle.visibility = View.VISIBLE
                binding.flTitle.removeAllViews()
                binding.flTitle.addView(createHeaderView())
                isBrush = true
            }
        }
    }

    /**
     * Keeps at most one group expanded. An expanded current group is collapsed first, and tapping
     * that same group stops there. Otherwise the tapped group becomes current; it collapses if
     * already expanded. A group with products expands, the header hides and the list scrolls it to
     * the top.
     */
    private fun spotChildClick(position: Int) {
        if (thirdClickData.itemName != "") {
            if (thirdClickData.isExpend) {
                thirdClickData.isExpend = !thirdClickData.isExpend
                spotListAdapter.notifyItemChanged(currentClickPosition)
                if (currentClickPosition == position) {
                    return
                }
            }
        }
        if (thirdSpotLists.isNotEmpty()) {
            thirdClickData = thirdSpotLists[position]
            currentClickPosition = position

            if (thirdClickData.isExpend) {
                thirdClickData.isExpend = !thirdClickData.isExpend
                spotListAdapter.notifyItemChanged(currentClickPosition)
                return
            }
            if (thirdClickData.data.isNotEmpty()) {
                thirdClickData.isExpend = !thirdClickData.isExpend
                binding.flTitle.visibility = View.INVISIBLE
                binding.rvSpot.scrollToPosition(currentClickPosition)
                spotListAdapter.notifyItemChanged(currentClickPosition)
            }
        }
    }


    /**
     * Appends one entry per category to thirdSpotLists, so callers must clear the list first, as
     * reset does. The first group opens when it has products. An empty result shows the empty
     * view, and an error only stops the spinner.
     */
    private fun getSpotProduct() {
        //正在加载
        binding.refData.isRefreshing = true
        addSubscription(SpotCenterApi.getSpotProduct(send_id, id).subscribe({
            if (it.category_list.isNotEmpty()) {
                binding.llNone.visibility = View.GONE
                binding.rlMain.visibility = View.VISIBLE
                binding.refData.isRefreshing = false
                binding.llNone.visibility = View.GONE

                for (item in it.category_list) {
                    println("secondName:$secondName" + ", ${item.third_name}")
                    val SpotLists = SpotThirdEntity().apply {
                        itemIndex = 2
                        itemId = item.third_id
                        itemName = item.third_name
                        data.addAll(item.products)
                        itemPriceType = item.category.toString()
                    }
                    thirdSpotLists.add(SpotLists)
                }
                spotListAdapter.setNewData(thirdSpotLists)
                if (thirdSpotLists.isNotEmpty() && thirdSpotLists[0].data.isNotEmpty()) {
                    thirdClickData = thirdSpotLists[0]
                    thirdClickData.isExpend = true
                    currentClickPosition = 0
                    spotListAdapter.notifyItemChanged(0)
                }
            } else {
                binding.refData.isRefreshing = false
                binding.llNone.visibility = View.VISIBLE
                binding.rlMain.visibility = View.GONE
            }
        }, {
            binding.refData.isRefreshing = false
            it.printStackTrace()
        }
        ))
    }

    /**
     * Recolors only the on-screen product rows by their change value; a product with no price
     * counts as 0.0.
     */
    private fun updateVisibleColors(rvData: RecyclerView, productList: List<ProductInfo>) {
        val dataLayoutManager = rvData.layoutManager as? LinearLayoutManager ?: return

        val firstVisibleItem = dataLayoutManager.findFirstVisibleItemPosition()
        val lastVisibleItem = dataLayoutManager.findLastVisibleItemPosition()

        if (firstVisibleItem == -1 || lastVisibleItem == -1 || firstVisibleItem > lastVisibleItem) {
            return
        }

        for (i in firstVisibleItem..lastVisibleItem) {
            val productInfo = productList.getOrNull(i) ?: continue
            val itemView = dataLayoutManager.findViewByPosition(i) ?: continue
            val tvChange = itemView.findViewById<TextView>(R.id.tvChange) ?: continue
            tvChange.setTextColor(UiHelper.getStatusColor(
                    requireContext(), productInfo.newestPrice?.changeAsDouble ?: 0.0
            ))
        }
    }

    /**
     * The header reuses the group row layout with an up arrow. Tapping it collapses the current
     * group and hides the header.
     */
    private fun createHeaderView(): View {
        val headerView = LayoutInflater.from(requireContext()).inflate(R.layout.item_price, null)
        val llTypeData = headerView.findViewById<LinearLayout>(R.id.llTypeData)
        val tvTypeName = headerView.findViewById<TextView>(R.id.tvTypeName)
        tvTypeName.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_price_top, 0)
        tvTypeName.text = thirdClickData.itemName
        thirdClickData.itemPriceType == "steel shfe"
        llTypeData.setOnClickListener {
            thirdClickData.isExpend = false
            spotListAdapter.notifyItemChanged(currentClickPosition)
            binding.flTitle.visibility = View.INVISIBLE
        }
        return headerView
    }

    /**
     * Clears the adapter and the group list, drops the selection and sticky state, then starts a
     * fresh load.
     */
    fun reset() {
        spotListAdapter.setNewData(ArrayList())
        thirdSpotLists.clear()
        currentClickPosition = -1
        firstVisibleItem = -1
        isBrush = false
        binding.flTitle.visibility = View.INVISIBLE
        thirdClickData = SpotThirdEntity()
        getSpotProduct()
    }

    /**
     * Redraws what is already loaded: the visible change colors, the sticky header if it is
     * showing, and the tiled watermark background.
     */
    fun brush() {
        updateVisibleItems()
        if (isBrush) {
            binding.flTitle.removeAllViews()
            binding.flTitle.addView(createHeaderView())
        }
        val bottomView = WatermarkBinding.inflate(layoutInflater)
        val bmp = BitmapUtils.captureView(bottomView.root, requireActivity())
        binding.rlMain.setBackgroundDrawable(BitmapDrawable(resources, bmp).apply {
            setTileModeXY(Shader.TileMode.CLAMP, Shader.TileMode.REPEAT)
            setDither(true)
        })

    }

    /**
     * Walks the visible group rows and recolors each one's nested rvData list against that group's
     * products.
     */
    fun updateVisibleItems() {
        val parentLayoutManager = binding.rvSpot.layoutManager as? LinearLayoutManager ?: return
        val firstVisibleItem = parentLayoutManager.findFirstVisibleItemPosition()
        val lastVisibleItem = parentLayoutManager.findLastVisibleItemPosition()

        if (firstVisibleItem == -1 || lastVisibleItem == -1 || firstVisibleItem > lastVisibleItem) {
            return
        }

        for (i in firstVisibleItem..lastVisibleItem) {
            val parentItem = thirdSpotLists.getOrNull(i) ?: continue
            val itemView = parentLayoutManager.findViewByPosition(i) ?: continue

            val rvData = itemView.findViewById<RecyclerView>(R.id.rvData) ?: continue

            updateVisibleColors(rvData, parentItem.data)
        }
    }

}
