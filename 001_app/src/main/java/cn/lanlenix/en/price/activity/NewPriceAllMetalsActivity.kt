/*
 * Lets the user pick a metal category from a three-column grid and reorder the categories by
 * dragging. loadTitles fetches the category list and rebuilds metals in the order saved in
 * UserSession as a JSON array of ids, highlighting the entry at selectedIndex from the intent.
 * Tapping an item outside edit mode returns its name with result code 1. The title-right button
 * toggles edit mode: entering enables dragging and clears the highlight, and leaving restores the
 * highlight by name, turns dragging off after a delay and saves the order. Each save stores the
 * ids and posts a RefreshEvent on RxBus.
 */
package cn.lanlenix.en.price.activity

import app.util.JsonUtils
import app.util.RxBus
import app.util.UserSession
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import app.event.RefreshEvent
import cn.lanlenix.en.R
import cn.lanlenix.en.base.BaseActivity
import cn.lanlenix.en.model.price.HomeTitleData
import cn.lanlenix.en.model.spot.AllMotalsBean
import app.api.SpotCenterApi
import app.binding.NewPriceAllMetalsBinding
import app.util.ColorUtil

class NewPriceAllMetalsActivity : BaseActivity() {

    private lateinit var binding: NewPriceAllMetalsBinding

    /**
     * Read by convert, the item click listener and refreshUi, so it must be set before
     * notifyDataSetChanged for the grid to draw the right state.
     */
    private var isEditing = false

    /**
     * Position in metals of the highlighted category; -1 means none, and because it is always read
     * with getOrNull, -1 or an out-of-range value just highlights nothing.
     */
    private var selectedIndex = -1
    private var resultIndex = -1
    private var saved = false
    val defaultLabel = "My List"
    /**
     * Holds the highlighted item's name while editing, because drags change positions; e.g.
     * "Copper" at index 2 dragged to index 0 is found by name on Done, and selectedIndex becomes
     * 0.
     */
    private var pendingSelectedName: String = ""

    /**
     * The adapter is built over this list and saveMetals reads the order from it, so it is the
     * single source for both display and saved order.
     */
    private val metals = arrayListOf<AllMotalsBean>()

    private lateinit var metalAdapter: com.chad.library.adapter.base.BaseItemDraggableAdapter<AllMotalsBean, com.chad.library.adapter.base.BaseViewHolder>
    private lateinit var itemTouchHelper: ItemTouchHelper
    private lateinit var dragCallback: com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = NewPriceAllMetalsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initAdapter()
        readIntentIndex()
        setupListeners()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    private fun initAdapter() {
        // 初始化金属标签适配器（每行 3 个）
        metalAdapter =
            object :
                com.chad.library.adapter.base.BaseItemDraggableAdapter<AllMotalsBean, com.chad.library.adapter.base.BaseViewHolder>(R.layout.item_metals_label, metals) {
                override fun convert(helper: com.chad.library.adapter.base.BaseViewHolder, item: AllMotalsBean) {
                    val tvLabel = helper.getView<TextView>(R.id.tvLabel).apply {
                        // 编辑模式下首项不可用
                        isEnabled = !(helper.layoutPosition == 0 && isEditing)
                        text = item.name
                    }
                    // isChoose alone decides the highlighted style, so clearing it in edit mode
                    // removes the highlight without changing selectedIndex.
                    if (item.isChoose) {
                        tvLabel.setBackgroundResource(R.drawable.shape_red_button)
                        tvLabel.setTextColor(resources.getColor(R.color.s_D7000F))
                    } else {
                        tvLabel.setBackgroundResource(R.drawable.shape_f5f6f9_25)
                        tvLabel.setTextColor(ColorUtil.getColor(mContext, R.color.txt_gray))
                    }
                }
            }

        // 点击行为：
        // - 非编辑模式下点击某个金属 → 返回上一页选中该品类
        // - 编辑模式下不处理点击，避免误操作
        metalAdapter.setOnItemClickListener { _, _, position ->
            if (!isEditing) {
                // Result code 1 is used rather than RESULT_OK (-1), so the caller must check for
                // 1; the name, not the position, is returned.
                resultIndex = position
                val intent = Intent()
                // 返回新选中的 data
                intent.putExtra("data", metals[position].name)
                setResult(1, intent)
                finish()
            }
        }
        binding.rvMetals.layoutManager = GridLayoutManager(this, 3)
        binding.rvMetals.adapter = metalAdapter

        // 初始化拖拽回调
        dragCallback = object : com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback(metalAdapter) {
            // 位于首位且 id 为 "0" 的项不参与拖拽交换
            override fun onMove(
                recyclerView: RecyclerView,
                source: RecyclerView.ViewHolder,
                target: RecyclerView.ViewHolder
            ): Boolean {
                // A move that touches position 0 is refused while the first item has id "0", so no
                // other item can be moved into position 0 either.
                if (source.layoutPosition == 0 || target.layoutPosition == 0) {
                    if (metals[0].id == "0") {
                        return false // 禁止拖拽或交换到第一个位置
                    }
                }
                return super.onMove(recyclerView, source, target)
            }

            override fun getMovementFlags(
                recyclerView: RecyclerView,
                viewHolder: RecyclerView.ViewHolder
            ): Int {
                // Empty movement flags stop the first item from starting a drag when its id is
                // "0"; every other item uses the callback's default flags.
                if (viewHolder.layoutPosition == 0) {
                    // 不允许拖拽第一个元素
                    if (metals[viewHolder.layoutPosition].id == "0") {
                        return makeMovementFlags(0, 0) // 禁止拖拽交换位置
                    }
                }
                // 其他元素按默认规则处理
                return super.getMovementFlags(recyclerView, viewHolder)
            }
        }

        // 给 NewPriceAllMetalsActivity 的 RecyclerView 绑定拖拽能力
        itemTouchHelper = ItemTouchHelper(dragCallback)
        itemTouchHelper.attachToRecyclerView(binding.rvMetals)

        metalAdapter.setOnItemDragListener(object : com.chad.library.adapter.base.listener.OnItemDragListener {
            override fun onItemDragStart(viewHolder: RecyclerView.ViewHolder, pos: Int) {
                println("onItemDragStart")
            }

            override fun onItemDragMoving(
                source: RecyclerView.ViewHolder, from: Int,
                target: RecyclerView.ViewHolder, to: Int
            ) {
                println("onItemDragMoving")
            }

            override fun onItemDragEnd(viewHolder: RecyclerView.ViewHolder, pos: Int) {
                // 拖拽结束后保存新的顺序
                saveMetals()
            }
        })
    }

    private fun setupListeners() {
        // 返回按钮：结束页面并返回上一页
        binding.ivTitleLeft.setOnClickListener {
            finish()
        }

        // 右上角按钮：在“Edit/Done”之间切换编辑模式，退出编辑时保存顺序
        binding.ivTitleRight.setOnClickListener {
            if (isEditing) { // 当前处于编辑状态
                binding.tvHint.visibility = View.GONE
                // 延迟移除拖拽功能
                Handler(Looper.myLooper()!!).postDelayed({
                    metalAdapter.disableDragItem()
                }, 500)
                isEditing = false
                binding.ivTitleRight.setText("Edit")
                // All highlights are cleared, then the item whose name matches pendingSelectedName
                // is highlighted and its new position becomes selectedIndex; if nothing matches,
                // selectedIndex keeps its old value.
                metals.forEachIndexed { index, item ->
                    item.isChoose = false
                    if (pendingSelectedName == item.name) {
                        item.isChoose = true
                        selectedIndex = index
                    }
                }
                pendingSelectedName = ""
                metalAdapter.notifyDataSetChanged()
                saveMetals()
            } else {
                // The name is captured before dragging is enabled, since positions may change
                // while editing.
                pendingSelectedName = metals.getOrNull(selectedIndex)?.name ?: ""
                binding.tvHint.visibility = View.VISIBLE
                metalAdapter.enableDragItem(itemTouchHelper, R.id.tvLabel, true)
                isEditing = true
                binding.ivTitleRight.setText("Done")
                metals.getOrNull(selectedIndex)?.isChoose = false
                metalAdapter.notifyDataSetChanged()
            }
        }
    }

    private fun readIntentIndex() {
        // Without an "index" extra this is -1, so no category starts highlighted.
        selectedIndex = intent.getIntExtra("index", -1)
        loadTitles()
    }

    private fun loadTitles() {
        // 从服务端获取品类数据，按本地保存的顺序构建列表与选中状态
        addSubscription(SpotCenterApi.getCategoryList().subscribe({
            // The list is rebuilt only on code 0 with a non-empty next_list in the first category;
            // otherwise metals keeps its current content.
            if (it.code == 0) {
                val list = arrayListOf<HomeTitleData.LevelOneData>()
                if (it.data[0].next_list.size > 0) {
                    metals.clear()
                    list.addAll(it.data)
                    when {
                        // 从本地恢复保存的顺序，再补齐其余品类（top_id 为 0 的放在首位）
                        UserSession.getInstance()
                            .getString(UserSession.SELECTED_METALS_KEY) != "" -> {
                            // Saved ids come first in saved order, then unsaved categories are
                            // appended, with top_id 0 put at the front. Example: saved ["5"],
                            // server ids 0, 3, 5 gives 5, then 0 inserted at 0, then 3, so the
                            // result is 0, 5, 3.
                            val types = JsonUtils.fromJsonArray(
                                UserSession.getInstance()
                                    .getString(UserSession.SELECTED_METALS_KEY),
                                String::class.java
                            )
                            types.forEach { t ->
                                for (item in list) {
                                    if (item.top_id.toString() == t) {
                                        val metal = AllMotalsBean(item.top_name)
                                        metal.id = item.top_id.toString()
                                        metals.add(metal)
                                        // Removing from list inside the for loop is followed at
                                        // once by break, so the loop never continues over the
                                        // changed list.
                                        list.remove(item)
                                        break
                                    }
                                }
                            }
                            list.forEach {
                                val metal = AllMotalsBean(it.top_name)
                                metal.id = it.top_id.toString()
                                if (it.top_id == 0) {
                                    metals.add(0, metal)
                                } else {
                                    metals.add(metal)
                                }
                            }
                            // selectedIndex is applied to the rebuilt order, so it points to a
                            // position in that order, not in the server's order.
                            metals.getOrNull(selectedIndex)?.isChoose = true
                        }
                        // 无本地顺序时：按 intent 传入的 index 作为初始选中
                        else -> {
                            // With no saved order the server order is used, and the item whose
                            // running count i equals selectedIndex is highlighted.
                            var i = 0
                            it.data.forEach {
                                val metal = AllMotalsBean(it.top_name)
                                metal.id = it.top_id.toString()
                                if (i == selectedIndex) {
                                    metal.isChoose = true
                                }
                                metals.add(metal)
                                i++
                            }
                        }
                    }
                    refreshUi()
                    metalAdapter.setNewData(metals)
                }
            }
        }, {
            it.printStackTrace()
        }))
    }

    /**
     * If data arrives while editing, dragging is turned on again and the hint shown, so a reload
     * does not leave edit mode half applied.
     */
    fun refreshUi() {
        if (isEditing) {
            binding.tvHint.visibility = View.VISIBLE
            metalAdapter.enableDragItem(itemTouchHelper, R.id.tvLabel, true)
        }
        metalAdapter.notifyDataSetChanged()
    }

    /**
     * Writes the ids in the current order as a JSON array under SELECTED_METALS_KEY, the same key
     * loadTitles reads, so the next load rebuilds this order.
     */
    fun saveMetals() {
        saved = true
        val list = arrayListOf<String>()
        metals.forEach {
            list.add(it.id)
        }
        UserSession.getInstance()
            .putString(
                UserSession.SELECTED_METALS_KEY,
                JsonUtils.toJsonString(list)
            )
        RxBus.getInstance().post(RefreshEvent(-1, true))
    }

}
