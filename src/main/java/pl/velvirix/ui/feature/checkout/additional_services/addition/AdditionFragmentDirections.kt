package pl.velvirix.ui.feature.checkout.additional_services.addition

import android.os.Bundle
import androidx.navigation.NavDirections
import pl.velvirix.R

/**
 * Directions from AdditionFragment, written the way Safe Args generates them. The feature tooltip
 * opens through the global openAdditionFeatureDetails action, whose host reads "tooltip".
 */
class AdditionFragmentDirections private constructor() {

    private data class ActionFeatureTooltip(
        val tooltip: String,
    ) : NavDirections {
        override val actionId: Int = R.id.openAdditionFeatureDetails

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("tooltip", this.tooltip)
                return result
            }
    }

    companion object {
        fun actionFeatureTooltip(tooltip: String): NavDirections = ActionFeatureTooltip(tooltip)
    }
}
