/*
 * Persisted card-brand record with a name, a code name and a logo string, keyed by a generated id;
 * CreditCardInfo holds it as a foreign object.
 */
package pl.syvelia.paymentsmobile.dotpay.model.Json;

import com.j256.ormlite.field.DatabaseField;

/**
 * No equals override, so two Brand objects count as equal only when they are the same instance.
 */
public class Brand {

    @DatabaseField
    /**
     * Nazwa
     */
    private String name;
    @DatabaseField
    /**
     * Codename
     */
    private String code_name;
    @DatabaseField
    private String logo;
    /**
     * ORMLite generates this on insert, and CreditCardInfo's foreignAutoCreate inserts the brand
     * with the card only while this id is still 0.
     */
    @DatabaseField(generatedId = true)
    private long id;

    @Override
    public String toString() {
        return "Brand{" +
                "name='" + name + '\'' +
                ", code_name='" + code_name + '\'' +
                ", logo='" + logo + '\'' +
                '}';
    }

    /**
     * Codename
     */
    public String getCodename() {
        return code_name;
    }

    public String getLogo() {
        return logo;
    }

    /**
     * Nazwa
     */
    public String getName() {
        return name;
    }

    /**
     * Codename
     */
    public void setCodename(String codeName) {
        this.code_name = codeName;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    /**
     * Nazwa
     */
    public void setName(String name) {
        this.name = name;
    }
}
