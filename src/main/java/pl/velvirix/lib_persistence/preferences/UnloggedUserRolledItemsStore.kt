/*
 * Exposes a rolled item list through RolledItemsDelegate with the prefix "box_rolled_items", so
 * its count is stored under "box_rolled_items#LENGTH".
 */
package pl.velvirix.lib_persistence.preferences

import android.content.SharedPreferences
import app.checkout.BoxRolledItemDataCache
import pl.velvirix.lib_common.preferences.ItemGroupPreferences

internal class UnloggedUserRolledItemsStore(
    preferences: SharedPreferences
) : ItemGroupPreferences {
    override var groups: List<BoxRolledItemDataCache> by RolledItemsDelegate(
        preferences,
        "box_rolled_items"
    )
}
