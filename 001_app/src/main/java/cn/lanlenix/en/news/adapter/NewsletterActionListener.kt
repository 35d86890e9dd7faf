package cn.lanlenix.en.news.adapter

/** What a news-flash row reports to its screen: taps, favourite changes and share requests. */
interface NewsletterActionListener {
    fun onItemClick(pos: Int)

    /** The item was taken out of the favourites. */
    fun onDismissSnackbar()

    /** The item was saved to the favourites. */
    fun onSaveSuccess()

    fun onShare(newsId: String, title: String, gmtDate: String, profile: String, picUrls: String)
}
