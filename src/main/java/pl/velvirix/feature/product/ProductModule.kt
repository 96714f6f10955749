/*
 * Builds the Koin module for the product screen and its sub-screens, such as comments,
 * availability, delivery, questions, gallery and renting. Each `viewModel` block is a factory that
 * runs whenever Koin needs a new instance. It reads runtime values from `parameters` by position
 * and fills every `get()` slot by type from the Koin graph. Callers must therefore pass their
 * `parametersOf` values in exactly the order the indices here expect. Formatter objects and
 * `HtmlPageBuilder` are passed in directly rather than resolved. `websiteBaseUrl` and the private
 * helpers at the bottom supply the page base URL, terms link, terms text and countdown timers.
 */
package pl.velvirix.feature.product

import android.content.Context
import app.delivery.DateFormats
import app.display.PriceFormatter
import org.jsoup.Jsoup
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module
import pl.velvirix.feature.product.ask_about_similar.AskAboutSimilarProductsViewModel
import pl.velvirix.feature.product.availability.ProductAvailabilityViewModel
import pl.velvirix.feature.product.availability.departments.DepartmentAvailabilityViewModel
import pl.velvirix.feature.product.availability.description.ProductAvailabilityDescriptionViewModel
import pl.velvirix.feature.product.availability.free_shipment.ProductFreeShipmentViewModel
import pl.velvirix.feature.product.availability.soon_description.ProductAvailableSoonDescriptionViewModel
import pl.velvirix.feature.product.availability.temporarily_unavailable.ProductTemporarilyUnavailableDescriptionViewModel
import pl.velvirix.feature.product.availability.time_description.ProductAvailabilityTimeDescriptionViewModel
import pl.velvirix.feature.product.comments.ProductCommentsSource
import pl.velvirix.feature.product.comments.ProductCommentsViewModel
import pl.velvirix.feature.product.comments.add.AddProductCommentViewModel
import pl.velvirix.feature.product.comments.gallery.ProductCommentsGalleryViewModel
import pl.velvirix.feature.product.common.usecase.ProductAddToBasketUseCase
import pl.velvirix.feature.product.description.ProductDescriptionViewModel
import pl.velvirix.feature.product.gallery.ProductGalleryViewModel
import pl.velvirix.feature.product.instant_email_delivery.ProductInstantEmailDeliveryDescriptionViewModel
import pl.velvirix.feature.product.presale.ProductPreSaleViewModel
import pl.velvirix.feature.product.questions.QuestionsDataSource
import pl.velvirix.feature.product.questions.QuestionsViewModel
import pl.velvirix.feature.product.questions.answers.AnswersDataSource
import pl.velvirix.feature.product.questions.answers.AnswersViewModel
import pl.velvirix.feature.product.questions.ask_or_answer.AskOrAnswerViewModel
import pl.velvirix.feature.product.questions.ask_or_answer.interactors.AnswerInteractor
import pl.velvirix.feature.product.questions.ask_or_answer.interactors.AskOrAnswerInteractor
import pl.velvirix.feature.product.questions.ask_or_answer.interactors.QuestionInteractor
import pl.velvirix.feature.product.renting.RentingViewModel
import pl.velvirix.feature.product.same_day_delivery.ProductSameDayDeliveryViewModel
import pl.velvirix.feature.product.shipment.ProductShipmentsViewModel
import pl.velvirix.feature.product.similar_products.SimilarProductsViewModel
import pl.velvirix.feature.product.specification.ProductSpecificationViewModel
import pl.velvirix.ui.feature.product.banners.ProductBannersViewModel
import pl.velvirix.lib_common.ProducerNameFormatter
import pl.velvirix.lib_common.util.Clock
import pl.velvirix.lib_common.util.HtmlPageBuilder
import pl.velvirix.lib_ui_common.DateTextFormatter
import pl.velvirix.lib_ui_common.countdown_timer.CountdownController
import pl.velvirix.lib_ui_common.countdown_timer.CountdownTimerImpl
import pl.velvirix.lib_ui_common.extensions.getResourceUri
import pl.velvirix.lib_ui_common.product.ProductViewType
import pl.velvirix.lib_ui_common.product.model.ProductBasicData
import pl.velvirix.lib_ui_common.product.model.ProductQuestionData
import pl.velvirix.lib_ui_common.product.questions.ask_or_answer.models.AskOrAnswerViewType
import pl.velvirix.lib_ui_common.util.OmnibusPricesFactory
import pl.velvirix.ui.util.html.HtmlFormatter
import app.product.ProductBasicDataFactory
import app.product.ProductStateMapper

/**
 * `websiteBaseUrl` is captured by the factory lambdas, so every HTML-building view model created
 * from this module uses the same base URL.
 */
fun productModule(websiteBaseUrl: String): Module = module {
    // Expects four runtime parameters, at indices 0 to 3, passed straight through in that order.
    viewModel { parameters ->
        val context: Context = get()
        // The store flag is read from resources each time the factory runs; it only decides which
        // terms URL is passed below.
        val isPrimaryStore = context.resources.getBoolean(R.bool.is_primary_store)

        AddProductCommentViewModel(
            parameters.get(0),
            parameters.get(1),
            parameters.get(2),
            parameters.get(3),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            PriceFormatter,
            getTermsUrl(isPrimaryStore),
            getTermsText(context)
        )
    }

    // Parameter indices are used out of order: 0 and 2 come first, and 1 goes in seventh. Index 0
    // is also handed to the `ProductCommentsSource` built here, so each view model gets its own
    // source.
    viewModel { parameters ->
        ProductCommentsViewModel(
            parameters.get(0),
            parameters.get(2),
            true,
            get(),
            get(),
            ProductCommentsSource(get(), parameters.get(0), get()),
            parameters.get(1),
            get(),
            ProducerNameFormatter,
            get(),
            DateTextFormatter
        )
    }

    viewModel { parameters ->
        val context: Context = get()

        // Index 0 is read through `parameters.values[0]` with a direct cast, so a value of another
        // type throws `ClassCastException` instead of going through Koin's typed lookup. Index 1
        // is read with `get`. The four `createCountdownTimerFactory()` calls give this view model
        // four separate controllers.
        ProductViewModel(
            get(),
            get(),
            get(),
            get(),
            get(),
            context.getResourceUri(R.drawable.ic_forward_24).toString(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            parameters.values[0] as ProductViewType,
            Clock.DEFAULT,
            context.getString(R.string.show_less_additional_info),
            context.getString(R.string.show_more_ebay_products),
            createCountdownTimerFactory(),
            createCountdownTimerFactory(),
            createCountdownTimerFactory(),
            createCountdownTimerFactory(),
            100L,
            get(),
            get(),
            parameters.get(1),
            get(),
            get(),
            OmnibusPricesFactory,
            get(),
            get(),
            // Turns the description HTML into plain text without styles, images, scripts and headers
            { description: String ->
                val document = Jsoup.parse(description)
                // Style, image, script and top-level heading elements are removed from the parsed
                // tree before any text is taken, so their content never reaches the result.
                document.select("style").remove()
                document.select("img").remove()
                document.select("script").remove()
                document.select("h2").remove()
                document.select("h1").remove()
                // `document.text()` flattens the remaining tree. After `HtmlFormatter.toSpanned`,
                // tabs and newlines are deleted rather than replaced with spaces, so "a\nb" ends
                // up as "ab".
                HtmlFormatter.toSpanned(document.text()).toString().replace("\t", "").replace("\n", "")
            },
            DateTextFormatter,
            PriceFormatter,
            get(),
            get(),
            get(),
            get(),
            get(),
            get()
        )
    }

    viewModel { parameters ->
        ProductSpecificationViewModel(parameters.get(0), get(), get(), get(), ProducerNameFormatter)
    }

    viewModel { parameters ->
        ProductBannersViewModel(parameters.get(0), get(), get(), get())
    }

    viewModel { parameters ->
        ProductGalleryViewModel(parameters.get(0), parameters.get(1), get(), get(), get(), get())
    }

    viewModel { parameters ->
        DepartmentAvailabilityViewModel(get(), parameters.get(0), get(), get(), get())
    }

    // Takes three runtime parameters, and passes `websiteBaseUrl` and `HtmlPageBuilder` so the
    // view model can build its own HTML page.
    viewModel { parameters ->
        ProductAvailabilityDescriptionViewModel(
            parameters.get(0),
            parameters.get(1),
            parameters.get(2),
            get(),
            get(),
            HtmlPageBuilder,
            websiteBaseUrl
        )
    }

    // The lambda wraps the title in an h1 with class `deliveryTextHeader` and appends the
    // description. For example, title "Delivery" and description "<p>x</p>" produce the body `<h1
    // class="deliveryTextHeader">Delivery</h1><p>x</p>`, which is built into a page against
    // `websiteBaseUrl`.
    viewModel { parameters ->
        ProductAvailabilityTimeDescriptionViewModel(
            parameters.get(0),
            parameters.get(1),
            parameters.get(2),
            get(),
            { title: String, description: String -> HtmlPageBuilder.buildHtmlPage(websiteBaseUrl, "<h1 class=\"deliveryTextHeader\">$title</h1>$description") },
            get()
        )
    }

    viewModel { parameters ->
        ProductCommentsGalleryViewModel(parameters.get(0), parameters.get(1), get(), get(), get(), DateTextFormatter)
    }

    // The product comes from index 0 but sits in the second constructor slot. `HtmlPageBuilder`
    // and `websiteBaseUrl` are passed for rendering the description page.
    viewModel { parameters ->
        ProductDescriptionViewModel(
            get(),
            parameters.get(0),
            get(),
            get(),
            ProducerNameFormatter,
            HtmlPageBuilder,
            websiteBaseUrl,
            -1
        )
    }

    // Unlike the comment and question factories, this one passes the store flag itself to the view
    // model.
    viewModel { parameters ->
        val isPrimaryStore = get<Context>().resources.getBoolean(R.bool.is_primary_store)

        ProductAvailabilityViewModel(
            parameters.get(0),
            get(),
            get(),
            ProducerNameFormatter,
            isPrimaryStore
        )
    }

    // Takes no runtime parameters; all three dependencies come from the graph.
    viewModel {
        AskAboutSimilarProductsViewModel(get(), get(), get())
    }

    viewModel { parameters ->
        ProductPreSaleViewModel(parameters.get(0), get(), get(), get(), ProducerNameFormatter, DateFormats)
    }

    viewModel { parameters ->
        ProductShipmentsViewModel(
            parameters.get(0),
            get(),
            get(),
            get(),
            get(),
            PriceFormatter,
            ProducerNameFormatter,
            get(),
            get()
        )
    }

    viewModel { parameters ->
        ProductAvailableSoonDescriptionViewModel(parameters.get(0), get(), get(), get(), get())
    }

    viewModel { parameters ->
        ProductTemporarilyUnavailableDescriptionViewModel(
            get(),
            get(),
            parameters.get(0),
            get(),
            get(),
            get(),
            ProducerNameFormatter,
            get()
        )
    }

    viewModel { parameters ->
        SimilarProductsViewModel(get(), parameters.get(0), get(), get(), get(), ProducerNameFormatter, PriceFormatter)
    }

    viewModel { parameters ->
        ProductFreeShipmentViewModel(parameters.get(0), get(), get(), get())
    }

    viewModel { parameters ->
        RentingViewModel(parameters.get(0), get(), ProducerNameFormatter, PriceFormatter, get(), get())
    }

    // The product is read once and used twice: as a constructor argument, and for its `id` in the
    // `QuestionsDataSource` created here for this view model alone.
    viewModel { parameters ->
        val product: ProductBasicData = parameters.get(0)

        QuestionsViewModel(
            product,
            parameters.get(1),
            QuestionsDataSource(product.id, get(), get()),
            get(),
            DateTextFormatter,
            get()
        )
    }

    viewModel { parameters ->
        val product: ProductBasicData = parameters.get(0)
        // The typed locals fix the type each `parameters.get` call resolves to; index 1 must be a
        // `ProductQuestionData`.
        val question: ProductQuestionData = parameters.get(1)
        // `shortcutId` and `question.id` together key the `AnswersDataSource` built for this view
        // model.
        val shortcutId: String = parameters.get(2)

        AnswersViewModel(
            product,
            question,
            shortcutId,
            AnswersDataSource(shortcutId, question.id, get(), get()),
            get(),
            DateTextFormatter,
            get()
        )
    }

    // The order differs from the other question factories: the view type is at index 0 and the
    // product at index 1.
    viewModel { parameters ->
        val type: AskOrAnswerViewType = parameters.get(0)
        val product: ProductBasicData = parameters.get(1)
        val shortcutId: String = parameters.get(2)
        val context: Context = get()
        val isPrimaryStore = context.resources.getBoolean(R.bool.is_primary_store)

        // As an expression, this `when` must cover every case of `AskOrAnswerViewType`. An
        // `Answer` carries the question being answered, while `Question` is matched by equality
        // and needs only the shortcut id.
        val interactor: AskOrAnswerInteractor = when (type) {
            is AskOrAnswerViewType.Answer -> {
                // The answering path gets the question data and a date formatter, so it can work
                // with the existing question.
                AnswerInteractor(shortcutId, type.questionData, get(), DateTextFormatter)
            }
            AskOrAnswerViewType.Question -> {
                QuestionInteractor(shortcutId, get())
            }
        }

        // The chosen interactor is the only thing that differs between asking and answering; the
        // terms link and text are the same for both.
        AskOrAnswerViewModel(
            product,
            interactor,
            get(),
            get(),
            get(),
            getTermsUrl(isPrimaryStore),
            getTermsText(context)
        )
    }

    viewModel { parameters ->
        ProductInstantEmailDeliveryDescriptionViewModel(
            parameters.get(0),
            get(),
            ProducerNameFormatter,
            PriceFormatter,
            get(),
            get()
        )
    }

    // Expects five runtime parameters, at indices 0 to 4, in constructor order.
    viewModel { parameters ->
        ProductSameDayDeliveryViewModel(
            parameters.get(0),
            parameters.get(1),
            parameters.get(2),
            parameters.get(3),
            parameters.get(4),
            get(),
            ProducerNameFormatter,
            PriceFormatter,
            get(),
            get(),
            get(),
            get()
        )
    }

    // `single` keeps one instance per Koin container, shared by every view model above that
    // resolves these types through `get()`.
    single { ProductStateMapper() }
    single { ProductBasicDataFactory(ProducerNameFormatter, PriceFormatter) }
    single { ProductAddToBasketUseCase(get()) }
}

// Terms document of the store the app is built for
private fun getTermsUrl(isPrimaryStore: Boolean): String {
    // Chooses between two fixed terms documents according to the `is_primary_store` resource flag.
    return if (isPrimaryStore) {
        "https://lp.store-one.example/a/static/regulaminy/regulamin_tresci_store-one_2024_06_22.pdf"
    } else {
        "https://lpk.store-two.example/a/static/regulaminy/regulamin_tresci_store-two_2024_06_22.pdf"
    }
}

/**
 * Resolved through the given context, so the text follows that context's current locale and
 * resources.
 */
private fun getTermsText(context: Context): String {
    return context.getString(R.string.terms_text)
}

/**
 * Each call returns a new controller. Every invocation of that controller starts a new
 * `CountdownTimerImpl` built from the given seconds, delay and tick and finish callbacks, so
 * timers are never shared between invocations.
 */
private fun createCountdownTimerFactory(): CountdownController {
    return CountdownController { timeSeconds, delay, onTick, onFinish ->
        CountdownTimerImpl(
            timeSeconds,
            delay,
            onTick,
            onFinish
        )
    }
}
