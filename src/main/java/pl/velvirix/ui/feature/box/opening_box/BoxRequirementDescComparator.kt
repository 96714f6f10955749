/*
 * Sorts box requirements by requirementMatched in descending order, because compareValues receives
 * the second requirement's value first.
 */
package pl.velvirix.ui.feature.box.opening_box

import pl.velvirix.lib_service.model.BoxRequirement

internal class BoxRequirementDescComparator : Comparator<BoxRequirement> {
    override fun compare(requirement1: BoxRequirement, requirement2: BoxRequirement) =
        compareValues(requirement2.requirementMatched, requirement1.requirementMatched)
}
