/*
 * Enumerates four fixed product content zones as named constants.
 */
package pl.velvirix.lib_ui_common.products

enum class ProductsContentZone {
	Bestsellers,
	ChosenForYou,
	Recommended,
	WeekPromotions;
}
