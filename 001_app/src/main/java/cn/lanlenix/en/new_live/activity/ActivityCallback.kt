/*
 * When a countdown finishes, reloads the live details of the owning NewLiveRoomActivity.
 */
package cn.lanlenix.en.new_live.activity

import callback.CountdownCallback

class ActivityCallback(private val activity: NewLiveRoomActivity) : CountdownCallback{
    override fun onFinish() {
        activity.loadLiveDetails()
    }
}
