/*
 * Builds an AddGiftCardViewModel from a Koin scope and gives it, as a function reference, a
 * formatter that turns ISO offset date-time strings into full-date text.
 */
package pl.velvirix.ui.feature.checkout

import app.delivery.DateFormats
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.velvirix.ui.feature.checkout.shipment_and_payment.add_gift_card.AddGiftCardViewModel
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter

internal object AddGiftCardViewModelFactory {
    fun create(scope: Scope, parameters: ParametersHolder) = AddGiftCardViewModel(
            errorReporter = scope.get(),
            checkoutRepository = scope.get(),
            checkoutManager = scope.get(),
            addGiftCardRetryDateFormatter = ZonedDateTimeFormatter::formatDate
    )

    /**
     * Parsing throws DateTimeParseException on text without an offset; the instant is kept and
     * only the zone shifts, so the shown day can differ from the input's calendar day.
     */
    private object ZonedDateTimeFormatter {
        // Parses an ISO offset date-time and formats it in the device's time zone.
        fun formatDate(dateString: String): String =
                DateFormats.fullDate.format(ZonedDateTime.parse(dateString, DateTimeFormatter.ISO_OFFSET_DATE_TIME)
                        .withZoneSameInstant(ZoneId.systemDefault()))
    }
}
