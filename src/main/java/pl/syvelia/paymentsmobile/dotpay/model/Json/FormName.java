/*
 * Stores one form name per row with a foreign key to its Channel; Channel's own form_names list
 * has no DatabaseField, so a row like this is what keeps such a name in the database alongside its
 * channel.
 */
package pl.syvelia.paymentsmobile.dotpay.model.Json;

import com.j256.ormlite.field.DatabaseField;

public class FormName {
    @DatabaseField(generatedId = true)
    int id;

    @DatabaseField
    private String formName;
    /**
     * On load, ORMLite fills in only the channel's generated dbId here, not its other columns.
     */
    @DatabaseField(foreign = true)
    private Channel channel;
    public FormName() {
    }
    @Override
    public String toString() {
        return "FormName{" +
                "id=" + id +
                ", formName='" + formName + '\'' +
                '}';
    }

    public FormName(String formName) {
        this.formName = formName;
    }

    public Channel getChannel() {
        return channel;
    }

    public String getFormName() {
        return formName;
    }

    public int getId() {
        return id;
    }

    public void setChannel(Channel channel) {
        this.channel = channel;
    }

    public void setFormName(String formName) {
        this.formName = formName;
    }

    public void setId(int id) {
        this.id = id;
    }
}
