/*
 * Lists the star row sizes, each mapping to a height from 16 to 40.
 */
package pl.velvirix.ui

/**
 * 5 stars for rating system
 */
object XDStars {
    enum class Size(
        val height: Int
    ) {
        Size16(height = 16),
        Size20(height = 20),
        Size24(height = 24),
        Size32(height = 32),
        Size40(height = 40)
    }
}
