package pl.velvirix.feature.start

import androidx.compose.ui.layout.LayoutCoordinates
import kotlin.jvm.functions.Function1
import n2.r_2
import app.layout.a_2

/**
 * Builds a new a_2 on every call from the result of r_2.g and the layout's pixel size, then
 * forwards it.
 */
internal class LayoutCoordinatesLambda(private val callback: Function1<a_2, Unit>) : Function1<LayoutCoordinates, Unit> {
    override fun invoke(layoutCoordinates: LayoutCoordinates) {
        val globalCoordinates = r_2.g(layoutCoordinates)
        val layoutData = a_2(globalCoordinates, layoutCoordinates.size)
        callback.invoke(layoutData)
    }
}
