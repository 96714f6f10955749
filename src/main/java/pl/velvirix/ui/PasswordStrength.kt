/*
 * Model for a strength meter: a bar count paired with a variant, defaulting to zero bars and Weak.
 * Data does not enforce the MaxBars limit.
 */
package pl.velvirix.ui

object PasswordStrength {
    const val MaxBars: Int = 9

    data class Data(
        val barCount: Int,
        val variant: Variant
    ) {
        companion object {
            val Default: Data = Data(0,
                Variant.Weak)
        }
    }

    enum class Variant {
        Weak,
        Good,
        Great
    }
}
