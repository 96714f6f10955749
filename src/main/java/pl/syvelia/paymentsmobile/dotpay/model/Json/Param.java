package pl.syvelia.paymentsmobile.dotpay.model.Json;

/**
 * A named value of a payment instruction, e.g. the account number to transfer to.
 */
public class Param {

    private String name;
    private String value;

    @Override
    public String toString() {
        return "Param{" +
                "name='" + name + '\'' +
                ", value='" + value + '\'' +
                '}';
    }
}
