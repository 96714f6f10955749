package pl.velvirix.lib_navigation

import android.os.Bundle
import android.os.Parcelable
import java.io.Serializable
import navigation.NavDirections
import pl.velvirix.lib_analytics.EventLocation
import pl.velvirix.lib_ui_common.product.ProductViewType
import pl.velvirix.lib_ui_common.product.model.ProductBasicData
import pl.velvirix.lib_ui_common.product.model.ProductQuestionData
import pl.velvirix.lib_ui_common.product.questions.ask_or_answer.models.AskOrAnswerViewType

class NavigationDestinations {

    private data class OpenProductAskOrAnswer(
        val viewType: AskOrAnswerViewType,
        val productBasicData: ProductBasicData,
        val questionProductId: String
    ) : NavDirections {

        /**
         * The id ties these arguments to one destination; pairing them with another id sends keys
         * that destination may not read.
         */
        override fun getDestinationId(): Int {
            return NavigationIds.DestinationIds.openProductAskOrAnswer
        }

        /**
         * Bundle keys must match the argument names the destination reads; renaming a property
         * here without the reader changes nothing at compile time.
         */
        override fun toBundle(): Bundle {
            return Bundle().apply {
                // The check runs on the declared class, not on the runtime value, so the cast
                // below cannot fail once a branch is taken. Parcelable is tested first, so a type
                // implementing both is always stored as Parcelable.
                if (Parcelable::class.java.isAssignableFrom(AskOrAnswerViewType::class.java)) {
                    putParcelable("viewType", viewType as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(AskOrAnswerViewType::class.java)) {
                    // Kotlin enums extend java.lang.Enum, which is Serializable, so an enum view
                    // type lands here.
                    putSerializable("viewType", viewType as Serializable)
                } else {
                    // A required argument with no bundle form fails fast here rather than reaching
                    // the destination without it.
                    throw UnsupportedOperationException(AskOrAnswerViewType::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (Parcelable::class.java.isAssignableFrom(ProductBasicData::class.java)) {
                    putParcelable("productBasicData", productBasicData as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(ProductBasicData::class.java)) {
                    putSerializable("productBasicData", productBasicData as Serializable)
                } else {
                    throw UnsupportedOperationException(ProductBasicData::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
                }
                putString("questionProductId", questionProductId)
            }
        }
    }

    private data class OpenPDFViewer(
        val url: String,
        val title: String? = null,
        val fileName: String? = null,
        val showTabBar: Boolean = true
    ) : NavDirections {

        override fun getDestinationId(): Int {
            return NavigationIds.DestinationIds.openPDFViewer
        }

        /**
         * Null title and fileName are written as null entries, so the keys exist even when no
         * value was passed.
         */
        override fun toBundle(): Bundle {
            return Bundle().apply {
                putString("url", url)
                putString("title", title)
                putString("fileName", fileName)
                // Defaults to true, so the tab bar stays visible unless a caller turns it off.
                putBoolean("showTabBar", showTabBar)
            }
        }
    }

    private data class OpenProductAvailabilityDescription(
        val productId: String,
        val availabilityText: String,
        val availabilityTooltip: String
    ) : NavDirections {

        override fun getDestinationId(): Int {
            return NavigationIds.DestinationIds.openProductAvailabilityDescription
        }

        override fun toBundle(): Bundle {
            return Bundle().apply {
                putString("productId", productId)
                putString("availabilityText", availabilityText)
                putString("availabilityTooltip", availabilityTooltip)
            }
        }
    }

    private data class OpenProductAvailabilityInDepartments(
        val productId: String
    ) : NavDirections {

        override fun getDestinationId(): Int {
            return NavigationIds.DestinationIds.openProductAvailabilityInDepartments
        }

        override fun toBundle(): Bundle {
            return Bundle().apply {
                putString("productId", productId)
            }
        }
    }

    private data class OpenProductAvailableSoonDescription(
        val productId: String
    ) : NavDirections {

        override fun getDestinationId(): Int {
            return NavigationIds.DestinationIds.openProductAvailableSoonDescription
        }

        override fun toBundle(): Bundle {
            return Bundle().apply {
                putString("productId", productId)
            }
        }
    }

    private data class OpenProduct(
        val viewType: ProductViewType,
        val listEventLocation: EventLocation? = null
    ) : NavDirections {

        override fun getDestinationId(): Int {
            return NavigationIds.DestinationIds.openProduct
        }

        override fun toBundle(): Bundle {
            return Bundle().apply {
                // Same Parcelable-before-Serializable order as the other destinations, so a given
                // type is always written the same way.
                if (Parcelable::class.java.isAssignableFrom(ProductViewType::class.java)) {
                    putParcelable("viewType", viewType as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(ProductViewType::class.java)) {
                    putSerializable("viewType", viewType as Serializable)
                } else {
                    throw UnsupportedOperationException(ProductViewType::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
                }
                // Optional argument: skipped silently when the type is neither Parcelable nor Serializable
                if (Parcelable::class.java.isAssignableFrom(EventLocation::class.java)) {
                    // The nullable cast lets a null location through, so the key is still written
                    // with a null value instead of being left out.
                    putParcelable("listEventLocation", listEventLocation as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(EventLocation::class.java)) {
                    putSerializable("listEventLocation", listEventLocation as Serializable?)
                }
            }
        }
    }

    private data class OpenProductAnswers(
        val productBasicData: ProductBasicData,
        val questionData: ProductQuestionData,
        val questionProductId: String,
        val forHotShot: Boolean
    ) : NavDirections {

        override fun getDestinationId(): Int {
            return NavigationIds.DestinationIds.openProductAnswers
        }

        override fun toBundle(): Bundle {
            return Bundle().apply {
                if (Parcelable::class.java.isAssignableFrom(ProductBasicData::class.java)) {
                    putParcelable("productBasicData", productBasicData as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(ProductBasicData::class.java)) {
                    putSerializable("productBasicData", productBasicData as Serializable)
                } else {
                    throw UnsupportedOperationException(ProductBasicData::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
                }
                // Each object argument gets its own check, so both data types must be Parcelable
                // or Serializable or the whole bundle build throws.
                if (Parcelable::class.java.isAssignableFrom(ProductQuestionData::class.java)) {
                    putParcelable("questionData", questionData as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(ProductQuestionData::class.java)) {
                    putSerializable("questionData", questionData as Serializable)
                } else {
                    throw UnsupportedOperationException(ProductQuestionData::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
                }
                putString("questionProductId", questionProductId)
                // Plain Boolean with no default, so every caller must choose it explicitly.
                putBoolean("forHotShot", forHotShot)
            }
        }
    }
}
