/*
 * Registers, with Koin, the view models for the shopping-list screens and dialogs, plus two use
 * cases shared as single instances. A view model that needs caller data takes it from the first
 * parameter passed by its screen (parameters.get(0)). Its other arguments are resolved by type
 * from the container.
 */
package pl.velvirix.ui.feature.shopping_lists

import android.content.Context
import app.display.PriceFormatter
import java.util.UUID
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import pl.velvirix.R
import pl.velvirix.lib_common.ProducerNameFormatter
import pl.velvirix.lib_common.util.Clock
import pl.velvirix.lib_ui_common.DateTextFormatter
import pl.velvirix.lib_ui_common.shopping_list.CreateShoppingListUseCase
import pl.velvirix.lib_ui_common.util.OmnibusPricesFactory
import pl.velvirix.ui.feature.shopping_lists.common.use_case.DuplicateShoppingListUseCase
import pl.velvirix.ui.feature.shopping_lists.dialogs.add_list.AddShoppingListViewModel
import pl.velvirix.ui.feature.shopping_lists.dialogs.add_to_lists.AddToShoppingListsViewModel
import pl.velvirix.ui.feature.shopping_lists.dialogs.how_to_use.ShoppingListsHowToUseViewModel
import pl.velvirix.ui.feature.shopping_lists.dialogs.item_menu.ShoppingListsItemMenuViewModel
import pl.velvirix.ui.feature.shopping_lists.dialogs.list_duplicate.ShoppingListDuplicateViewModel
import pl.velvirix.ui.feature.shopping_lists.dialogs.list_menu.ShoppingListMenuViewModel
import pl.velvirix.ui.feature.shopping_lists.dialogs.list_rename.ShoppingListRenameViewModel
import pl.velvirix.ui.feature.shopping_lists.dialogs.list_sort.ShoppingListSortViewModel
import pl.velvirix.ui.feature.shopping_lists.dialogs.menu.ShoppingListsMenuViewModel
import pl.velvirix.ui.feature.shopping_lists.dialogs.options.ShoppingListsOptionsViewModel
import pl.velvirix.ui.feature.shopping_lists.dialogs.sort.ShoppingListsSortViewModel
import pl.velvirix.ui.feature.shopping_lists.list.ShoppingListViewModel

val shoppingListsModule = module {
	// Each get() is matched to its constructor argument by inferred type, so changing the
	// constructor's parameter types changes which bindings are resolved.
	viewModel { ShoppingListsViewModel(get(), get(), get(), get(), get(), get()) }
	viewModel { parameters -> ShoppingListsMenuViewModel(get(), parameters.get(0), get()) }
	viewModel { ShoppingListsHowToUseViewModel() }
	viewModel { ShoppingListsSortViewModel(get()) }
	// The formatter and factory arguments are passed directly rather than through get().
	// Clock.DEFAULT.now() is read once per instance, so each view model keeps the time at which it
	// was created.
	viewModel { parameters -> ShoppingListViewModel(get(), parameters.get(0), get(), get(), get(),
		OmnibusPricesFactory, PriceFormatter, get(), get(), get(), DateTextFormatter,
		ProducerNameFormatter, get(), Clock.DEFAULT.now()) }
	viewModel { parameters -> ShoppingListMenuViewModel(parameters.get(0), get()) }
	viewModel { parameters -> ShoppingListsItemMenuViewModel(get(), parameters.get(0), get()) }
	viewModel { parameters -> AddShoppingListViewModel(parameters.get(0)) }
	viewModel { parameters -> ShoppingListRenameViewModel(parameters.get(0)) }
	// The copy suffix is read from resources when the view model is built, so it follows the
	// Context's locale at that moment.
	viewModel { parameters -> ShoppingListDuplicateViewModel(parameters.get(0), get<Context>().getString(R.string.shopping_list_duplicate_name_copy_suffix)) }
	viewModel { ShoppingListsOptionsViewModel(get(), get()) }
	// A new random UUID is generated for every instance. The favourites list name comes from
	// string resources at creation time.
	viewModel { parameterList -> AddToShoppingListsViewModel(get(), get(), get(), parameterList.get(0),
		UUID.randomUUID().toString(),
		get<Context>().getString(R.string.favourites_list_name), get(), get())
	}

	viewModel<ShoppingListSortViewModel> { parameters ->
		ShoppingListSortViewModel(parameters.get(0))
	}

	// A single binding gives one instance for the container's whole lifetime, shared by every view
	// model that requests it.
	single {	DuplicateShoppingListUseCase(get(), get()) }

	single {
		(CreateShoppingListUseCase(get(), get()))
	}
}
