/*
 * Holds a resource URL and its mimetype string, and parseMimeType turns that string into a
 * MimeType value.
 */
package pl.syvelia.paymentsmobile.dotpay.model.Json;

import pl.syvelia.paymentsmobile.dotpay.enums.MimeType;

/**
 * Parsuje string mimetype na enum MimeType.
 */

public class InstructionResource {
    private String url;
    private String mimetype;


    /**
     * Matches case-insensitively against three fixed strings, so "TEXT/HTML" gives TEXT_HTML. Null
     * or "" falls back to APPLICATION_PDF, and any other non-empty value, such as "image/png",
     * throws IllegalArgumentException, so callers must handle that.
     */
    public MimeType parseMimeType(){
        if(mimetype != null && !mimetype.isEmpty()) {
            if (mimetype.equalsIgnoreCase("application/pdf")) return MimeType.APPLICATION_PDF;
            if (mimetype.equalsIgnoreCase("text/html")) return MimeType.TEXT_HTML;
            if (mimetype.equalsIgnoreCase("tel")) return MimeType.TEL;
            throw new IllegalArgumentException("State string has invalid value");
        } else {
            return MimeType.APPLICATION_PDF;
        }
    }


    @Override
    public String toString() {
        return "InstructionResource{" +
                "url='" + url + '\'' +
                ", mimetype='" + mimetype + '\'' +
                '}';
    }

    public String getMimetype() {
        return mimetype;
    }

    public String getUrl() {
        return url;
    }

    public void setMimetype(String mimetype) {
        this.mimetype = mimetype;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
