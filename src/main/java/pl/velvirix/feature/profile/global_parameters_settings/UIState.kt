/*
 * Screen state for the global parameters settings: whether custom parameters are enabled, and
 * their list.
 */
package pl.velvirix.feature.profile.global_parameters_settings

import data.params.CustomGlobalParameter

data class UIState(
    val customEnabled: Boolean,
    val parametersData: List<CustomGlobalParameter>,
) {
    companion object {
        /**
         * Java sees a static getter on UIState.
         */
        @JvmStatic
        val default: UIState = UIState(
            customEnabled = false,
            parametersData = emptyList(),
        )
    }
}
