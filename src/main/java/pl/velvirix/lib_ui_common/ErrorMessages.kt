/*
 * Turns a throwable into user-facing text, either as a string resolved against a Context or as a
 * DeferrableString to resolve later. Both mappers first use a message the error carries itself
 * through DeferrableMessageProvider. Next they pick text by exception type, and they fall back to
 * error_generic whenever a branch yields null. resolveUiErrorMessage builds on resolveMessage and
 * prefers the UIError's own message over its cause.
 */
package pl.velvirix.lib_ui_common

import android.content.Context
import android.os.RemoteException

import java.net.ConnectException

import pl.velvirix.lib_common.error.ApiHttpException
import pl.velvirix.lib_common.error.ApiNetworkException
import pl.velvirix.lib_common.error.ApiUnknownException
import pl.velvirix.lib_common.error.CountryBlockedException
import pl.velvirix.lib_repository.common.ComparatorFullException
import pl.velvirix.lib_repository.common.NonexistentProductException
import pl.velvirix.lib_repository.common.NonexistentProductsException
import pl.velvirix.lib_repository.common.ProductAlreadyInComparisonException
import pl.velvirix.lib_repository.common.WrongDepartmentIdException
import pl.velvirix.lib_repository.common.WrongInPostPackStationIdException
import pl.velvirix.lib_repository.common.WrongInvoiceProfileNameException
import pl.velvirix.lib_repository.common.WrongShipmentProfileNameException
import pl.velvirix.lib_service.error.ApiErrorException
import pl.velvirix.lib_service.error.ApiErrorsException
import pl.velvirix.lib_service.error.ApiTokenException
import pl.velvirix.lib_ui_common.error.UIError

/**
 * Branches that give null end at the trailing elvis, so the result is never null. Examples are
 * ApiUnknownException or an unmatched type when overrideDefaultBy is null. A null error also
 * reaches the inner else.
 */
fun resolveMessage(
    context: Context,
    error: Throwable?,
    overrideDefaultBy: String? = null
): String = when {
    // The second read needs !! because Kotlin does not smart-cast an interface property. A
    // provider whose message is null falls through to the type mapping.
    error is DeferrableMessageProvider && error.deferrableMessage != null ->
        error.deferrableMessage!!.resolve(context)

    else -> when (error) {
        is ApiErrorsException -> error.errors.firstOrNull()?.message ?: context.getString(
            R.string.error_http_code,
            error.code
        )
        is ApiTokenException -> error.errorDescription.ifEmpty { overrideDefaultBy }
        is ApiHttpException -> context.getString(R.string.error_http_code, error.code)
        is ApiNetworkException -> context.getString(R.string.error_network)
        is ApiUnknownException -> overrideDefaultBy
        is ComparatorFullException -> context.getString(R.string.error_comparator_full)
        is ConnectException -> context.getString(R.string.error_connection)
        is NonexistentProductException -> context.getString(R.string.error_nonexistent_product)
        is NonexistentProductsException -> context.getString(R.string.error_nonexistent_products)
        is ProductAlreadyInComparisonException -> context.getString(R.string.error_product_already_in_comparison)
        is RemoteException -> context.getString(R.string.error_connection)
        is WrongShipmentProfileNameException -> context.getString(R.string.error_wrong_shipment_profile_name)
        is WrongDepartmentIdException -> context.getString(R.string.error_wrong_department_id)
        is WrongInPostPackStationIdException -> context.getString(R.string.error_wrong_inpost_pack_station_id)
        is WrongInvoiceProfileNameException -> context.getString(R.string.error_wrong_invoice_profile_name)
        is CountryBlockedException -> context.getString(R.string.error_country_blocked)
        else -> overrideDefaultBy
    } ?: context.getString(R.string.error_generic)
}

/**
 * The cause is mapped only when the UIError has no errorMessage of its own, and then without an
 * override.
 */
fun resolveUiErrorMessage(context: Context, uiError: UIError): String =
    uiError.errorMessage?.resolve(context) ?: resolveMessage(context, uiError.causeError)

/**
 * Same mapping as resolveMessage, but it returns an unresolved DeferrableString, so no Context is
 * needed until the text is shown.
 */
fun Throwable?.resolveDeferrableMessage(
    overrideDefaultBy: DeferrableString? = null
): DeferrableString = when {
    this is DeferrableMessageProvider && this.deferrableMessage != null ->
        (this.deferrableMessage!!)

    else -> when (this) {
        is ApiErrorException -> error.message.toDeferrableString()
        is ApiErrorsException -> errors.firstOrNull()?.message?.toDeferrableString() ?: ResourceDeferrableString(
            R.string.error_http_code, intArg(code)
        )

        is ApiTokenException -> errorDescription.ifEmpty { null }?.toDeferrableString() ?: overrideDefaultBy
        is ApiHttpException -> ResourceDeferrableString(R.string.error_http_code, intArg(code))
        is ApiNetworkException -> resource(R.string.error_network)
        is ApiUnknownException -> overrideDefaultBy
        is ComparatorFullException -> resource(R.string.error_comparator_full)
        is ConnectException -> resource(R.string.error_connection)
        is NonexistentProductException -> resource(R.string.error_nonexistent_product)
        is NonexistentProductsException -> resource(R.string.error_nonexistent_products)
        is ProductAlreadyInComparisonException -> resource(R.string.error_product_already_in_comparison)
        is RemoteException -> resource(R.string.error_connection)
        is WrongShipmentProfileNameException -> resource(R.string.error_wrong_shipment_profile_name)
        is WrongDepartmentIdException -> resource(R.string.error_wrong_department_id)
        is WrongInPostPackStationIdException -> resource(R.string.error_wrong_inpost_pack_station_id)
        is WrongInvoiceProfileNameException -> resource(R.string.error_wrong_invoice_profile_name)
        is CountryBlockedException -> resource(R.string.error_country_blocked)
        else -> overrideDefaultBy
    }
} ?: resource(R.string.error_generic)
