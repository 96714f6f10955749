package pl.velvirix.feature.product.availability.departments.composables

/**
 * Item for [DepartmentAvailability] composable
 *
 * @param availabilityText Human readable availability text at the department, for example `Dostępny w magazynie centralnym`
 * @param available Flag indicating if product is available
 * @param deliveryText Human readable delivery text, for example `Kup teraz - zamówienie otrzymasz już jutro`
 * @param departmentName Stationary department name
 * @param departmentSaved Flag indicating if department was saved by the user
 * @param selected Flag indicating if the item is selected
 * @param tag optional object to tag the item
 */
data class DepartmentAvailabilityItem(
        val availabilityText: String,
        val available: Boolean,
        val deliveryText: String,
        val departmentName: String,
        val departmentSaved: Boolean,
        val selected: Boolean,
        val tag: Any? = null
)
