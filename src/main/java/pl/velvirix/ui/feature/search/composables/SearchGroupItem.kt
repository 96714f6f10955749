/*
 * Holds a search group's deferred hint text, nullable group id and chosen flag.
 */
package pl.velvirix.ui.feature.search.composables

import pl.velvirix.lib_ui_common.DeferrableString

data class SearchGroupItem(
    private val hint: DeferrableString,
    private val groupId: String?,
    private val isChosen: Boolean
) {
    fun readGroupId() = groupId
    fun readHint() = hint
    fun readChosen() = isChosen
}
