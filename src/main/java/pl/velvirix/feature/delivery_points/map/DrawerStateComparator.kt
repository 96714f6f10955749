/*
 * Compares two drawer states as an (old, new) -> Boolean function. Two PointDetailsState values
 * are compared after the new details are rebuilt through hx.a_2.n with the old q() passed in. Any
 * other pair, including mixed types, uses plain equality.
 */
package pl.velvirix.feature.delivery_points.map

internal object DrawerStateComparator : (
    DeliveryPointsMapViewModel.DrawerState,
    DeliveryPointsMapViewModel.DrawerState
) -> Boolean {
    override fun invoke(
        oldState: DeliveryPointsMapViewModel.DrawerState,
        newState: DeliveryPointsMapViewModel.DrawerState
    ): Boolean {
        // Two point details states that differ only in the details' q() value count as equal
        if (oldState is DeliveryPointsMapViewModel.DrawerState.PointDetailsState &&
            newState is DeliveryPointsMapViewModel.DrawerState.PointDetailsState
        ) {
            val updatedDetails = hx.a_2.n(
                newState.details, null, null, null, null, null, null, null, false, null,
                oldState.details.q(), null, null, 3583, null
            )
            // Only details is replaced, so every other field of newState still takes part in the
            // comparison.
            val updatedState = newState.copy(details = updatedDetails)
            return oldState == updatedState
        }

        return oldState == newState
    }
}
