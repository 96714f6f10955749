/*
 * Enumerates four keys: main text, subtitle, cutoff and price.
 */
package pl.velvirix.lib_ui_common.product

enum class BuyBoxItemPropKey {
    MainText,
    Subtitle,
    Cutoff,
    Price;
}
