package pl.velvirix.ui.feature.shopping_lists.dialogs.navigation

import androidx.navigation.n_2

// Builder that leaves the navigation settings untouched.
internal object EmptyNavBuilder : (n_2) -> Unit {
    /**
     * The argument is ignored; this one shared object serves every caller.
     */
    override fun invoke(navBuilder: n_2) {}
}
