package pl.velvirix.lib_service.model

import com.microsoft.clarity.qo.b
import com.microsoft.clarity.qo.c

/**
 * Price and PeriodDescriptions are non-null, so both keys must be present; an empty list is
 * accepted.
 */
@c(generateAdapter = true)
data class InsurancePeriodDTO(
	@b(name = "Code")
	val code: String,
	@b(name = "Price")
	val price: Double,
	@b(name = "PeriodDescriptions")
	val periodDescriptions: List<PeriodDescriptionDTO>,
)
