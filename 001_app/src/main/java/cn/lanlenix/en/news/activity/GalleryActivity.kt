/*
 * Shows a swipeable full-screen pager of image URLs with a "position / total" indicator. Input
 * comes either from a VIEW deep link, whose "urls" query parameter is a JSON string array parsed
 * by Gson and whose "index" parameter gives the start, or from the extras set by start(). With no
 * usable URLs the screen closes at once; otherwise the start index is clamped into range before
 * the pager is positioned.
 */
package cn.lanlenix.en.news.activity

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import cn.lanlenix.en.R
import cn.lanlenix.en.base.BaseActivity
import cn.lanlenix.en.news.adapter.GalleryPagerAdapter
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken
import kotlin.jvm.JvmStatic

/**
 * @descr 图集activity
 */
class GalleryActivity : BaseActivity() {

    private lateinit var viewPager: ViewPager2
    private lateinit var pageIndicator: TextView
    /**
     * On the deep-link path this can stay unset when "urls" is missing or unparsable, hence the
     * isInitialized check below.
     */
    private lateinit var imageUrls: ArrayList<String>
    private var currentIndex = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.act_gallery)

        // 处理 deep link：从 Intent.data 读取参数
        if (Intent.ACTION_VIEW == intent.action) {
            val uri: Uri? = intent.data
            if (uri != null) {
                val urlsParam: String? = uri.getQueryParameter("urls")
                val indexParam: String? = uri.getQueryParameter("index")
                // A missing or non-numeric index falls back to 0.
                currentIndex = indexParam?.toIntOrNull() ?: 0
                if (!urlsParam.isNullOrEmpty()) {
                    // The TypeToken keeps the generic type for Gson, e.g. ["a.jpg","b.jpg"]
                    // becomes a list of two strings.
                    val typeToken = object : TypeToken<ArrayList<String>>() {}.type
                    // Malformed JSON is caught and yields null, which leaves imageUrls unset.
                    val parsed: ArrayList<String>? = try {
                        Gson().fromJson(urlsParam, typeToken)
                    } catch (e: JsonParseException) {
                        null
                    }
                    if (parsed != null) imageUrls = parsed
                }
            }
        } else {
            // 通过 start() 启动时从 extras 读取参数
            imageUrls = intent.getStringArrayListExtra(EXTRA_IMAGE_URLS) ?: arrayListOf()
            currentIndex = intent.getIntExtra(EXTRA_CURRENT_INDEX, 0)
        }

        // 关闭按钮
        requireViewById<ImageView>(R.id.ivClose).setOnClickListener { finish() }

        viewPager = requireViewById(R.id.view_pager_gallery)
        pageIndicator = requireViewById(R.id.tvPageIndicator)

        // Returning right after finish keeps the code below from using an unset or empty list.
        if (!::imageUrls.isInitialized || imageUrls.isEmpty()) {
            finish()
            return
        }

        viewPager.adapter = GalleryPagerAdapter(imageUrls)
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                pageIndicator.text = "${position + 1} / ${imageUrls.size}"
            }
        })

        // The list is non-empty here, so the range is valid: index 7 with 3 URLs becomes 2 and
        // shows "3 / 3", and -1 becomes 0.
        currentIndex = currentIndex.coerceIn(0, imageUrls.size - 1)
        viewPager.setCurrentItem(currentIndex, false)
        // Set here as well as in the callback so the text is right at once for the start index.
        pageIndicator.text = "${currentIndex + 1} / ${imageUrls.size}"
    }

    companion object {
        const val EXTRA_IMAGE_URLS = "image_urls"
        const val EXTRA_CURRENT_INDEX = "current_index"

        @JvmStatic
        fun start(context: Context, imageUrls: ArrayList<String>, currentIndex: Int) {
            val intent = Intent(context, GalleryActivity::class.java).apply {
                putStringArrayListExtra(EXTRA_IMAGE_URLS, imageUrls)
                putExtra(EXTRA_CURRENT_INDEX, currentIndex)
            }
            context.startActivity(intent)
        }
    }
}
