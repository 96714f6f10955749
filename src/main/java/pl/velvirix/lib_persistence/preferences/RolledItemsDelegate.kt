/*
 * Stores a list of rolled items in SharedPreferences by flattening it into a count key plus two
 * keys per index, all prefixed with the delegate's key, for example
 * "box_rolled_items[0]#ROLLED_ITEM_ID". getValue walks the indices up to the stored count and
 * rebuilds the items. setValue writes the new count and entries in one edit and deletes entries
 * past the new end.
 */
package pl.velvirix.lib_persistence.preferences

import android.content.SharedPreferences
import androidx.core.content.edit
import app.checkout.BoxRolledItemDataCache
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

internal class RolledItemsDelegate(
    private val preferences: SharedPreferences,
    private val key: String
) : ReadWriteProperty<Any, List<BoxRolledItemDataCache>> {
    companion object {
        private const val LENGTH_KEY = "#LENGTH"
        private const val ROLLED_ITEM_ID_KEY = "#ROLLED_ITEM_ID"
        private const val ASSIGNED_TO_ACCOUNT_KEY = "#ASSIGNED_TO_ACCOUNT"
    }

    override fun getValue(thisRef: Any, property: KProperty<*>): List<BoxRolledItemDataCache> {
        val rolledItems = mutableListOf<BoxRolledItemDataCache>()

        // The item count is stored under the delegate key plus "#LENGTH", e.g. "box_rolled_items#LENGTH"
        for (i in 0 until preferences.getInt("$key$LENGTH_KEY", 0)) {
            val rolledItemId = preferences.getString(
                "$key[$i]$ROLLED_ITEM_ID_KEY",
                null
            )
            // A missing flag reads as false, so an item without a stored flag counts as not
            // assigned.
            val assignedToAccount = preferences.getBoolean(
                "$key[$i]$ASSIGNED_TO_ACCOUNT_KEY",
                false
            )
            // Indices without an id are skipped, so a count of 3 where id 1 is missing returns two
            // items.
            if (rolledItemId != null) {
                rolledItems += BoxRolledItemDataCache(rolledItemId, assignedToAccount)
            }
        }

        return rolledItems
    }

    override fun setValue(
        thisRef: Any,
        property: KProperty<*>,
        value: List<BoxRolledItemDataCache>
    ) {
        var index = 0
        // Read before the new count is written so leftover indices can be found: with 4 stored and
        // 1 new, indices 1 to 3 are removed.
        val oldLength = preferences.getInt("$key$LENGTH_KEY", 0)

        preferences.edit {
            putInt("$key$LENGTH_KEY", value.size)

            for (rolledItem in value) {
                putString("$key[$index]$ROLLED_ITEM_ID_KEY", rolledItem.rolledItemId)
                putBoolean(
                    "$key[$index]$ASSIGNED_TO_ACCOUNT_KEY",
                    rolledItem.assignedToAccount
                )
                index++
            }

            // Drop entries left over from a longer previously stored list
            for (i in index until oldLength) {
                remove("$key[$i]$ROLLED_ITEM_ID_KEY")
                remove("$key[$i]$ASSIGNED_TO_ACCOUNT_KEY")
            }
        }
    }
}
