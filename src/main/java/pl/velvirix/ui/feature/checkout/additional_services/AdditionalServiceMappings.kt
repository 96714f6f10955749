/*
 * Maps each AdditionalServiceType constant to the resources the checkout additional-services UI
 * shows for it: an icon, a service name and a "choose" prompt label. The three extension functions
 * are independent and hold no state, so they can be called in any order. Each is an exhaustive
 * `when` with no `else` branch, so adding a constant to AdditionalServiceType makes this file stop
 * compiling until every function maps it. The bringing variants are treated unevenly: they share
 * one icon and one choose label, but each has its own name string.
 */
package pl.velvirix.ui.feature.checkout.additional_services

import pl.velvirix.R
import pl.velvirix.lib_service.model.AdditionalServiceType
import pl.velvirix.lib_ui_common.DeferrableString
import pl.velvirix.lib_ui_common.ResourceDeferrableString
import pl.velvirix.ui.common.ImageSource

/**
 * Returns a drawable resource per service type, with four specific icons for assembly and on-time
 * delivery; for example, TV_ASSEMBLY yields ImageSource.Resource(R.drawable.ic_tv_assembly_72x60).
 */
fun AdditionalServiceType.icon(): ImageSource {
    return when (this) {
        AdditionalServiceType.COMPUTER_ASSEMBLY -> ImageSource.Resource(R.drawable.ic_computer_assembly_72x60)
        AdditionalServiceType.LAPTOP_ASSEMBLY -> ImageSource.Resource(R.drawable.ic_laptop_assembly_72x60)
        AdditionalServiceType.TV_ASSEMBLY -> ImageSource.Resource(R.drawable.ic_tv_assembly_72x60)
        AdditionalServiceType.DELIVERY_ON_TIME -> ImageSource.Resource(R.drawable.ic_delivery_on_time_72x60)
        // All fifteen BRINGING constants fall through to one shared drawable, so
        // BRINGING_OVEN_BUILTIN and BRINGING_COOKER_HOOD render the same icon; a new bringing
        // variant needs adding to this list to get it.
        AdditionalServiceType.BRINGING,
        AdditionalServiceType.BRINGING_TV,
        AdditionalServiceType.BRINGING_WASHING_DRYING_MACHINE,
        AdditionalServiceType.BRINGING_COOKER_STANDING,
        AdditionalServiceType.BRINGING_FREEZER_DRAWER,
        AdditionalServiceType.BRINGING_FREEZER_CHEST,
        AdditionalServiceType.BRINGING_DISHWASHER_STANDING,
        AdditionalServiceType.BRINGING_DISHWASHER_BUILTIN,
        AdditionalServiceType.BRINGING_OVEN_BUILTIN,
        AdditionalServiceType.BRINGING_FRIDGE_BUILTIN,
        AdditionalServiceType.BRINGING_WASHING_MACHINE_BUILTIN,
        AdditionalServiceType.BRINGING_MICROWAVE_BUILTIN,
        AdditionalServiceType.BRINGING_COFFEE_MACHINE_BUILTIN,
        AdditionalServiceType.BRINGING_CHANGE_DOOR_OPENING_DIRECTION,
        AdditionalServiceType.BRINGING_COOKER_HOOD -> ImageSource.Resource(R.drawable.ic_bringing_72x60)
        // UNKNOWN gets EmptySource rather than a drawable, so the caller receives a value meaning
        // no image instead of a resource id.
        AdditionalServiceType.UNKNOWN -> ImageSource.EmptySource
    }
}

/**
 * Unlike the other two functions, this gives every constant its own string resource, including
 * each bringing variant. Each branch wraps only a resource id, so no text is resolved here. The
 * declared return type is the wider DeferrableString, although every branch builds a
 * ResourceDeferrableString.
 */
fun AdditionalServiceType.serviceName(): DeferrableString {
    return when (this) {
        AdditionalServiceType.COMPUTER_ASSEMBLY -> ResourceDeferrableString(R.string.additional_services_label_for_computer_assembly)
        AdditionalServiceType.LAPTOP_ASSEMBLY -> ResourceDeferrableString(R.string.additional_services_label_for_laptop_assembly)
        AdditionalServiceType.TV_ASSEMBLY -> ResourceDeferrableString(R.string.additional_services_label_for_tv_assembly)
        AdditionalServiceType.DELIVERY_ON_TIME -> ResourceDeferrableString(R.string.additional_services_label_for_delivery_on_time)
        AdditionalServiceType.BRINGING -> ResourceDeferrableString(R.string.additional_services_label_for_bringing)
        AdditionalServiceType.BRINGING_TV -> ResourceDeferrableString(R.string.additional_services_label_for_bringing_tv)
        AdditionalServiceType.BRINGING_WASHING_DRYING_MACHINE -> ResourceDeferrableString(R.string.additional_services_label_for_bringing_washing_drying_machine)
        AdditionalServiceType.BRINGING_COOKER_STANDING -> ResourceDeferrableString(R.string.additional_services_label_for_bringing_cooker_standing)
        AdditionalServiceType.BRINGING_FREEZER_DRAWER -> ResourceDeferrableString(R.string.additional_services_label_for_bringing_freezer_drawer)
        AdditionalServiceType.BRINGING_FREEZER_CHEST -> ResourceDeferrableString(R.string.additional_services_label_for_bringing_freezer_chest)
        AdditionalServiceType.BRINGING_DISHWASHER_STANDING -> ResourceDeferrableString(R.string.additional_services_label_for_bringing_dishwasher_standing)
        AdditionalServiceType.BRINGING_DISHWASHER_BUILTIN -> ResourceDeferrableString(R.string.additional_services_label_for_bringing_dishwasher_builtin)
        AdditionalServiceType.BRINGING_OVEN_BUILTIN -> ResourceDeferrableString(R.string.additional_services_label_for_bringing_oven_builtin)
        AdditionalServiceType.BRINGING_FRIDGE_BUILTIN -> ResourceDeferrableString(R.string.additional_services_label_for_bringing_fridge_builtin)
        AdditionalServiceType.BRINGING_WASHING_MACHINE_BUILTIN -> ResourceDeferrableString(R.string.additional_services_label_for_bringing_washing_machine_builtin)
        AdditionalServiceType.BRINGING_MICROWAVE_BUILTIN -> ResourceDeferrableString(R.string.additional_services_label_for_bringing_microwave_builtin)
        AdditionalServiceType.BRINGING_COFFEE_MACHINE_BUILTIN -> ResourceDeferrableString(R.string.additional_services_label_for_bringing_coffee_machine_builtin)
        AdditionalServiceType.BRINGING_CHANGE_DOOR_OPENING_DIRECTION -> ResourceDeferrableString(R.string.additional_services_label_for_bringing_change_door_opening_direction)
        AdditionalServiceType.BRINGING_COOKER_HOOD -> ResourceDeferrableString(R.string.additional_services_label_for_bringing_cooker_hood)
        // UNKNOWN still maps to a real string resource, so a label is shown even for a type this
        // mapping does not recognise.
        AdditionalServiceType.UNKNOWN -> ResourceDeferrableString(R.string.additional_services_label_unknown)
    }
}

/**
 * Returns the concrete ResourceDeferrableString type, so callers get the resource-backed form
 * directly. Assembly and on-time delivery each have their own choose string; for example,
 * LAPTOP_ASSEMBLY maps to R.string.additional_service_choose_for_laptop.
 */
fun AdditionalServiceType.toChooseLabel(): ResourceDeferrableString {
    return when (this) {
        AdditionalServiceType.COMPUTER_ASSEMBLY -> ResourceDeferrableString(R.string.additional_service_choose_for_computer)
        AdditionalServiceType.LAPTOP_ASSEMBLY -> ResourceDeferrableString(R.string.additional_service_choose_for_laptop)
        AdditionalServiceType.TV_ASSEMBLY -> ResourceDeferrableString(R.string.additional_service_choose_for_tv)
        AdditionalServiceType.DELIVERY_ON_TIME -> ResourceDeferrableString(R.string.additional_service_choose_for_delivery_on_time)
        // The same fifteen bringing constants that share an icon above also share one choose
        // label. BRINGING_TV and BRINGING_FREEZER_CHEST therefore both produce
        // R.string.additional_service_choose_for_bringing, even though serviceName gives them
        // distinct names.
        AdditionalServiceType.BRINGING,
        AdditionalServiceType.BRINGING_TV,
        AdditionalServiceType.BRINGING_WASHING_DRYING_MACHINE,
        AdditionalServiceType.BRINGING_COOKER_STANDING,
        AdditionalServiceType.BRINGING_FREEZER_DRAWER,
        AdditionalServiceType.BRINGING_FREEZER_CHEST,
        AdditionalServiceType.BRINGING_DISHWASHER_STANDING,
        AdditionalServiceType.BRINGING_DISHWASHER_BUILTIN,
        AdditionalServiceType.BRINGING_OVEN_BUILTIN,
        AdditionalServiceType.BRINGING_FRIDGE_BUILTIN,
        AdditionalServiceType.BRINGING_WASHING_MACHINE_BUILTIN,
        AdditionalServiceType.BRINGING_MICROWAVE_BUILTIN,
        AdditionalServiceType.BRINGING_COFFEE_MACHINE_BUILTIN,
        AdditionalServiceType.BRINGING_CHANGE_DOOR_OPENING_DIRECTION,
        AdditionalServiceType.BRINGING_COOKER_HOOD -> ResourceDeferrableString(R.string.additional_service_choose_for_bringing)
        // UNKNOWN reuses the same unknown-label resource that serviceName returns, so for this
        // type both functions yield an identical string.
        AdditionalServiceType.UNKNOWN -> ResourceDeferrableString(R.string.additional_services_label_unknown)
    }
}
