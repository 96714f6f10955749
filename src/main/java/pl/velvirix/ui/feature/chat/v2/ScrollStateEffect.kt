/*
 * Turns a ScrollStateSnapshot into change callbacks, using the caller's two Ref holders to carry
 * the last reported values between calls.
 */
package pl.velvirix.ui.feature.chat.v2

import kotlin.jvm.internal.Ref

private suspend fun ScrollStateEffect(
    snapshot: ScrollStateSnapshot,
    previousCanScrollDown: Ref.ObjectRef<Boolean?>,
    onCanScrollDownChanged: () -> Unit,
    previousCanScrollUp: Ref.ObjectRef<Boolean?>,
    onCanScrollUpChanged: (Boolean) -> Unit,
) {
    val (dependentCanScrollUp, dependentCanScrollDown, firstIndex, contentListLayoutDependentDetails) = snapshot
    val (lastVisibleItemIndex, totalItemsCount, stackFromEnd) = contentListLayoutDependentDetails

    var canScrollDown = dependentCanScrollDown
    var canScrollUp = dependentCanScrollUp

    // Directions are mirrored when the list is not stacked from the end.
    if (!stackFromEnd) {
        val tmp = canScrollDown
        canScrollDown = canScrollUp
        canScrollUp = tmp
    }

    // Counts the list as still scrollable up when the item beside the edge is visible: 10 items,
    // not stacked from end, last visible index 8 matches edge 8.
    if (!canScrollUp && totalItemsCount >= 2) {
        val index = if (stackFromEnd) firstIndex else lastVisibleItemIndex
        val edgeIndex = if (stackFromEnd) 1 else totalItemsCount - 2
        if (index == edgeIndex) {
            canScrollUp = true
        }
    }

    // Fires only on a change to true; a repeated true stays silent.
    if (canScrollDown == true && previousCanScrollDown.element != true) {
        onCanScrollDownChanged()
    }
    previousCanScrollDown.element = canScrollDown

    // Fires whenever the value differs from the stored one.
    if (previousCanScrollUp.element != canScrollUp) {
        onCanScrollUpChanged(canScrollUp)
    }
    previousCanScrollUp.element = canScrollUp
}
