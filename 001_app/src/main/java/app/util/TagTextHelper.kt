/*
 * Adds tags to a TagTextView in one of two ways: as a drawn text tag styled from shared color and
 * dimension resources, or as an inflated ViewTagBinding layout attached as a view. For a drawn
 * tag, setTagWithBuilder passes the library's TagConfig to applyTagBuilder. That method fills in
 * the defaults and then calls the caller's block, so anything the block sets overrides a default.
 */
package app.util

import android.content.Context
import android.view.LayoutInflater
import app.binding.ViewTagBinding
import cn.lanlenix.en.R
import com.view.text.view.TagTextView
import com.view.text.config.TagConfig

/**
 * [TagTextView] 管理帮助类<br />
 */
object TagTextHelper {
    const val TAG_TYPE_1 = "1"
    const val TAG_TYPE_2 = "2"
    const val TAG_TYPE_4 = "4"


    /**
     * 设置 TagTextView 的内容（构建者模式，高度自定义）<br />
     *
     * @receiver [TagTextView]
     * @param context [Context]
     * @param tagText 显示在 TagTextView 里面的文案
     * @param block 在默认样式之后对标签配置做自定义
     */
    fun TagTextView.setTagWithBuilder(
        context: Context,
        tagText: String,
        block: (TagConfig) -> Unit
    ) {
        addTextTag {
            applyTagBuilder(context, tagText, block, this)
        }
    }

    /**
     * 设置 TagTextView 的内容（View布局定制）<br />
     *
     * @param textView [TagTextView]
     * @param context [Context]
     * @param tagText 显示在 TagTextView 里面的文案
     */
    fun setSimpleTag(textView: TagTextView, context: Context, tagText: String) {
        val tagBinding = ViewTagBinding.inflate(LayoutInflater.from(context))
        tagBinding.tvTag.text = tagText

        // Attaches the inflated tag view with a left margin of 20.
        textView.addTag(tagBinding.root, marginLeft = 20)
    }

    private fun applyTagBuilder(
        context: Context,
        name: String,
        block: (TagConfig) -> Unit,
        tag: TagConfig
    ) {
        // Colors are read directly from Resources, not through SkinCompatResources as in the other
        // helpers here.
        val strokeColor = context.resources.getColor(R.color.common_tag_color)
        val gradientColor = context.resources.getColor(R.color.transparent)
        val radius = context.resources.getDimension(R.dimen.common_tag_radius)
        // Paddings and stroke width are truncated to whole pixels by toInt, while the radius and
        // text size keep their fractions.
        val iconSize = context.resources.getDimension(R.dimen.common_tag_padding).toInt()
        val strokeSize = context.resources.getDimension(R.dimen.common_tag_stroke_width).toInt()
        val textSize = context.resources.getDimension(R.dimen.common_tag_text_size)
        val textPadding = context.resources.getDimension(R.dimen.common_tag_width_size).toInt()

        tag.apply {
            paddingTop = textPadding
            text = name
            bgEndColor = gradientColor
            bottomLeftCorner = radius
            paddingLeft = iconSize
            topLeftCorner = radius
            paddingBottom = iconSize
            // All four corners share one radius, and both gradient colors are transparent, so only
            // the border and the text carry color.
            position = 0
            bottomRightCorner = radius
            paddingRight = iconSize
            topRightCorner = radius
            bgStartColor = gradientColor
            borderColor = strokeColor
            borderWidth = strokeSize
            textColor = strokeColor
            // 这里需要传 px
            this.textSize = textSize

            // 默认样式设置完后交给调用方自定义
            block.invoke(this)
        }
    }

}
