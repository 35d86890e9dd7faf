/*
 * Supplies banner pages for news entries. Each page shows the entry's thumbnail at full screen
 * width, with its height derived from aspectRatio, plus its TitleEng text.
 */
package cn.lanlenix.en.news.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.util.ScreenshotUtils
import cn.lanlenix.en.R
import cn.lanlenix.en.model.news.News_main_bean
import com.bumptech.glide.Glide
import com.youth.banner.adapter.BannerAdapter
import com.chad.library.adapter.base.BaseViewHolder

class NewsBannerAdapter(private val context: Context, data: ArrayList<News_main_bean.News_main_bean_data>) :
    BannerAdapter<News_main_bean.News_main_bean_data, BaseViewHolder>(
        data
    ) {



    /**
     * Width-to-height ratio for the thumbnail; the height comes from dividing the screen width by
     * it.
     */
    var aspectRatio = 16f / 9f

    override fun onBindView(holder: BaseViewHolder, data: News_main_bean.News_main_bean_data, position: Int, size: Int) {

        val imageView = holder.getView<ImageView>(R.id.ivThumb)

        // Dynamically adjust ImageView size based on aspect ratio and screen width
        val layoutParams = imageView.layoutParams
        val screenWidth = ScreenshotUtils.getScreenSize(context)[0]
        layoutParams.width = screenWidth
        // On a 1080-pixel-wide screen, 1080 / 1.778 = 607.5, which toInt truncates to a height of
        // 607.
        layoutParams.height = (layoutParams.width / aspectRatio).toInt()
        imageView.layoutParams = layoutParams

        val textView = holder.getView<TextView>(R.id.tvLiveName)
        textView.text = data.TitleEng
        Glide.with(context).load(data.Thumb).placeholder(R.mipmap.smm_newsdetault).into(imageView)
    }

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // The root gets MATCH_PARENT params after inflation because inflating with a null parent
        // drops the params from the layout file.
        val view = inflater.inflate(R.layout.item_banner_news, null)
        val layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        view.layoutParams = layoutParams

        return BaseViewHolder(view)
    }
}
