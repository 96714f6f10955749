/*
 * Strips whitespace and splits on ';' then ':', so "ActionType:Orders; OrderId:7" becomes
 * {ActionType=[Orders], OrderId=[7]}.
 */
package pl.velvirix.ui.navigation.hiddenparams

object HiddenParamsParser {
    fun parse(hiddenParams: String): HiddenParams = HiddenParams(
        hiddenParams
            .replace("\\s+".toRegex(), "")
            .split(";")
            .map { it.split(":") }
            .associate { it.first() to it.drop(1) }
            .toMap()
    )
}
