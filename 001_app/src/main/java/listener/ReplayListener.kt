package listener

import cn.lanlenix.en.model.new_live.LiveDetailsResult

/**
 * Told which replay video was picked in the live room's replay list.
 */
interface ReplayListener {
    fun onReplayClick(video: LiveDetailsResult.ReplaysVideoInfo, index: Int)
}
