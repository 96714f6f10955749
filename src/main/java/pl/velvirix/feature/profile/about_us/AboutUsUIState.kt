/*
 * Pairs a list of untyped items with an optional AboutUsViewModel.AboutUsCommand; empty returns
 * one shared, command-free instance.
 */
package pl.velvirix.feature.profile.about_us

data class AboutUsUIState(
    val items: List<Any>,
    val command: AboutUsViewModel.AboutUsCommand?
) {
    companion object {

        private val EMPTY = AboutUsUIState(emptyList<Any>(), null)

        val empty: AboutUsUIState
            get() = EMPTY
    }
}
