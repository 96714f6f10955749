package pl.velvirix.lib_ui_common.shopping_list

/**
 * The name under which the screens and their Koin modules ask for [CreateShoppingListUseCase].
 */
typealias ShoppingListFormatter = CreateShoppingListUseCase
