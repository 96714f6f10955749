package pl.syvelia.paymentsmobile.dotpay.utils;

import pl.syvelia.paymentsmobile.dotpay.model.Json.Brand;
import pl.syvelia.paymentsmobile.dotpay.model.Json.CreditCardInfo;
import pl.syvelia.paymentsmobile.dotpay.model.PaymentCardInfo;

public final class CreditCardInfoDataMapper {

    private CreditCardInfoDataMapper() {
    }

    /**
     * The card's brand gives the shown name and logo.
     */
    public static PaymentCardInfo transform(CreditCardInfo creditCardInfo) {
        PaymentCardInfo paymentCardInfo = new PaymentCardInfo(creditCardInfo.getMaskedNumber(),
                creditCardInfo.getCreditCardId(), creditCardInfo.getDate(),
                creditCardInfo.isCvvRequired());
        Brand brand = creditCardInfo.getBrand();
        paymentCardInfo.setName(brand.getName());
        paymentCardInfo.setLogo(brand.getLogo());
        return paymentCardInfo;
    }
}
