package pl.velvirix.lib_persistence.preferences

import android.content.SharedPreferences
import pl.velvirix.lib_common.preferences.StringListPreferences

/**
 * Keeps track of the news and products the user has commented on.
 */
internal class CommentedIdsStore(preferences: SharedPreferences) : StringListPreferences {
    /**
     * News and product ids are kept in separate lists, so the same id can appear in both without
     * clashing.
     */
    override var recent: List<String> by StringListPreferencesDelegate(preferences, "commented_news_ids")

    override var favorites: List<String> by StringListPreferencesDelegate(preferences, "commented_product_ids")
}
