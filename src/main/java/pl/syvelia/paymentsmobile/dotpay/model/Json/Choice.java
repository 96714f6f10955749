package pl.syvelia.paymentsmobile.dotpay.model.Json;

import java.util.ArrayList;
import java.util.List;

/**
 * One option of a select field, e.g. a country: value "POL", label shown to the user, and the
 * fields that apply when it is chosen (such as the postal code rule).
 */
public class Choice {

    private String value;
    private String label;
    private List<Field> fields = new ArrayList<>();

    public String getValue() {
        return value;
    }

    public List<Field> getFields() {
        return fields;
    }

    /**
     * Spinners show the label.
     */
    @Override
    public String toString() {
        return label;
    }
}
