package cn.lanlenix.en.news.adapter

/** A news-flash row's share button: the row's date text, its profile and its comma-separated picture URLs. */
interface OnShareClickListener {
    fun onShareClick(gmtDate: String, profile: String, pic: String)
}
