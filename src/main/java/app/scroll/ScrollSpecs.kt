package app.scroll

import android.content.Context
import android.content.pm.PackageManager
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import kotlin.math.abs

/**
 * Provides the scroll specification; devices with the leanback feature get a dedicated one.
 */
val localFlingSpec = androidx.compose.runtime.v_2.e { current ->
    if (!(current.l(AndroidCompositionLocals_androidKt.g()) as Context).packageManager
            .hasSystemFeature(PackageManager.FEATURE_LEANBACK)
    ) {
        f0.d_2.a.b()
    } else {
        defaultFlingSpec
    }
}

private val defaultFlingSpec: f0.d_2 = object : f0.d_2 {
    // Stays 0, so target below is just 30% of the container.
    private var itemFraction = 0f
    private val containerFraction = 0.3f
    private val animationSpec: b0.h_2 = b0.i_2.j(125, 0, b0.w_2(0.25f, 0.1f, 0.25f, 1.0f), 2, null)

    // Puts the item's leading edge at a fraction of the container, moving it back when the item would not fit.
    override fun a(offset: Float, size: Float, containerSize: Float): Float {
        // Equals abs(size), up to float rounding.
        val itemSize = abs(offset + size - offset)
        val fitsInContainer = itemSize <= containerSize
        val target = containerFraction * containerSize - itemFraction * itemSize
        // With containerSize 1000 and item 200, target is 300, so the result is offset - 300; an
        // 800 item would overflow past the end, so the result is offset - 200, ending it at the
        // container's edge.
        return offset - (if (fitsInContainer && containerSize - target < itemSize) containerSize - itemSize else target)
    }

    override fun b(): b0.h_2 = animationSpec
}
