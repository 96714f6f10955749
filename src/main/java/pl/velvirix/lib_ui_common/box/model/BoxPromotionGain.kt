/*
 * Pairs a promotion's gain, kept as text, with whether it is a percentage or a currency amount.
 */
package pl.velvirix.lib_ui_common.box.model

data class BoxPromotionGain(
    val gainValue: String,
    val gainType: Type
) {
    enum class Type {
        Percentage,
        Currency
    }
}
