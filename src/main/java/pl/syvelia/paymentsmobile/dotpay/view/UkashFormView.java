/*
 * Shows a two-field voucher form, for voucher number and value, inflated from its own layout. The
 * host sets hints, regexes, required flags and length limits, prefills both fields from a
 * PaymentModel through setPaymentModel, and reads the typed values back through the getters.
 * isAllRequiredData checks both fields against the required flags and regexes and puts an error on
 * each failing field.
 */
package pl.syvelia.paymentsmobile.dotpay.view;

import android.content.Context;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.google.android.material.textfield.TextInputLayout;

import pl.syvelia.paymentsmobile.dotpay.R;
import pl.syvelia.paymentsmobile.dotpay.fragment.UserDataFragment;
import pl.syvelia.paymentsmobile.dotpay.model.PaymentModel;

public class UkashFormView extends RelativeLayout {

    /**
     * Regexes must match the whole text; the empty default matches only empty text, so a required
     * field with any entry fails until its regex is set.
     */
    boolean isVoucherNumbRequired;
    private String voucherNumb;
    String voucherNumberRegex = "";
    boolean isVoucherValueRequired;
    private String voucherValue;
    String voucherValueRegex = "";
    EditText voucherNumbEv;
    EditText voucherValueEv;
    TextInputLayout mVoucherNumberTil, mvoucherValueTil;
    PaymentModel paymentModel;

    /**
     * Runs from every constructor while paymentModel is still unset, so initDataViews fills
     * nothing here and setPaymentModel does the actual prefill.
     */
    private void initViews(Context context, AttributeSet attributeSet) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.dpsdk_ukash_view, this, true);

        setUpView();
        initDataViews();
        setStyle();


    }

    private void setStyle() {
    }

    private void setUpView() {
        voucherNumbEv = findViewById(R.id.voucherNumberEv);
        voucherValueEv = findViewById(R.id.voucherValueEv);

        mVoucherNumberTil = findViewById(R.id.voucherNumberTil);
        mvoucherValueTil = findViewById(R.id.voucherValueTil);

    }

    /**
     * Copies the model's voucher number and value into the fields and moves each cursor to the end
     * of its text; with no model it does nothing.
     */
    private void initDataViews() {
        if (paymentModel != null) {
            voucherNumb = paymentModel.getVoucherNumb();
            voucherValue = paymentModel.getVoucherValue();
            voucherValueEv.setText(voucherValue);
            voucherValueEv.setSelection(voucherValue.length());
            voucherNumbEv.setText(voucherNumb);
            voucherNumbEv.setSelection(voucherNumb.length());
        }
    }

    public PaymentModel getPaymentModel() {
        return paymentModel;
    }

    public void setPaymentModel(PaymentModel paymentModel) {
        this.paymentModel = paymentModel;
        initDataViews();
    }

    //Constructors

    public UkashFormView(Context context) {
        super(context);
        initViews(context, null);
    }

    public UkashFormView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context, attrs);


    }

    public UkashFormView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context, attrs);

    }


    /**
     * Reads the current text and also keeps it in voucherNumb, replacing any value taken from the
     * model.
     */
    public String getVoucherNumb() {
        voucherNumb = voucherNumbEv.getText().toString();
        return voucherNumb;
    }

    public String getVoucherValue() {
        voucherValue = voucherValueEv.getText().toString();
        return voucherValue;
    }

    public void setUpTextListener(UserDataFragment.DotPayTextWatcher callBack) {
        voucherNumbEv.addTextChangedListener(callBack);
        voucherValueEv.addTextChangedListener(callBack);
    }

    public void setVoucherNumbRequired(boolean voucherNumbRequired) {
        isVoucherNumbRequired = voucherNumbRequired;
    }

    public void setVoucherNumberRegex(String voucherNumberRegex) {
        this.voucherNumberRegex = voucherNumberRegex;
    }

    public void setVoucherValueRequired(boolean voucherValueRequired) {
        isVoucherValueRequired = voucherValueRequired;
    }

    public void setVoucherValueRegex(String voucherValueRegex) {
        this.voucherValueRegex = voucherValueRegex;
    }

    /**
     * From here on the getters, validation and value setters use the given EditText instead of the
     * one found in the layout.
     */
    public void setVoucherValueEv(EditText voucherValueEv) {
        this.voucherValueEv = voucherValueEv;
    }

    public void setVoucherNumberHint(String hint) {
        mVoucherNumberTil.setHint(hint);

    }

    public void setVoucherValueHint(String hint) {
        mvoucherValueTil.setHint(hint);

    }

    /*
    * check if all fields are filled in
    * */

    public boolean checkFieldsForEmptyValues() {
        // True only when both fields hold text; unlike isAllRequiredData it ignores the required
        // flags and regexes.
        String voucherNum = voucherNumbEv.getText().toString();
        String voucherValue = voucherValueEv.getText().toString();

        if (voucherNum.isEmpty() || voucherValue.isEmpty()) {
            return false;
        } else {
            return true;
        }
    }


    public boolean isAllRequiredData() {
        boolean validate = true;
        // both fields are validated so that each one shows its own error
        if (!isInputValidate(voucherNumbEv, voucherNumberRegex, isVoucherNumbRequired) |
                !isInputValidate(voucherValueEv, voucherValueRegex, isVoucherValueRequired)) {


            // Example: a required number left empty and a value failing its regex give false, with
            // an error on each field.
            validate = false;
        }


        return validate;
    }


    /**
     * Only required fields are checked: empty text gets the missing-value message and text not
     * matching the whole regex gets the general one. Unlike the address form, focus and the
     * keyboard are left alone.
     */
    private boolean isInputValidate(EditText editText, String regex, boolean required) {
        String inputText = editText.getText().toString();
        if (required) {
            if (inputText.equalsIgnoreCase("")) {
                editText.setError(getContext().getString(R.string.dpsdk_validation_missing_value));
                return false;
            } else if (!inputText.matches(regex)) {
                editText.setError(getContext().getString(R.string.dpsdk_validation_general));
                return false;
            }
        }

        return true;
    }


    ///set max length
    public void setVoucherNumberMaxLen(int maxLength) {

        // Replaces the field's whole filter list with a single length limit, so the latest call
        // wins; the voucher value setter works the same way.
        InputFilter[] filterArray = new InputFilter[1];
        filterArray[0] = new InputFilter.LengthFilter(maxLength);
        this.voucherNumbEv.setFilters(filterArray);
    }

    public void setVoucherValueMaxLen(int maxLength) {

        InputFilter[] filterArray = new InputFilter[1];
        filterArray[0] = new InputFilter.LengthFilter(maxLength);
        this.voucherValueEv.setFilters(filterArray);
    }

    public void setvoucherValueKeyboardDone() {
        voucherValueEv.setImeOptions(EditorInfo.IME_ACTION_DONE);
    }

}
