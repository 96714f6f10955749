/*
 * Holds a rolled item's id and whether it is assigned to an account.
 */
package app.checkout

data class BoxRolledItemDataCache(
    val rolledItemId: String,
    val assignedToAccount: Boolean,
)
