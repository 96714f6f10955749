/*
 * Registers a Koin module that builds the two virtual assistant view models, taking the first
 * creation parameter from the caller and resolving every other dependency from the Koin graph.
 */
package pl.velvirix.feature.virtual_assistant

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import pl.velvirix.feature.virtual_assistant.send_email_recommendations.SendEmailRecommendationsViewModel

val evdaLiaModule = module {
    // The caller must pass the category id as the first parameter when requesting this view model.
    viewModel { parameters ->
        EvdaLiaViewModel(
            categoryId = parameters[0],
            evdaLiaRepository = get(),
            comparatorRepository = get(),
            shoppingListsRepository = get(),
            productsRepository = get(),
            sessionProvider = get(),
            analyticsEvents = get(),
            currentScreenManager = get(),
            errorReporter = get(),
            createShoppingListUseCase = get()
        )
    }
    // Here the first parameter supplies the recommendation data.
    viewModel { parameters ->
        SendEmailRecommendationsViewModel(
            data = parameters[0],
            urlProvider = get(),
            sessionProvider = get(),
            accountRepository = get(),
            evdaLiaRepository = get(),
            errorReporter = get()
        )
    }
}
