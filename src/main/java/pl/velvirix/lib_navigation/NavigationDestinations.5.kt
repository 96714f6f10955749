package pl.velvirix.lib_navigation

import android.os.Bundle
import android.os.Parcelable
import java.io.Serializable
import m5.m_2
import pl.velvirix.lib_ui_common.RedirectTo
import pl.velvirix.lib_ui_common.consent.missing.model.MissingConsentsData
import pl.velvirix.lib_ui_common.dotpay.DotpayPaymentStatus
import pl.velvirix.lib_ui_common.dotpay.DotpayRequestType
import pl.velvirix.lib_ui_common.login.LoginTrigger
import pl.velvirix.lib_ui_common.news.NewsType

// Navigation routes: b() gives the destination id, a() builds the argument bundle.
object NavigationDestinations {
    /**
     * Bundle keys equal the property names, so renaming a property without renaming its key keeps
     * old readers of the key working.
     */
    private data class LoginRoute(
        val redirectTo: RedirectTo,
        val loginTrigger: LoginTrigger,
        val showBiometricPrompt: Boolean = true
    ) : m_2 {

        override fun b(): Int = NavigationIds.DestinationIds.openLogin

        override fun a(): Bundle =
            Bundle().apply {
                // The check runs on the declared class, not the runtime value, so each route
                // always takes the same branch. Parcelable is tried first, so a type implementing
                // both is stored as Parcelable. Enums land in the Serializable branch because
                // every Kotlin enum is Serializable.
                if (Parcelable::class.java.isAssignableFrom(RedirectTo::class.java))
                    putParcelable("redirectTo", redirectTo as Parcelable)
                else if (Serializable::class.java.isAssignableFrom(RedirectTo::class.java))
                    putSerializable("redirectTo", redirectTo as Serializable)
                else
                    throw UnsupportedOperationException(RedirectTo::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                if (Parcelable::class.java.isAssignableFrom(LoginTrigger::class.java))
                    putParcelable("loginTrigger", loginTrigger as Parcelable)
                else if (Serializable::class.java.isAssignableFrom(LoginTrigger::class.java))
                    putSerializable("loginTrigger", loginTrigger as Serializable)
                else
                    throw UnsupportedOperationException(LoginTrigger::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                // Stored even when left at its default of true, so a reader of the key always
                // finds a value.
                putBoolean("showBiometricPrompt", showBiometricPrompt)
            }

        /**
         * Uses the destination name rather than the class name, so logs show which destination was
         * opened.
         */
        override fun toString(): String =
            "OpenLogin(redirectTo=$redirectTo, loginTrigger=$loginTrigger, showBiometricPrompt=$showBiometricPrompt)"
    }

    private data class MissingConsentsRoute(
        val consentsData: MissingConsentsData,
        val logoutOnUnacceptedConsents: Boolean,
        val accountConnected: Boolean
    ) : m_2 {

        override fun b(): Int = NavigationIds.DestinationIds.openMissingConsents

        override fun a(): Bundle =
            Bundle().apply {
                if (Parcelable::class.java.isAssignableFrom(MissingConsentsData::class.java))
                    putParcelable("consentsData", consentsData as Parcelable)
                else if (Serializable::class.java.isAssignableFrom(MissingConsentsData::class.java))
                    putSerializable("consentsData", consentsData as Serializable)
                else
                    throw UnsupportedOperationException(MissingConsentsData::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                putBoolean("logoutOnUnacceptedConsents", logoutOnUnacceptedConsents)
                putBoolean("accountConnected", accountConnected)
            }

        override fun toString(): String =
            "OpenMissingConsents(consentsData=$consentsData, logoutOnUnacceptedConsents=$logoutOnUnacceptedConsents, accountConnected=$accountConnected)"
    }

    private data class NewsDetailsRoute(
        val newsId: String
    ) : m_2 {

        /**
         * Despite the class name, this targets openNewsComment and puts only newsId in the bundle.
         */
        override fun b(): Int = NavigationIds.DestinationIds.openNewsComment

        override fun a(): Bundle =
            Bundle().apply {
                putString("newsId", newsId)
            }

        override fun toString(): String =
            "OpenNewsComment(newsId=$newsId)"
    }

    /**
     * Builds the same bundle as NewsSectionRoute; the two differ only in the destination id
     * returned by b().
     */
    private data class NewsArticleRoute(
        val newsId: String,
        val newsType: NewsType
    ) : m_2 {

        override fun b(): Int = NavigationIds.DestinationIds.openNewsComments

        override fun a(): Bundle =
            Bundle().apply {
                putString("newsId", newsId)
                if (Parcelable::class.java.isAssignableFrom(NewsType::class.java))
                    putParcelable("newsType", newsType as Parcelable)
                else if (Serializable::class.java.isAssignableFrom(NewsType::class.java))
                    putSerializable("newsType", newsType as Serializable)
                else
                    throw UnsupportedOperationException(NewsType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }

        override fun toString(): String =
            "OpenNewsComments(newsId=$newsId, newsType=$newsType)"
    }

    private data class NewsSectionRoute(
        val newsId: String,
        val newsType: NewsType
    ) : m_2 {

        override fun b(): Int = NavigationIds.DestinationIds.openNewsDetails

        override fun a(): Bundle =
            Bundle().apply {
                putString("newsId", newsId)
                if (Parcelable::class.java.isAssignableFrom(NewsType::class.java))
                    putParcelable("newsType", newsType as Parcelable)
                else if (Serializable::class.java.isAssignableFrom(NewsType::class.java))
                    putSerializable("newsType", newsType as Serializable)
                else
                    throw UnsupportedOperationException(NewsType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }

        override fun toString(): String =
            "OpenNewsDetails(newsId=$newsId, newsType=$newsType)"
    }

    private data class NewsTypeRoute(
        val newsType: NewsType
    ) : m_2 {

        override fun b(): Int = NavigationIds.DestinationIds.openNewsList

        override fun a(): Bundle =
            Bundle().apply {
                if (Parcelable::class.java.isAssignableFrom(NewsType::class.java))
                    putParcelable("newsType", newsType as Parcelable)
                else if (Serializable::class.java.isAssignableFrom(NewsType::class.java))
                    putSerializable("newsType", newsType as Serializable)
                else
                    throw UnsupportedOperationException(NewsType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }

        override fun toString(): String =
            "OpenNewsList(newsType=$newsType)"
    }

    private data class DotpayResultRoute(
        val orderId: String,
        val dotpayPaymentStatus: DotpayPaymentStatus? = null,
        val dotpayRequestType: DotpayRequestType? = null,
        val tPayCancelled: Boolean = false
    ) : m_2 {

        /**
         * Unlike the other routes, the two status arguments may be null and have no throwing
         * branch.
         */
        override fun b(): Int = NavigationIds.DestinationIds.openOrder

        override fun a(): Bundle =
            Bundle().apply {
                if (Parcelable::class.java.isAssignableFrom(DotpayPaymentStatus::class.java))
                    // A null status is still written under its key as a null value, so the key is
                    // present whenever the type is Parcelable or Serializable.
                    putParcelable("dotpayPaymentStatus", dotpayPaymentStatus as Parcelable?)
                else if (Serializable::class.java.isAssignableFrom(DotpayPaymentStatus::class.java))
                    // If the type is neither Parcelable nor Serializable, nothing is written here
                    // and the key is absent from the bundle.
                    putSerializable("dotpayPaymentStatus", dotpayPaymentStatus as Serializable?)
                putString("orderId", orderId)
                if (Parcelable::class.java.isAssignableFrom(DotpayRequestType::class.java))
                    putParcelable("dotpayRequestType", dotpayRequestType as Parcelable?)
                else if (Serializable::class.java.isAssignableFrom(DotpayRequestType::class.java))
                    putSerializable("dotpayRequestType", dotpayRequestType as Serializable?)
                // Written last, but Bundle keys are unordered, so the order of puts does not
                // matter.
                putBoolean("tPayCancelled", tPayCancelled)
            }

        override fun toString(): String =
            "OpenOrder(orderId=$orderId, dotpayPaymentStatus=$dotpayPaymentStatus, dotpayRequestType=$dotpayRequestType, tPayCancelled=$tPayCancelled)"
    }

    /**
     * No toString override, so the data class default applies and prints the class name with
     * orderId and orderNumber.
     */
    private data class OpenOrderCancellationRouterHostFragment(
        val orderId: String,
        val orderNumber: String
    ) : m_2 {

        override fun b(): Int = NavigationIds.DestinationIds.openOrderCancellationRouterHostFragment

        override fun a(): Bundle =
            Bundle().apply {
                putString("orderId", orderId)
                putString("orderNumber", orderNumber)
            }
    }
}
