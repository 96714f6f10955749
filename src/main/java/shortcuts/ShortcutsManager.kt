package shortcuts

import android.content.Context
import android.content.Intent
import androidx.core.content.pm.ShortcutInfoCompat
import androidx.core.content.pm.ShortcutManagerCompat
import androidx.core.graphics.drawable.IconCompat
import pl.velvirix.R

/**
 * The launcher shortcuts of the app. Each opens the app's launcher activity (the main screen) with
 * the shortcut key extra that ShortcutIntentHandler turns into navigation.
 */
object ShortcutsManager {

    private const val EXTRA_SHORTCUT_KEY = "extra_shortcut_key"

    private data class Shortcut(val key: String, val label: Int, val icon: Int)

    private val shortcuts = listOf(
        Shortcut("extra_shortcut_basket", R.string.shortcut_basket_label, R.drawable.checkoutIcon),
        Shortcut("extra_shortcut_orders", R.string.shortcut_orders_label, R.drawable.profileIcon),
        Shortcut("extra_shortcut_shopping_lists", R.string.shortcut_shopping_lists_label, R.drawable.centerIcon),
        Shortcut("extra_shortcut_search", R.string.shortcut_search_label, R.drawable.categoriesIcon),
    )

    /**
     * Replaces the app's dynamic shortcuts with the current set, so a relabelled shortcut is
     * updated on the next start.
     */
    fun createShortcuts(context: Context) {
        val launchIntent = context.packageManager.getLaunchIntentForPackage(context.packageName) ?: return
        val shortcutInfos = shortcuts
            .take(ShortcutManagerCompat.getMaxShortcutCountPerActivity(context).coerceAtLeast(0))
            .map { shortcut ->
                val intent = Intent(launchIntent).apply {
                    action = Intent.ACTION_VIEW
                    putExtra(EXTRA_SHORTCUT_KEY, shortcut.key)
                }
                ShortcutInfoCompat.Builder(context, shortcut.key)
                    .setShortLabel(context.getString(shortcut.label))
                    .setIcon(IconCompat.createWithResource(context, shortcut.icon))
                    .setIntent(intent)
                    .build()
            }
        ShortcutManagerCompat.setDynamicShortcuts(context, shortcutInfos)
    }
}
