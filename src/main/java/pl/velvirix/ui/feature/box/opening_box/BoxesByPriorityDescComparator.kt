/*
 * Sorts detailed rolled items by priority, highest first, because compareValues receives the
 * second item's priority first.
 */
package pl.velvirix.ui.feature.box.opening_box

import pl.velvirix.lib_repository.BoxRepository

internal class BoxesByPriorityDescComparator : Comparator<BoxRepository.DetailedRolledItem> {
    override fun compare(box1: BoxRepository.DetailedRolledItem, box2: BoxRepository.DetailedRolledItem) =
        compareValues(box2.priority, box1.priority)
}
