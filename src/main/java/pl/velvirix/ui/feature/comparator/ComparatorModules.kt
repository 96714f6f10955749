/*
 * Registers ComparatorViewModel in a Koin module, resolving each collaborator from the container
 * with get() and passing a fixed debounceDelay of 250.
 */
package pl.velvirix.ui.feature.comparator

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val comparatorModule = module {
  viewModel {
    ComparatorViewModel(
      analyticsEvents = get(),
      basketManager = get(),
      comparatorRepository = get(),
      debounceDelay = 250L,
      sessionManager = get(),
      shoppingListsRepository = get(),
      errorReporter = get(),
    )
  }
}
