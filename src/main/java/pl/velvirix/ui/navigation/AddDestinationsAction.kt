package pl.velvirix.ui.navigation

import androidx.navigation.NavController
import m5.m_2

private class AddDestinationsAction(
    private val destinations: List<m_2>,
) : (NavController) -> Unit {

    override fun invoke(navController: NavController) {
        // Destinations are passed in list order; an empty list changes nothing.
        destinations.forEach {
            navController.Y(it)
        }
    }
}
