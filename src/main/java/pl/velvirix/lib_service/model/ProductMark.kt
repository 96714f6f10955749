/*
 * Lists the marks a product can carry. Each annotated constant maps to the JSON string in its
 * @Json name, which also equals its value property. Because generateAdapter is false, no dedicated
 * adapter class is requested, so Moshi's built-in enum handling, which uses the @Json names, reads
 * and writes these constants.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class ProductMark(val value: String) {
	@Json(name = "Bestseller")
	BESTSELLER("Bestseller"),
	@Json(name = "CashBack")
	CASHBACK("CashBack"),
	@Json(name = "CrossedPrice")
	CROSSED_PRICE("CrossedPrice"),
	@Json(name = "ExtendedWarranty")
	EXTENDED_WARRANTY("ExtendedWarranty"),
	@Json(name = "ForTeacher")
	FOR_TEACHER("ForTeacher"),
	@Json(name = "Installment0Percent")
	INSTALLMENT_0_PERCENT("Installment0Percent"),
	@Json(name = "LastItems")
	LAST_ITEMS("LastItems"),
	@Json(name = "LifetimeWarranty")
	LIFETIME_WARRANTY("LifetimeWarranty"),
	@Json(name = "New")
	NEW("New"),
	@Json(name = "OnlyHere")
	ONLY_HERE("OnlyHere"),
	@Json(name = "PlusGratis")
	PLUS_GRATIS("PlusGratis"),
	@Json(name = "PreOrder")
	PREORDER("PreOrder"),
	@Json(name = "Presale")
	PRESALE("Presale"),
	@Json(name = "Promotion")
	PROMOTION("Promotion"),
	@Json(name = "RecommendedProduct")
	RECOMMENDED_PRODUCT("RecommendedProduct"),
	@Json(name = "RecommendedPromotion")
	RECOMMENDED_PROMOTION("RecommendedPromotion"),
	@Json(name = "ReturnWithin100Days")
	RETURN_WITHIN_100_DAYS("ReturnWithin100Days"),
	@Json(name = "ReturnWithin30Days")
	RETURN_WITHIN_30_DAYS("ReturnWithin30Days"),
	@Json(name = "ReturnWithin60Days")
	RETURN_WITHIN_60_DAYS("ReturnWithin60Days"),
	@Json(name = "Sale")
	SALE("Sale"),
	@Json(name = "TvAdvertisement")
	TV_ADVERTISEMENT("TvAdvertisement"),
	@Json(name = "WeekPromotion")
	WEEK_PROMOTION("WeekPromotion"),
	@Json(name = "ESD")
	ESD("ESD"),
	@Json(name = "DigitalVersion")
	DIGITAL_VERSION("DigitalVersion"),
	@Json(name = "Subscription")
	SUBSCRIPTION("Subscription"),
	UNKNOWN("Unknown");
}
