/*
 * Holds immutable state for the options drawer: the options to show, each with a name, an optional
 * picture and an untyped tag, plus an optional pending command; empty has neither.
 */
package pl.velvirix.feature.installment.options

import pl.velvirix.lib_service.model.Picture

internal data class InstallmentOptionsUIState(
    val options: List<Option>,
    val command: InstallmentOptionsViewModel.InstallmentOptionsCommand?,
) {
    data class Option(
        val name: String,
        val icon: Picture?,
        val tag: Any? = null,
    )

    companion object {
        val empty = InstallmentOptionsUIState(emptyList(), null)
    }
}
