/*
 * A payment form with a name, a label and its fields; because the field collection is eager,
 * reading a form from ORMLite also loads every Field whose foreign key points to it.
 */
package pl.syvelia.paymentsmobile.dotpay.model.Json;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.field.ForeignCollectionField;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class Form {
    @DatabaseField(generatedId = true)
    private long dbId;
    @DatabaseField
    int id;
    @DatabaseField
    private String form_name;
    @DatabaseField
    private String form_label;
    /**
     * Starts as an empty list, and ORMLite supplies its own foreign collection when it loads the
     * form.
     */
    @ForeignCollectionField(eager = true)
    private Collection<Field> fields = new ArrayList<>();

    public Form() {

    }

    /**
     * The given list becomes the fields collection directly, so later changes to the caller's list
     * show up here.
     */
    public Form(String form_name, String form_label, List<Field> fields) {
        this.form_name = form_name;
        this.form_label = form_label;
        this.fields = fields;
    }

    public Collection<Field> getFields() {
        return fields;
    }

    public String getForm_label() {
        return form_label;
    }
    public String getForm_name() {
        return form_name;
    }



    public void setFields(List<Field> fields) {
        this.fields = fields;
    }

    public void setForm_label(String label) {
        this.form_label = label;
    }

    public void setForm_name(String name) {
        this.form_name = name;
    }


}
