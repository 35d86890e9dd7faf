/*
 * Shows notes as text rows that can be cut off at collapsePosition; the caller sets this along
 * with the line limits and ellipsize mode before refreshing. Rows past that position are hidden
 * with zero height. The row at it uses expandedMaxLines and may end with "...", while earlier rows
 * use collapsedMaxLines.
 */
package price.adapter

import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.updateLayoutParams
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import cn.lanlenix.en.R
import cn.lanlenix.en.model.product.NotesItem
import java.util.ArrayList

class NoteAdapter(data: ArrayList<NotesItem>) : BaseQuickAdapter<NotesItem, BaseViewHolder>(R.layout.item_notes, data) {

    var expanded: Boolean = false
    var ellipsize: TextUtils.TruncateAt? = null
    var showEllipsis: Boolean = false
    var collapsedMaxLines: Int = Int.Companion.MAX_VALUE
    /**
     * -1 turns collapsing off, so every row shows with collapsedMaxLines and the ellipsize mode.
     */
    var collapsePosition: Int = -1
    var expandedMaxLines: Int = Int.Companion.MAX_VALUE

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return super.onCreateViewHolder(parent, viewType)
    }

    override fun convert(holder: BaseViewHolder, item: NotesItem) {
        val tv = holder.getView<TextView>(R.id.tvNote)
        val pos: Int = holder.getAdapterPosition()

        // collapsePosition 之后的条目隐藏且高度为 0
        if (collapsePosition >= 0 && pos > collapsePosition) {
            holder.itemView.visibility = View.GONE
            holder.itemView.updateLayoutParams { height = 0 }
            return
        } else {
            // Visibility and height are reset here because a recycled view may have been hidden
            // for an earlier position.
            holder.itemView.visibility = View.VISIBLE
            holder.itemView.updateLayoutParams { height = ViewGroup.LayoutParams.WRAP_CONTENT }
        }
        // A non-empty enterpriseType becomes a prefix, for example "A: " followed by the trimmed
        // content.
        var text = if (item.enterpriseType != "") item.enterpriseType + ": " + item.content.trim()
        else item.content.trim()
        if (pos == collapsePosition) {
            if (showEllipsis && !text.endsWith("...")) {
                text += "..."
            }
            tv.setMaxLines(expandedMaxLines)
        } else {
            tv.setMaxLines(collapsedMaxLines)
        }
        tv.setText(text)
        val ell = if (pos <= collapsePosition || collapsePosition < 0) ellipsize else null
        tv.setEllipsize(ell)
    }
}
