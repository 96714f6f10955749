package pl.syvelia.paymentsmobile.dotpay.events;

public interface OnSelectedCountryListener {

    /**
     * Called with the postal code regex of the selected country.
     */
    void onSelectCountry(String regex);
}
