package pl.velvirix.ui.feature.feature_description

import androidx.compose.runtime.Composable
import androidx.navigation.fragment.findNavController
import pl.velvirix.feature.base.BaseComposeFragment

/**
 * Hosts FeatureDescriptionScreen for the graph's openFeatureDescription action, whose arguments
 * are the feature's "name" and "description".
 */
class FeatureDescriptionFragment : BaseComposeFragment() {

    private val name by lazy { requireArguments().getString("name").orEmpty() }
    private val description by lazy { requireArguments().getString("description").orEmpty() }

    @Composable
    override fun FragmentContent() {
        FeatureDescriptionScreen(name, description) { findNavController().popBackStack() }
    }
}
