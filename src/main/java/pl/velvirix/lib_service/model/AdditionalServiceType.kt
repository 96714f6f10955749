/*
 * Lists the kinds of additional service a payload can name. Each constant is tied to its exact
 * wire string through @Json, and the same string is repeated in typeName for use in code.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class AdditionalServiceType(val typeName: String) {
    /**
     * UNKNOWN is produced only when the payload literally says "Unknown". The annotation alone
     * does not make it a fallback for unlisted strings.
     */
    @Json(name = "Unknown")
    UNKNOWN("Unknown"),

    @Json(name = "Bringing")
    BRINGING("Bringing"),

    @Json(name = "ComputerAssembly")
    COMPUTER_ASSEMBLY("ComputerAssembly"),

    @Json(name = "LaptopAssembly")
    LAPTOP_ASSEMBLY("LaptopAssembly"),

    @Json(name = "TvAssembly")
    TV_ASSEMBLY("TvAssembly"),

    @Json(name = "DeliveryOnTime")
    DELIVERY_ON_TIME("DeliveryOnTime"),

    @Json(name = "Bringing_TV")
    BRINGING_TV("Bringing_TV"),

    @Json(name = "Bringing_Washing_Drying_Machine")
    BRINGING_WASHING_DRYING_MACHINE("Bringing_Washing_Drying_Machine"),

    @Json(name = "Bringing_Cooker_Standing")
    BRINGING_COOKER_STANDING("Bringing_Cooker_Standing"),

    @Json(name = "Bringing_Freezer_Drawer")
    BRINGING_FREEZER_DRAWER("Bringing_Freezer_Drawer"),

    @Json(name = "Bringing_Freezer_Chest")
    BRINGING_FREEZER_CHEST("Bringing_Freezer_Chest"),

    @Json(name = "Bringing_Dishwasher_Standing")
    BRINGING_DISHWASHER_STANDING("Bringing_Dishwasher_Standing"),

    @Json(name = "Bringing_Dishwasher_BuiltIn")
    BRINGING_DISHWASHER_BUILTIN("Bringing_Dishwasher_BuiltIn"),

    @Json(name = "Bringing_Oven_BuiltIn")
    BRINGING_OVEN_BUILTIN("Bringing_Oven_BuiltIn"),

    @Json(name = "Bringing_Fridge_BuiltIn")
    BRINGING_FRIDGE_BUILTIN("Bringing_Fridge_BuiltIn"),

    @Json(name = "Bringing_WashingMachine_BuiltIn")
    BRINGING_WASHING_MACHINE_BUILTIN("Bringing_WashingMachine_BuiltIn"),

    @Json(name = "Bringing_Microwave_BuiltIn")
    BRINGING_MICROWAVE_BUILTIN("Bringing_Microwave_BuiltIn"),

    @Json(name = "Bringing_Coffee_Machine_BuiltIn")
    BRINGING_COFFEE_MACHINE_BUILTIN("Bringing_Coffee_Machine_BuiltIn"),

    @Json(name = "Bringing_Change_Door_Opening_Direction")
    BRINGING_CHANGE_DOOR_OPENING_DIRECTION("Bringing_Change_Door_Opening_Direction"),

    @Json(name = "Bringing_Cooker_Hood")
    BRINGING_COOKER_HOOD("Bringing_Cooker_Hood")
}
