package app.news.support

import app.util.UserSession

// Ids of news items the user has opened, kept in a stored string set.
object ReadNewsStore {
    const val KEY_READ_IDS = "read_news_ids"

    /**
     * Returns a new mutable copy, so callers can add to it without touching the stored set until
     * it is put back.
     */
    fun loadReadIds(): MutableSet<String> {
        val raw = UserSession.getInstance().getStringSet(KEY_READ_IDS)
        return raw.toMutableSet() ?: mutableSetOf()
    }

    fun isRead(newsId: String): Boolean {
        return loadReadIds().contains(newsId)
    }

    /**
     * An id that is already stored returns early and skips the write.
     */
    fun markRead(newsId: String) {
        val current = loadReadIds()
        if (current.contains(newsId)) return
        current.add(newsId)
        UserSession.getInstance().putStringSet(KEY_READ_IDS, current)
    }
}
