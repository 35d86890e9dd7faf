/*
 * Lists a live session's replay videos and marks the one that is playing. Details can arrive
 * before the view exists; in that case bindReplays stores them in pendingDetails and pendingIndex,
 * and onCreateView applies them once the adapter is built. Tapping a different row moves the
 * isPlay flag to that row and reports the item and position to the ReplayListener. clearSelection
 * drops all flags, and selectedIndex ignores repeat taps on the same row.
 */
package cn.lanlenix.en.new_live.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.LiveReplaysBinding
import cn.lanlenix.en.R
import cn.lanlenix.en.model.new_live.LiveDetailsResult
import cn.lanlenix.en.view.clipview.RadiusImageView
import cn.lanlenix.en.view.clipview.RadiusLinearLayout
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import listener.ReplayListener
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import hybrid.BaseFragment
import app.util.ColorUtil

//直播回放
class LiveReplaysFragment : BaseFragment() {

    /**
     * While null, taps still update selectedIndex but neither move the playing mark nor notify
     * anyone.
     */
    private var replayClickListener: ReplayListener? = null
    private var liveDetails: LiveDetailsResult.LiveDetailsInfo? = null
    private lateinit var replayAdapter: BaseQuickAdapter<LiveDetailsResult.ReplaysVideoInfo, BaseViewHolder>

    /**
     * -1 means nothing is selected, so the first tap on any row, row 0 included, passes the repeat
     * check.
     */
    private var selectedIndex: Int = -1

    /**
     * Filled only while the adapter is not yet initialized; a pendingIndex of -1 means no row is
     * to be marked.
     */
    private var pendingDetails: LiveDetailsResult.LiveDetailsInfo? = null
    private var pendingIndex: Int = -1

    /**
     * Clearing after binding keeps a later onCreateView from binding the same details again.
     */
    private fun applyPendingDetails() {
        if (pendingDetails != null) {
            bindReplays(pendingDetails, pendingIndex)
            pendingDetails = null
            pendingIndex = -1
        }
    }

    private fun setupReplayList() {
        replayAdapter = object : BaseQuickAdapter<LiveDetailsResult.ReplaysVideoInfo,
                BaseViewHolder>(R.layout.item_replays) {
            // Every row shows the session thumbnail, read from liveDetails, which bindReplays sets
            // before handing the list to the adapter.
            override fun convert(helper: BaseViewHolder, item: LiveDetailsResult.ReplaysVideoInfo) {
                val ivThumb = helper.getView<RadiusImageView>(R.id.ivThumb)
                val tvViewers = helper.getView<TextView>(R.id.tvViewers)
                val tvLiveName = helper.getView<TextView>(R.id.tvLiveName)
                val ivLiveGif = helper.getView<ImageView>(R.id.ivLiveGif)
                val llNowPlay = helper.getView<RadiusLinearLayout>(R.id.llNowPlay)

                tvLiveName.text = item.video_name
                // isPlay drives the animated badge and the red title.
                if (item.isPlay) {
                    Glide.with(mContext).asGif().load(R.drawable.ic_live_head)
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE).into(ivLiveGif)
                    llNowPlay.visibility = View.VISIBLE
                    tvLiveName.setTextColor(requireContext().resources.getColor(R.color.s_D7000F))
                } else {
                    llNowPlay.visibility = View.GONE
                    tvLiveName.setTextColor(ColorUtil.getColor(mContext, R.color.txt_black))
                }
                tvViewers.text = item.video_views
                Glide.with(requireContext()).load(liveDetails!!.thumb).into(ivThumb)
            }
        }
        //点击切换正在播放的回放
        replayAdapter.setOnItemClickListener { adapter, view, position ->
            onReplayClick(adapter, view, position)
        }
        binding.rvReplays.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = replayAdapter
        }
    }

    private fun onReplayClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        // E.g. with selectedIndex 2, tapping row 2 returns at once, and tapping row 3 sets it to
        // 3.
        if (selectedIndex == position) return
        selectedIndex = position

        replayClickListener?.let { l ->
            replayAdapter.data.forEach { it.isPlay = false }
            replayAdapter.data[position].isPlay = true
            val item = replayAdapter.data[position]
            l.onReplayClick(item, position)
            replayAdapter.notifyDataSetChanged()
        }
    }

    private fun setupEmpty() {

    }

    /**
     * The index is reset even before the list exists, so the next tap on the previously selected
     * row is handled again.
     */
    fun clearSelection() {
        selectedIndex = -1
        if (!::replayAdapter.isInitialized) return
        replayAdapter.data.forEach { it.isPlay = false }
        replayAdapter.notifyDataSetChanged()
    }

    fun bindReplays(
        details: LiveDetailsResult.LiveDetailsInfo? = null,
        pos: Int
    ) {
        details ?: return
        if (!::replayAdapter.isInitialized) { // 列表未初始化，先缓存，创建视图后再绑定
            pendingDetails = details
            pendingIndex = pos
            return
        }
        liveDetails = details
        // Only the row at pos is flagged and selectedIndex is not touched, so a tap on that row is
        // still treated as new.
        if (pos > -1) details.live_video_list[pos].isPlay = true
        replayAdapter.setNewData(details.live_video_list)
    }

    fun setReplayClickListener(mReplaysClickListener: ReplayListener) {
        this.replayClickListener = mReplaysClickListener
    }

    lateinit var binding: LiveReplaysBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = LiveReplaysBinding.inflate(
            layoutInflater
        )
        setupReplayList()
        // This must follow setupReplayList, because bindReplays checks whether the adapter is
        // initialized and would otherwise just cache the details again.
        applyPendingDetails()
        setupEmpty()
        return binding.root
    }
}
