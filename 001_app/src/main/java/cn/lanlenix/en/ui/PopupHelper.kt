package cn.lanlenix.en.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.SearchPopBinding

/**
 * Builds drop-down popups that list an adapter's rows.
 */
object PopupHelper {

    /**
     * A popup of the given width showing the adapter's rows in a vertical list; a touch outside
     * closes it.
     */
    @JvmStatic
    fun createPopup(context: Context, width: Int, adapter: RecyclerView.Adapter<*>): PopupWindow {
        val binding = SearchPopBinding.inflate(LayoutInflater.from(context))
        binding.rvSearchPop.layoutManager = LinearLayoutManager(context)
        binding.rvSearchPop.adapter = adapter
        val popup = PopupWindow(binding.root, width, ViewGroup.LayoutParams.WRAP_CONTENT, true)
        popup.isOutsideTouchable = true
        return popup
    }
}
