package pl.velvirix

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import pl.velvirix.lib_ui_common.RedirectTo
import pl.velvirix.lib_ui_common.consent.missing.model.MissingConsentsData
import pl.velvirix.lib_ui_common.insurance.InsuranceVariant
import pl.velvirix.lib_ui_common.login.LoginTrigger
import pl.velvirix.lib_ui_common.news.NewsType

object NavigationRoutes {
    /**
     * Each route pairs one navigation action id with the Bundle keys it writes. The key strings
     * are literals, so renaming a key here changes the Bundle entry.
     */
    private data class LoginRoute(
        val redirectTo: RedirectTo,
        val loginTrigger: LoginTrigger,
        val showBiometricPrompt: Boolean = true,
    ): NavDirections {

        override val actionId: Int = R.id.openLogin
        /**
         * A fresh Bundle is built on every read, so each navigation gets its own copy of the
         * arguments. A type that is neither Parcelable nor Serializable compiles and constructs
         * normally, and the exception is thrown only when this getter is read.
         */
        override val arguments: Bundle
            get() = Bundle().apply {
                when {
                    // Parcelable is checked first, so a type implementing both interfaces is
                    // stored with putParcelable. Enum classes extend java.lang.Enum, which
                    // implements Serializable, so an enum takes the second branch.
                    Parcelable::class.java.isAssignableFrom(RedirectTo::class.java) ->
                        putParcelable("redirectTo", this@LoginRoute.redirectTo as Parcelable)
                    Serializable::class.java.isAssignableFrom(RedirectTo::class.java) ->
                        putSerializable("redirectTo", this@LoginRoute.redirectTo as Serializable)
                    else ->
                        throw UnsupportedOperationException(RedirectTo::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                when {
                    // This branch is fixed by LoginTrigger's declared type, not by the runtime
                    // value, so every LoginTrigger is stored the same way.
                    Parcelable::class.java.isAssignableFrom(LoginTrigger::class.java) ->
                        putParcelable("loginTrigger", this@LoginRoute.loginTrigger as Parcelable)
                    Serializable::class.java.isAssignableFrom(LoginTrigger::class.java) ->
                        putSerializable("loginTrigger", this@LoginRoute.loginTrigger as Serializable)
                    else ->
                        throw UnsupportedOperationException(LoginTrigger::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // The Boolean is always written, even when it is left at its default of true. The
                // Bundle therefore never lacks this key.
                putBoolean("showBiometricPrompt", this@LoginRoute.showBiometricPrompt)
            }

        /**
         * The label uses the action name rather than the class name, so logs read as
         * "OpenLogin(...)" and not "LoginRoute(...)".
         */
        override fun toString(): String =
            "OpenLogin(redirectTo=$redirectTo, loginTrigger=$loginTrigger, showBiometricPrompt=$showBiometricPrompt)"
    }

    private data class NewsTypeRoute(
        val newsId: String,
        val newsType: NewsType,
    ): NavDirections {
        override val actionId: Int = R.id.openNewsComments
        override val arguments: Bundle
            get() = Bundle().apply {
                // newsId is non-null in Kotlin, so this key always holds a string. That string may
                // be empty.
                putString("newsId", this@NewsTypeRoute.newsId)
                when {
                    Parcelable::class.java.isAssignableFrom(NewsType::class.java) ->
                        putParcelable("newsType", this@NewsTypeRoute.newsType as Parcelable)
                    Serializable::class.java.isAssignableFrom(NewsType::class.java) ->
                        putSerializable("newsType", this@NewsTypeRoute.newsType as Serializable)
                    else ->
                        throw UnsupportedOperationException(NewsType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            }

        override fun toString(): String =
            "OpenNewsComments(newsId=$newsId, newsType=$newsType)"
    }

    private data class NewsRoute(
        val newsId: String,
    ): NavDirections {
        override val actionId: Int = R.id.openNewsComment
        override val arguments: Bundle
            get() = Bundle().apply {
                putString("newsId", this@NewsRoute.newsId)
            }

        override fun toString(): String =
            "OpenNewsComment(newsId=$newsId)"
    }

    private data class NewsUrlRoute(
        val newsId: String,
        val newsType: NewsType,
        val websiteBaseUrl: String,
    ): NavDirections {
        override val actionId: Int = R.id.openNewsDetails
        override val arguments: Bundle
            get() = Bundle().apply {
                putString("newsId", this@NewsUrlRoute.newsId)
                // newsType is written between the two strings. Bundle lookup is by key, so the
                // order of puts does not affect reading.
                when {
                    Parcelable::class.java.isAssignableFrom(NewsType::class.java) ->
                        putParcelable("newsType", this@NewsUrlRoute.newsType as Parcelable)
                    Serializable::class.java.isAssignableFrom(NewsType::class.java) ->
                        putSerializable("newsType", this@NewsUrlRoute.newsType as Serializable)
                    else ->
                        throw UnsupportedOperationException(NewsType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // The base URL is stored as given, with no trimming or validation.
                putString("websiteBaseUrl", this@NewsUrlRoute.websiteBaseUrl)
            }

        override fun toString(): String =
            "OpenNewsDetails(newsId=$newsId, newsType=$newsType, websiteBaseUrl=$websiteBaseUrl)"
    }

    private data class NewsListRoute(
        val newsType: NewsType,
        val websiteBaseUrl: String,
    ): NavDirections {
        override val actionId: Int = R.id.openNewsList
        override val arguments: Bundle
            get() = Bundle().apply {
                when {
                    Parcelable::class.java.isAssignableFrom(NewsType::class.java) ->
                        putParcelable("newsType", this@NewsListRoute.newsType as Parcelable)
                    Serializable::class.java.isAssignableFrom(NewsType::class.java) ->
                        putSerializable("newsType", this@NewsListRoute.newsType as Serializable)
                    else ->
                        throw UnsupportedOperationException(NewsType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                putString("websiteBaseUrl", this@NewsListRoute.websiteBaseUrl)
            }

        override fun toString(): String =
            "OpenNewsList(newsType=$newsType, websiteBaseUrl=$websiteBaseUrl)"
    }

    private data class MissingConsentsRoute(
        val consentsData: MissingConsentsData,
        val logoutOnUnacceptedConsents: Boolean,
        val accountConnected: Boolean,
    ): NavDirections {
        override val actionId: Int = R.id.openMissingConsents
        override val arguments: Bundle
            get() = Bundle().apply {
                when {
                    // MissingConsentsData follows the same Parcelable-then-Serializable order as
                    // the other typed arguments.
                    Parcelable::class.java.isAssignableFrom(MissingConsentsData::class.java) ->
                        putParcelable("consentsData", this@MissingConsentsRoute.consentsData as Parcelable)
                    Serializable::class.java.isAssignableFrom(MissingConsentsData::class.java) ->
                        putSerializable("consentsData", this@MissingConsentsRoute.consentsData as Serializable)
                    else ->
                        throw UnsupportedOperationException(MissingConsentsData::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // Both flags are always written, so false is stored explicitly rather than left
                // absent.
                putBoolean("logoutOnUnacceptedConsents", this@MissingConsentsRoute.logoutOnUnacceptedConsents)
                putBoolean("accountConnected", this@MissingConsentsRoute.accountConnected)
            }

        override fun toString(): String =
            "OpenMissingConsents(consentsData=$consentsData, logoutOnUnacceptedConsents=$logoutOnUnacceptedConsents, accountConnected=$accountConnected)"
    }

    private data class InsuranceRoute(
        val insuranceVariant: InsuranceVariant,
        val documentLink: String,
        val producerWarrantyLengthMonths: Int,
    ): NavDirections {
        override val actionId: Int = R.id.openInsuranceInformationDrawerRouterHostFragment
        override val arguments: Bundle
            get() = Bundle().apply {
                when {
                    Parcelable::class.java.isAssignableFrom(InsuranceVariant::class.java) ->
                        putParcelable("insuranceVariant", this@InsuranceRoute.insuranceVariant as Parcelable)
                    Serializable::class.java.isAssignableFrom(InsuranceVariant::class.java) ->
                        putSerializable("insuranceVariant", this@InsuranceRoute.insuranceVariant as Serializable)
                    else ->
                        throw UnsupportedOperationException(InsuranceVariant::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                putString("documentLink", this@InsuranceRoute.documentLink)
                // The month count is stored unchanged. Zero and negative values are not rejected
                // here.
                putInt("producerWarrantyLengthMonths", this@InsuranceRoute.producerWarrantyLengthMonths)
            }

        override fun toString(): String =
            "OpenInsuranceInformationDrawerRouterHostFragment(insuranceVariant=$insuranceVariant, documentLink=$documentLink, producerWarrantyLengthMonths=$producerWarrantyLengthMonths)"
    }

}
