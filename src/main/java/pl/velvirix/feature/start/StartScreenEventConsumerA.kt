/*
 * Singleton callback that receives a GroupsItem.Group and ignores it entirely.
 */
package pl.velvirix.feature.start

import pl.velvirix.lib_composables.GroupsItem

private object StartScreenEventConsumerA : (GroupsItem.Group) -> Unit {
    override fun invoke(p1: GroupsItem.Group ) {
    }
}
