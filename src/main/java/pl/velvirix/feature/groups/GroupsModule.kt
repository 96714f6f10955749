/*
 * Registers two Koin factories, so every request gets a new view model instance. The first builds
 * GroupViewModel from injected dependencies plus a flag and a label read from Android resources.
 * The second builds DynamicGroupViewModel for a view type supplied when the view model is
 * requested, and picks its data source from that type.
 */
package pl.velvirix.feature.groups

import android.content.Context
import org.koin.dsl.module
import pl.velvirix.feature.groups.dynamic.DynamicGroupDataSource
import pl.velvirix.feature.groups.dynamic.DynamicGroupViewModel
import pl.velvirix.feature.groups.dynamic.DynamicGroupDataSourceImpl
import pl.velvirix.feature.groups.dynamic.SubcategoryDynamicGroupItemsSource
import pl.velvirix.lib_repository.ComparatorRepository
import pl.velvirix.lib_ui_common.groups.dynamic.DynamicGroupViewType

val groupsModule = module {

    factory {
        // Context is resolved once and used for both resource reads below.
        val context = get<Context>()
        GroupViewModel(
            get(),
            get(),
            get(),
            context.resources.getBoolean(R.bool.group_view_flag),
            get(),
            get(),
            context.getString(R.string.group_view_label)
        )
    }

    factory { parameters ->
        // The view type is passed as the first parameter when the view model is requested
        val type: DynamicGroupViewType = parameters.get(0)
        val repository: ComparatorRepository = get()

        // Main uses DynamicGroupDataSourceImpl, and Subcategory gets a source bound to its
        // subCategoryName. Because this when is an expression, it must cover every case, so a new
        // view type will not compile until it has a branch here.
        val itemSource: DynamicGroupDataSource = when (type) {

            is DynamicGroupViewType.Main -> {
                DynamicGroupDataSourceImpl(get())
            }
            is DynamicGroupViewType.Subcategory -> {
                SubcategoryDynamicGroupItemsSource(
                    get(),
                    type.subCategoryName
                )
            }
        }

        DynamicGroupViewModel(
            type,
            itemSource,
            repository,
            get(),
            get(),
            get()
        )
    }
}
