/*
 * Maps each carousel kind to its string value; WeekPromotions carries "Week", not its own name.
 */
package pl.velvirix.lib_repository.model

enum class CarouselType(val value: String) {
    Bestsellers("Bestseller"),
    Recommended("Recommended"),
    WeekPromotions("Week")
}
