/*
 * Adapts the remote promotion API to the app's domain types. Each suspend method switches to
 * ioDispatcher and calls promoApi with the key, and with shopId where the call takes one. It then
 * turns the raw response into a ResponseResult with toDefaultResponseResult and maps the payload
 * into domain objects. Exceptions thrown while mapping become Failure results rather than
 * escaping. Filters with views it cannot map are reported to errorReporter and skipped, and the
 * companion formatter is used only by getCurrentTime.
 */
package pl.velvirix.lib_promoapi_service

import app.delivery.DateFormats
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.HttpUrl.Companion.toHttpUrl
import pl.velvirix.lib_common.error.ErrorHandler
import pl.velvirix.lib_common.util.ResponseResult
import pl.velvirix.lib_promoapi_service.model.PromotionProductPromotionType
import pl.velvirix.lib_service_common.util.toDefaultResponseResult
import app.promotion.PromoFeature
import app.promotion.Promotion
import app.promotion.PromoApiFilter
import app.promotion.PromotionProduct
import app.promotion.PromotionProductAvailabilityState
import app.promotion.PromotionProductVisibilities
import app.promotion.PromoApiSelectFilterValue
import java.math.BigDecimal
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeFormatterBuilder
import java.time.temporal.ChronoField
import java.util.concurrent.CancellationException

class PromoApiServiceImpl(
  private val promoApi: PromoApi,
  private val shopId: String,
  private val key: String,
  private val errorReporter: ErrorHandler,
  private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
) : PromoApiService {
  /**
   * A null time yields a Failure wrapping PromoApiTimeError with the server's errorMessage;
   * otherwise the text is parsed with the shared formatter, and any parse or conversion exception
   * is caught and returned as a Failure.
   */
  override suspend fun getCurrentTime(): ResponseResult<Instant> {
    return withContext(ioDispatcher) {
      promoApi.getCurrentTime(key).toDefaultResponseResult().map {
        try {
          if (it.time != null) {
            // Instant::from can succeed only because the formatter requires an offset, so the
            // parsed value carries enough to fix an instant, e.g. "12:30:45.5+02" resolves to
            // 10:30:45.5 UTC on that date.
            ResponseResult.Success(formatter.parse(it.time).let(Instant::from))
          } else {
            ResponseResult.Failure(PromoApiTimeError(it.errorMessage))
          }
        } catch (e: Exception) {
          ResponseResult.Failure(e)
        }
      }
    }
  }

  /**
   * A null productIds fetches availability for every product of urlId; otherwise the ids are
   * joined with commas, e.g. ["12", "7"] becomes "12,7".
   */
  override suspend fun getAvailability(
    urlId: String,
    productIds: List<String>?,
  ): ResponseResult<Map<String, PromotionProductAvailabilityState>> {
    return withContext(ioDispatcher) {
      if (productIds != null) {
        promoApi.getAvailabilityForProducts(shopId, urlId, productIds.joinToString(","), key)
      } else {
        promoApi.getAvailability(shopId, urlId, key)
      }.toDefaultResponseResult().map {
        try {
          // Product ids are stringified as map keys; if an id appears twice, associate keeps the
          // later entry.
          ResponseResult.Success(it.data.associate {
            it.productId.toString() to PromotionProductAvailabilityState(it.available, it.sold, it.warehouse)
          })
        } catch (e: Exception) {
          // Cancellation is rethrown so coroutine cancellation propagates instead of being
          // returned as a Failure.
          if (e is CancellationException) throw e
          ResponseResult.Failure(e)
        }
      }
    }
  }

  override suspend fun getPromotion(promotionId: String): ResponseResult<Promotion> {
    return withContext(ioDispatcher) {
      promoApi.getPromotion(shopId, promotionId, key).toDefaultResponseResult().map {
        try {
          val model = it.data
          val promotionModel = model.general

          // Start and stop times are SQL-style local date-times read in the Europe/Warsaw zone, so
          // the UTC offset follows that zone's daylight-saving rules on each date. The header
          // banner prefers mobileApp's banner and falls back to the announcement background image.
          val promotion = Promotion(
            id = promotionModel.id,
            name = promotionModel.name,
            url = promotionModel.url,
            dateStart = LocalDateTime.parse(promotionModel.dateStart, DateFormats.sqlDateTime).atZone(ZoneId.of("Europe/Warsaw")).toInstant(),
            dateStop = promotionModel.dateStop?.let {
              LocalDateTime.parse(it, DateFormats.sqlDateTime).atZone(ZoneId.of("Europe/Warsaw")).toInstant()
            },
            products = model.products.orEmpty().map {
              // Only the first entry of each feature map is kept, and an empty map throws, failing
              // the whole promotion. previousPrice is dropped when it compares equal to zero, so
              // 0.00 is dropped too, while null passes through unchanged.
              PromotionProduct(
                id = it.idValue.toString(),
                name = it.nameValue,
                category = it.categoryValue,
                photo = try {
                  // A photo string that toHttpUrl rejects becomes null instead of failing the
                  // promotion.
                  it.photoValue.toHttpUrl()
                } catch (e: IllegalArgumentException) {
                  null
                },
                rate = it.rate,
                rateCount = it.rateCount,
                features = it.featuresValue.map { PromoFeature(it.entries.first().key, it.entries.first().value) },
                price = it.priceValue,
                previousPrice = it.previousPriceValue.takeIf { if (it?.compareTo(BigDecimal.ZERO) != 0) true else false },
                omnibusPrice = it.omnibusPriceValue,
                // each entry has the form "<filterId>_<valueId>"
                filterValues = it.filterValuesValue.map {
                  // "3_15" gives (3, 15); "3" lacks a second part and throws, extra parts such as
                  // "_2" are ignored, and non-numeric parts throw NumberFormatException, so
                  // malformed entries fail the whole result.
                  val (id, valueId) = it.split("_")
                  id.toInt() to valueId.toInt()
                },
                popularity = it.popularityValue,
                mark = it.markValue.takeIf { it.isNotEmpty() },
                promotionType = when (it.promotionType) {
                  // Only codes 1 and 2 are recognised; any other value, e.g. 0, maps to None.
                  1 -> PromotionProductPromotionType.WithoutCode
                  2 -> PromotionProductPromotionType.WithCode
                  else -> PromotionProductPromotionType.None
                },
              )
            },
            filters = model.filters.orEmpty().flatMap {
              // The view string picks the filter subclass, and flatMap lets an unrecognised view
              // contribute an empty list, so that filter simply disappears.
              when (it.view) {
                "select" -> listOf(PromoApiFilter.SelectFilter(
                  id = it.id,
                  name = it.name,
                  type = it.type,
                  values = it.values.orEmpty().map { PromoApiSelectFilterValue(it.id, it.name, it.count) },
                ))
                "range" -> listOf(PromoApiFilter.RangeFilter(
                  id = it.id,
                  name = it.name,
                  type = it.type,
                ))
                else -> {
                  // The problem is reported without failing the call, so the promotion still loads
                  // with its other filters.
                  errorReporter.handleError(IllegalArgumentException("unknown filter ${it.type}"))
                  emptyList()
                }
              }
            },
            showStartTimer = model.layout.timer.start,
            showStopTimer = model.layout.timer.stop,
            headerBannerUrl = model.layout.mobileApp?.headerBanner ?: model.layout.announcement?.backgroundImage,
            headerTitle = model.layout.mobileApp?.headerTitle,
            headerSubtitle = model.layout.mobileApp?.headerSubtitle,
            footerHtml = model.layout.mobileApp?.footerHtml,
            promotionSteps = model.layout.mobileApp?.promotionSteps.orEmpty(),
            coupon = model.layout.coupon,
            template = model.layout.template,
            realTemplate = model.layout.announcement?.realTemplate,
            promotionProductVisibilities = model.layout.product?.let {
              // Visibilities are null when the layout has no product section; showSoldOverlay is
              // the negation of hideSoldOverlay.
              PromotionProductVisibilities(
                showSoldCounter = it.soldCounter,
                showWarehouseState = it.warehouseState,
                showMark = it.showMark,
                showRank = it.rank,
                showFeatures = it.features,
                showFreeDelivery = it.freeDelivery,
                showSoldOverlay = !it.hideSoldOverlay,
              )
            },
          )

          ResponseResult.Success(promotion)
        } catch (e: Exception) {
          if (e is CancellationException) throw e
          ResponseResult.Failure(e)
        }
      }
    }
  }

  companion object {
    /**
     * Parses "yyyy-MM-dd HH:mm:ss", then zero to six fraction digits with the decimal point
     * required only when digits follow, then a mandatory offset such as "+02" or "+0130".
     */
    val formatter: DateTimeFormatter = DateTimeFormatterBuilder()
      .appendPattern("yyyy-MM-dd HH:mm:ss")
      .appendFraction(ChronoField.MICRO_OF_SECOND, 0, 6, true)
      .appendPattern("x").toFormatter()
  }
}
