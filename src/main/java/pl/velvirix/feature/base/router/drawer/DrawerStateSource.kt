/*
 * Exposes three flows of nullable items: state, events and results.
 */
package pl.velvirix.feature.base.router.drawer

import kotlinx.coroutines.flow.Flow

interface DrawerStateSource {

    val state: Flow<Any?>

    val events: Flow<Any?>

    val results: Flow<Any?>
}
