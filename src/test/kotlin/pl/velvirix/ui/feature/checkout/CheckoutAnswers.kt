package pl.velvirix.ui.feature.checkout

import okhttp3.mockwebserver.MockResponse

/** The backend's answers the checkout, payment and order tests share: a basket, its checkout and an order. */
internal object CheckoutAnswers {

    fun basketJson(extra: String = "") =
        """{"BasketToken":"b-1","ProductsCount":1,"TotalPrice":{"GrossValue":12.3,"NetValue":10.0,"TaxValue":2.3},""" +
            """"Items":[{"Id":"1","ProductId":"1001","Count":1,"Price":{"GrossValue":12.3,"NetValue":10.0,"TaxValue":2.3},""" +
            """"ProductHeader":{"Id":"1001","Name":"Kettle","IsEsd":false,"IsGiftCard":false,"PriceInfo":{"Price":12.3,"IsPriceVisible":true}}}]$extra}"""

    fun basket() = MockResponse().setBody(basketJson())

    const val TRANSFER = """{"PaymentMethodId":"Transfer","AdditionalFee":0.0,"Description":"Fast transfer"}"""
    const val INCOMPLETE = """{"Code":"checkout.v3.incomplete","Message":"Choose the delivery."}"""

    fun checkout(alerts: String = "", payment: String = "null", methods: String = TRANSFER, shipment: String = "null", buyer: String = "Private", invoice: String = "null") = MockResponse().setBody(
        """{"AllowedFeatures":{"ShipmentGroups":[{"GroupType":"Courier","Price":0.0},{"GroupType":"InPost","Price":9.99}],""" +
            """"Days":[],"DeliveryCalendar":[],"Shippers":[],"PaymentMethods":[$methods],"CreditLines":[],"Consents":[],""" +
            """"PickupPointTypes":[],"IsLeasingAvailable":false,"UseSplitPayment":false},"Alerts":[$alerts],""" +
            """"Params":{"PaymentParams":$payment,"ShipmentParams":$shipment,"InsuranceParams":{"IsAccountNumberCreated":false,"IsAccountNumberRequired":false},""" +
            """"InvoiceParams":$invoice,"BuyerType":"$buyer","PickedFeaturesPrice":0.0},"Texts":{},"OrderPrice":12.3}"""
    )

    fun transaction(status: String, link: String? = "https://pay.example/t-1") =
        """{"Status":"$status","PayByLinkUrl":${link?.let { "\"$it\"" }},"Provider":"Tpay","TransactionNumber":"t-1"}"""

    /** Order 1001 (id o-1) of the basket above, paid by [method]. */
    fun orderJson(method: String = "Transfer", transaction: String? = transaction("Pending"), status: String = "New") =
        """{"Basket":${basketJson(""","SelectedPaymentMethod":{"Id":"$method","Name":"$method"},""" +
            """"SelectedShipmentMethod":{"Id":"Courier","Name":"Courier"},"ShipmentParams":{"Method":"Courier",""" +
            """"CourierShipment":{"Lines":["ul. Złota 59"],"City":"Warszawa","PostCode":"00-120","RecipientName":"Jan Kowalski"}}""")},""" +
            """"BasketHeader":{"BasketToken":"b-1","CreateTime":"2026-12-01T10:00:00Z","TotalPrice":{"GrossValue":12.3,"NetValue":10.0,"TaxValue":2.3},"ProductsCount":1},""" +
            """"CreateTime":"2026-12-01T10:00:00Z","Id":"o-1","Number":"1001",""" +
            """"Status":{"Id":"$status","Name":"$status"},"ReceiveCode":"R-1","ToPay":12.3,"CancellationState":"ReadyToCancel",""" +
            """"DocumentsUrls":[],"PaymentTransaction":$transaction,"Texts":{}}"""

    fun order(method: String = "Transfer", transaction: String? = transaction("Pending"), status: String = "New") =
        MockResponse().setBody(orderJson(method, transaction, status))
}
