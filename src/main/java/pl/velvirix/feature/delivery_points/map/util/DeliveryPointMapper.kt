/*
 * Maps delivery-point data to what the map screen shows: icon drawables and the
 * DeliveryPointDetailsData UI model. Both icon functions first lowercase the point type and remove
 * its spaces, then match it against DeliveryPointTypes. For example, "Punkt Odbioru InPost"
 * matches INPOST, while a null or unknown type falls to the default icons. toDeliveryPointUi picks
 * the id, name and location description for each provider, then calls getDeliveryPointIcon with
 * the point's availability.
 */
package pl.velvirix.feature.delivery_points.map.util

import app.map.model.DeliveryPointDetailsData
import pl.velvirix.feature.delivery_points.DeliveryPointsResources
import pl.velvirix.feature.delivery_points.map.util.DeliveryPointTypes.INPOST
import pl.velvirix.feature.delivery_points.map.util.DeliveryPointTypes.NEONET
import pl.velvirix.feature.delivery_points.map.util.DeliveryPointTypes.PACZKOMAT
import pl.velvirix.feature.delivery_points.map.util.DeliveryPointTypes.PACZKOMAT247
import pl.velvirix.lib_common.model.DeliveryPointsProvider
import pl.velvirix.lib_composables.DeliveryInfoItem
import pl.velvirix.lib_manager.CheckoutManager
import pl.velvirix.lib_service.model.DeliveryPointDetails
import app.text.space

fun getDeliveryPointIcon(type: String?, isDisabled: Boolean): Int {
    // PACZKOMAT and PACZKOMAT247 share one icon set, and the else branch means every type, null
    // included, yields a drawable.
    return when (type?.lowercase()?.replace(" ", "")) {
        PACZKOMAT247, PACZKOMAT -> if (isDisabled) {
            DeliveryPointsResources.Drawable.PACZKOMAT_DISABLED
        } else {
            DeliveryPointsResources.Drawable.PACZKOMAT
        }
        INPOST -> if (isDisabled) {
            DeliveryPointsResources.Drawable.INPOST_DISABLED
        } else {
            DeliveryPointsResources.Drawable.INPOST
        }
        NEONET -> if (isDisabled) {
            DeliveryPointsResources.Drawable.NEONET_DISABLED

        } else {
            DeliveryPointsResources.Drawable.NEONET
        }
        else -> if (isDisabled) {
            DeliveryPointsResources.Drawable.DEFAULT_DISABLED
        } else {
            DeliveryPointsResources.Drawable.DEFAULT
        }
    }
}

/**
 * In this three-state variant isDisabled wins over isActive, so a disabled point never gets the
 * active drawable even when isActive is true.
 */
fun getDeliveryPointIconWithState(
    type: String?,
    isDisabled: Boolean,
    isActive: Boolean,
): Int {
    return when (type?.lowercase()?.replace(" ", "")) {
        PACZKOMAT247, PACZKOMAT -> if (isDisabled) {
            DeliveryPointsResources.Drawable.PACZKOMAT_DISABLED_STATE
        } else if (isActive) {
            DeliveryPointsResources.Drawable.PACZKOMAT_ACTIVE
        } else {
            DeliveryPointsResources.Drawable.PACZKOMAT_INACTIVE
        }
        INPOST -> if (isDisabled) {
            DeliveryPointsResources.Drawable.INPOST_DISABLED_STATE
        } else if (isActive) {
            DeliveryPointsResources.Drawable.INPOST_ACTIVE
        } else {
            DeliveryPointsResources.Drawable.INPOST_INACTIVE
        }
        NEONET -> if (isDisabled) {
            DeliveryPointsResources.Drawable.NEONET_DISABLED_STATE
        } else if (isActive) {
            DeliveryPointsResources.Drawable.NEONET_ACTIVE
        } else {
            DeliveryPointsResources.Drawable.NEONET_INACTIVE
        }
        else -> if (isDisabled) {
            DeliveryPointsResources.Drawable.DEFAULT_DISABLED_STATE
        } else if (isActive) {
            DeliveryPointsResources.Drawable.DEFAULT_ACTIVE
        } else {
            DeliveryPointsResources.Drawable.DEFAULT_INACTIVE
        }
    }
}

/**
 * The id and locationDescription blocks on provider have no else, so a new provider value must be
 * given a case there before this compiles.
 */
fun DeliveryPointDetails.toDeliveryPointUi(
    saved: Boolean,
    deliveryDateData: CheckoutManager.DeliveryDateData?,
    provider: DeliveryPointsProvider,
): DeliveryPointDetailsData {
    // PolishPost prefers locationDescription as its id and falls back to id when that is
    // null.
    val id = when (provider) {
        // Inside this initializer id still means the receiver's id. From here on the local id
        // shadows it, so name and id below use the chosen value.
        DeliveryPointsProvider.Neonet -> id
        DeliveryPointsProvider.PolishPost -> locationDescription ?: id
        DeliveryPointsProvider.InPost -> id
    }
    // The prefix is empty when typeLabel is null, otherwise it is typeLabel followed by
    // String.space(), so the name never starts with a lone separator.
    val prefix = typeLabel?.let { it + String.space() }.orEmpty()
    // deliveryInfo is null without deliveryDateData, the icon is greyed out when the point is
    // unavailable, and openingHours keeps only the "pl" entry, which is null when the map or that
    // key is missing.
    return DeliveryPointDetailsData(
        buildingNumber = buildingNumber.orEmpty(),
        city = city.orEmpty(),
        name = when (provider) {
            // Neonet points are named after their city, while other providers use the chosen id,
            // so a PolishPost name shows locationDescription when it is present.
            DeliveryPointsProvider.Neonet -> prefix + city.orEmpty()
            else -> prefix + id
        },
        id = id,
        locationDescription = when (provider) {
            // PolishPost's locationDescription already serves as its id, so it is not repeated
            // here.
            DeliveryPointsProvider.Neonet -> null
            DeliveryPointsProvider.PolishPost -> null
            DeliveryPointsProvider.InPost -> locationDescription
        },
        paymentDescription = paymentDescription,
        postCode = postCode.orEmpty(),
        saved = saved,
        street = street.orEmpty(),
        deliveryInfo = deliveryDateData?.let { data ->
            DeliveryInfoItem(
                title = data.title,
                subtitle = data.subtitle,
                cutoffStringData = data.cutoffTimeData?.buildDisplay(),
            )
        },
        icon = getDeliveryPointIcon(
            type = type,
            isDisabled = !isAvailable
        ),
        openingHours = openingHours?.get("pl")
    )
}
