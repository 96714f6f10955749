package pl.syvelia.paymentsmobile.dotpay.model;

/**
 * A country offered in the sender address form.
 */
public class Country {

    private String code;
    private String name;

    @Override
    public String toString() {
        return "Country{" +
                "code='" + code + '\'' +
                ", name='" + name + '\'' +
                '}';
    }
}
