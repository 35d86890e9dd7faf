/*
 * Receives bottom sheet slide and state changes but ignores both, since each override has an empty
 * body.
 */
package cn.lanlenix.en.new_live.activity

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior

class LiveRoomSheetCallback : BottomSheetBehavior.BottomSheetCallback() {
    override fun onSlide(bottomSheet: View, slideOffset: Float) {
    }

    override fun onStateChanged(bottomSheet: View, newState: Int) {
    }
}
