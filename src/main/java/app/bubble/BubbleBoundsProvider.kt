/*
 * Declares a single Flow that emits lists of bubble placement areas.
 */
package app.bubble

import kotlinx.coroutines.flow.Flow

interface BubbleBoundsProvider {
    val bounds: Flow<List<BubblePlacement>>
}
