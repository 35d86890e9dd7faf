/*
 * Supplies banner pages that each show one image URL, sized from the screen height and loaded with
 * Glide, with one fallback image used while loading and on failure.
 */
package cn.lanlenix.en.news.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import app.util.ScreenshotUtils
import cn.lanlenix.en.R
import com.bumptech.glide.Glide
import com.youth.banner.adapter.BannerAdapter
import com.chad.library.adapter.base.BaseViewHolder

class ImageBannerAdapter(private val context: Context, data: ArrayList<String>) :
    BannerAdapter<String, BaseViewHolder>(
        data
    ) {



    /**
     * The screen height is divided by this to get the image width; it can be changed before pages
     * bind.
     */
    var aspectRatio = 4f/3f

    override fun onBindView(holder: BaseViewHolder, data: String, position: Int, size: Int) {


        val imageView = holder.getView<ImageView>(R.id.ivThumb)
        val layoutParams = imageView.layoutParams
        val screenHeight = ScreenshotUtils.getScreenSize(context)[1]
        layoutParams.height = screenHeight
        // With the default 4/3 and a 1920-pixel screen height, the width is 1920 / 1.333 = 1440
        // after toInt truncation.
        layoutParams.width = (layoutParams.height / aspectRatio).toInt()
        imageView.layoutParams = layoutParams



        Glide.with(context)
            .load(data)
            .placeholder(R.mipmap.smm_newsdetault)
            .error(R.mipmap.smm_newsdetault)
            .fitCenter()
            .into(imageView)


    }

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Inflated without a parent, so the layout file's root params are dropped; the
        // MATCH_PARENT params set below make the view fill the banner page instead.
        val view = inflater.inflate(R.layout.item_newsletter_image, null)
        val layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        view.layoutParams = layoutParams

        return BaseViewHolder(view)
    }
}
