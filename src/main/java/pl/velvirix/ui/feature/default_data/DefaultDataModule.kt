/*
 * Wires the default-data screens into Koin: each kind of default data gets its own interactor
 * factory under a string qualifier, each form kind gets a named FieldValidator, and validation and
 * address-formatting helpers are shared singletons. The list view model turns the incoming
 * DefaultDataType into the qualifier of its interactor and forwards the type and requesting
 * fragment to that factory as parameters. The edit view model resolves a DefaultDataFormType from
 * the same two inputs and uses it to choose the validator. Callers pass the type at index 0 and
 * the requesting fragment at index 1; the edit view model also reads a String at 2 and a Boolean
 * at 3.
 */
package pl.velvirix.ui.feature.default_data

import android.content.Context
import app.invoice.form.CompanyInvoiceErrorsFactory
import app.defaultdata.DefaultDataFormTypeResolver
import app.defaultdata.DefaultDataValidator
import app.defaultdata.RecipientAddressLines
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.named
import org.koin.dsl.module
import pl.velvirix.R
import pl.velvirix.lib_ui_common.default_data.DefaultDataHandler
import pl.velvirix.lib_ui_common.default_data.DefaultDataRequestingFragment
import pl.velvirix.lib_ui_common.default_data.DefaultDataType
import pl.velvirix.lib_ui_common.delivery_points.interactor.InPostDeliveryPointsInteractor
import pl.velvirix.lib_ui_common.delivery_points.interactor.NeonetDeliveryPointsInteractor
import pl.velvirix.lib_ui_common.delivery_points.interactor.PolishPostDeliveryPointsInteractor
import pl.velvirix.ui.PhoneNumberTransformation
import pl.velvirix.ui.TaxNumberVisualTransformation
import pl.velvirix.ui.feature.default_data.dialogs.edit_data.EditDataViewModel
import pl.velvirix.ui.feature.default_data.interactor.DefaultDataInteractor
import pl.velvirix.ui.feature.default_data.interactor.DeliveryPointsInteractor
import pl.velvirix.ui.feature.default_data.interactor.DepartmentsInteractor
import pl.velvirix.ui.feature.default_data.interactor.InvoiceInteractor
import pl.velvirix.ui.feature.default_data.interactor.RecipientsDataInteractor
import pl.velvirix.ui.feature.default_data.model.DefaultDataFormType
import app.invoice.privateconsumer.PrivateConsumerInvoiceFormValidator
import recipientsdata.RecipientsDataFormValidator
import shortrecipientsdata.ShortRecipientsDataFormValidator
import form.validation.FieldValidator
import form.validation.FormValidator

val defaultDataModule = module {

    // Parameter 0 must be a RecipientsData, since the typed get fails for any other
    // DefaultDataType; only its shipment group type reaches the interactor.
    factory<DefaultDataInteractor>(named("RecipientsDataInteractor")) { parameters ->
        val recipientsData = parameters.get<DefaultDataType.RecipientsData>(0)
        RecipientsDataInteractor(
            recipientsDataRepository = get(),
            shipmentGroupType = recipientsData.shipmentGroupType
        )
    }

    // Departments need no parameters, so any values passed by the view model are ignored here.
    factory<DefaultDataInteractor>(named("DepartmentsInteractor")) {
        DepartmentsInteractor(departmentsRepository = get())
    }

    // The three delivery-point factories all build DeliveryPointsInteractor and differ only in the
    // carrier-specific interactor wrapped inside it; the type at index 0 is passed through
    // unchanged.
    factory<DefaultDataInteractor>(named("InPostPackStationsInteractor")) { parameters ->
        DeliveryPointsInteractor(
            InPostDeliveryPointsInteractor(
                inPostPackStationsRepository = get(),
                deliveryPointsRepository = get()
            ),
            parameters.get<DefaultDataType>(0)
        )
    }

    factory<DefaultDataInteractor>(named("DeliveryPointsInteractor")) { parameters ->
        DeliveryPointsInteractor(
            PolishPostDeliveryPointsInteractor(
                deliveryPointsRepository = get(),
                polishPostDeliveryPointsRepository = get()
            ),
            parameters.get<DefaultDataType>(0)
        )
    }

    factory<DefaultDataInteractor>(named("NeonetPickupPointsInteractor")) { parameters ->
        DeliveryPointsInteractor(
            NeonetDeliveryPointsInteractor(
                deliveryPointsRepository = get(),
                neonetPickupPointsRepository = get()
            ),
            parameters.get<DefaultDataType>(0)
        )
    }

    // Reads two parameters: the Invoice at 0 supplies the selected invoice type and the requesting
    // fragment at 1 is passed on as is.
    factory<DefaultDataInteractor>(named("InvoiceInteractor")) { parameters ->
        val invoice = parameters.get<DefaultDataType.Invoice>(0)
        InvoiceInteractor(
            invoiceProfilesRepository = get(),
            selectedType = invoice.type,
            requestingFragment = parameters.get<DefaultDataRequestingFragment>(1)
        )
    }

    // The validators are factories, so each lookup builds a new instance; these qualifier strings
    // must match the ones the edit view model asks for, or resolution fails at runtime.
    factory<FieldValidator>(named("RecipientsDataFormValidator")) { RecipientsDataFormValidator(formValidator = get()) }
    factory<FieldValidator>(named("ShortRecipientsDataFormValidator")) { ShortRecipientsDataFormValidator(formValidator = get()) }
    factory<FieldValidator>(named("PrivateConsumerInvoiceFormValidator")) { PrivateConsumerInvoiceFormValidator(get()) }
    // The company invoice qualifier is bound to CompanyInvoiceErrorsFactory, which is therefore
    // used as a FieldValidator.
    factory<FieldValidator>(named("CompanyInvoiceFormValidator")) { CompanyInvoiceErrorsFactory(get()) }

    // As singletons these are created once and shared by every later lookup of the same type in
    // this module.
    single { FormValidator() }
    single<DefaultDataHandler> { DefaultDataValidator(get()) }
    // Besides two injected dependencies, the address lines receive the phone formatter that
    // inserts spaces and the tax number formatter as plain lambdas.
    single {
        RecipientAddressLines(
            get(),
            get(),
            { phoneNumber: String -> PhoneNumberTransformation.formatWithSpaces(phoneNumber) },
            { taxNumber: String -> TaxNumberVisualTransformation.formatTaxNumber(taxNumber) }
        )
    }
    single { DefaultDataFormTypeResolver() }

    viewModel { parameters ->
        val type = parameters.get<DefaultDataType>(0)
        val requestingFragment = parameters.get<DefaultDataRequestingFragment>(1)

        // The when has no else branch, so a new DefaultDataType subtype will not compile until it
        // is mapped to a qualifier; the string itself must still equal a factory name above, which
        // only the runtime checks.
        DefaultDataViewModel(
            get<DefaultDataInteractor>(
                named(
                    when (type) {
                        is DefaultDataType.RecipientsData -> "RecipientsDataInteractor"
                        DefaultDataType.Department -> "DepartmentsInteractor"
                        DefaultDataType.InPostPackStation -> "InPostPackStationsInteractor"
                        DefaultDataType.DeliveryPoint -> "DeliveryPointsInteractor"
                        is DefaultDataType.Invoice -> "InvoiceInteractor"
                        DefaultDataType.NeonetPickupPoint -> "NeonetPickupPointsInteractor"
                    }
                )
            ) { parametersOf(type, requestingFragment) },
            requestingFragment,
            get(),
            get(),
            get(),
            get()
        )
    }

    viewModel { parameters ->
        val type = parameters.get<DefaultDataType>(0)
        val requestingFragment = parameters.get<DefaultDataRequestingFragment>(1)
        val formTypeResolver = get<DefaultDataFormTypeResolver>()
        // Recipients data opened from Checkout gets its form from the resolver, using the shipment
        // group and the private-consumer flag; from any other fragment it falls back to the full
        // RecipientsData form. Any type other than recipients data or invoice throws
        // IllegalStateException, so this view model only edits those two.
        val formType = when (type) {
            is DefaultDataType.RecipientsData -> (requestingFragment as? DefaultDataRequestingFragment.Checkout)?.let {
                formTypeResolver.resolveFormType(
                    it.selectedShipmentGroupType,
                    it.forPrivateConsumer
                )
            } ?: DefaultDataFormType.RecipientsData
            is DefaultDataType.Invoice -> when (requestingFragment) {
                // From Account an invoice is always the company form; from Checkout the resolver
                // is told only whether the selected invoice type is PrivateConsumer.
                DefaultDataRequestingFragment.Account -> DefaultDataFormType.CompanyInvoice
                is DefaultDataRequestingFragment.Checkout -> formTypeResolver.formTypeForConsumer(
                    type.type == DefaultDataType.Invoice.Type.PrivateConsumer
                )
            }
            else -> error("Unsupported defaultDataType: $type")
        }

        // Indices 2 and 3 are read as String and Boolean with no default, so a caller that omits
        // them fails when the view model is created.
        EditDataViewModel(
            type,
            parameters.get<String>(2),
            parameters.get<Boolean>(3),
            formType,
            get(),
            get(),
            get(),
            // The validator is picked by the resolved form type
            when (formType) {
                // Each of the four form types maps to exactly one validator qualifier, and this
                // when also has no else branch.
                DefaultDataFormType.RecipientsData -> get<FieldValidator>(named("RecipientsDataFormValidator"))
                DefaultDataFormType.ShortRecipientsData -> get<FieldValidator>(named("ShortRecipientsDataFormValidator"))
                DefaultDataFormType.PrivateConsumerInvoice -> get<FieldValidator>(named("PrivateConsumerInvoiceFormValidator"))
                DefaultDataFormType.CompanyInvoice -> get<FieldValidator>(named("CompanyInvoiceFormValidator"))
            },
            get<Context>().getString(R.string.country_code),
            get(),
        )
    }
}
