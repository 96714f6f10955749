/*
 * A read-write list of BoxRolledItemDataCache groups, with no other state.
 */
package pl.velvirix.lib_common.preferences

import app.checkout.BoxRolledItemDataCache

interface ItemGroupPreferences {
    var groups: List<BoxRolledItemDataCache>
}
