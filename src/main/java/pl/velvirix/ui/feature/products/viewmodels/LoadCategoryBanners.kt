package pl.velvirix.ui.feature.products.viewmodels

import kotlinx.coroutines.flow.update
import pl.velvirix.lib_common.exhaustive
import pl.velvirix.lib_common.util.ResponseResult
import pl.velvirix.lib_service.model.BannerType
import pl.velvirix.lib_ui_common.products.common.EvdaLiaBannerData

private suspend fun QueryProductsViewModel.loadCategoryBanners(categoryId: String?) {
    // A null category returns before any request, leaving bannersFlow untouched.
    categoryId ?: return
    when (val banners = categoriesRepository.getCategoryBanners(categoryId)) {
        is ResponseResult.Success -> try {
            // Replaces the whole list, so banners from an earlier category are dropped.
            bannersFlow.update {
                banners.value
                    .filter { it.bannerTypeValue == BannerType.ListingAboveFiltersWeb || it.bannerTypeValue == BannerType.ListingBetweenProductsWeb }
                    .mapIndexed { index, banner ->
                        EvdaLiaBannerData(
                            categoryId = categoryId,
                            bannerId = banner.idValue,
                            bannerType = banner.bannerTypeValue,
                            description = banner.descriptionValue,
                            position = index,
                        )
                    }
            }
        } catch (e: Exception) {
            // Failures while building the banner list are ignored.
        }

        is ResponseResult.Failure -> Unit
    }.exhaustive
}
