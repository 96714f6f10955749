/*
 * Holds an instruction's plain text, its HTML and a list of Param entries, with getters, setters
 * and a toString that prints all three.
 */
package pl.syvelia.paymentsmobile.dotpay.model.Json;

import java.util.ArrayList;
import java.util.List;

public class Instruction {
    private String text;

    private String html;
    /**
     * Starts as an empty ArrayList, so getParams returns a non-null list unless setParams was
     * given null; getParams hands out this same list, so a caller's changes show here.
     */
    private java.util.List<Param> params = new java.util.ArrayList<>();

    @Override
    public String toString() {
        return "Instruction{" +
                "text='" + text + '\'' +
                ", html='" + html + '\'' +
                ", params=" + params +
                '}';
    }

    public String getHtml() {
        return html;
    }

    public List<Param> getParams() {
        return params;
    }

    public String getText() {
        return text;
    }

    public void setHtml(String html) {
        this.html = html;
    }

    public void setParams(List<Param> params) {
        this.params = params;
    }

    public void setText(String text) {
        this.text = text;
    }
}
