/*
 * Packs a density and a font scale as two 32-bit float bit patterns in one Long, so the pair can
 * be stored and compared as a single primitive; the companion functions pack, unpack, compare and
 * print such Longs.
 */
package ui.unit

@JvmInline
internal value class InlineDensity(private val packedValue: Long) {
    companion object {
        /**
         * The NaN pair marks no density; areEqual compares raw bits, so this value equals itself.
         */
        private val UNSPECIFIED = pack(Float.NaN, Float.NaN)

        val unspecified: Long
            get() = UNSPECIFIED

        // Density goes into the high 32 bits, font scale into the low 32 bits
        fun pack(density: Float, fontScale: Float): Long {
            val intDensity = density.toRawBits()
            val intFontScale = fontScale.toRawBits()
            val longDensity = (intDensity.toLong() and 0xFFFFFFFFL)
            // Masking stops a negative font-scale bit pattern from sign-extending into the density
            // half; e.g. density 2.0 and font scale 1.0 pack to 0x400000003F800000.
            val combined = (longDensity shl 32) or (intFontScale.toLong() and 0xFFFFFFFFL)
            return combined
        }

        fun fromDensity(density: l3.d_2): Long {
            return pack(density.density, density.q1())
        }

        fun areEqual(first: Long, second: Long): Boolean {
            return first == second
        }

        fun getDensity(packedValue: Long): Float {
            val intDensity = (packedValue shr 32).toInt()
            return Float.fromBits(intDensity)
        }

        fun getFontScale(packedValue: Long): Float {
            val intFontScale = (packedValue and 0xFFFFFFFFL).toInt()
            return Float.fromBits(intFontScale)
        }

        fun describe(packedValue: Long): String {
            return "InlineDensity(density=${getDensity(packedValue)}, fontScale=${getFontScale(packedValue)})"
        }
    }
}
