/*
 * Builds a phone-and-address entry form by inflating a layout and wiring six text fields, their
 * hint layouts and a country spinner. The host sets hints, regexes, required flags and length
 * limits, and fills the fields from a PaymentModel's sender information. It then calls setSpinner
 * after setCountryDefault and setCountrySelected. Picking Poland in the spinner takes the
 * postal-code regex and required flag from that choice's fields and caps the code at six
 * characters. Any other country makes the postal code optional, skips its regex and allows twenty
 * characters. isAllRequiredData validates every field against these shared rules and marks each
 * failure in place.
 */
package pl.syvelia.paymentsmobile.dotpay.view;

import android.content.Context;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import pl.syvelia.paymentsmobile.dotpay.R;
import pl.syvelia.paymentsmobile.dotpay.events.OnSelectedCountryListener;
import pl.syvelia.paymentsmobile.dotpay.fragment.UserDataFragment;
import pl.syvelia.paymentsmobile.dotpay.model.Json.Choice;
import pl.syvelia.paymentsmobile.dotpay.model.Json.Field;
import pl.syvelia.paymentsmobile.dotpay.model.PaymentModel;

public class PhoneAddressFormView extends RelativeLayout {

    /**
     * setPhone, setStreet and setCity store into this group, but getPhone and the other getters
     * read the edit texts, so these values are neither shown nor returned.
     */
    String phone = "";
    String street = "";
    String buildingNum = "";
    String flatNum = "";
    String city = "";
    String postalCode = "";
    /**
     * Value of the chosen Choice, written by a spinner selection or by setCountry; it stays null
     * until one of them runs and is what getCountry returns.
     */
    String country;
    EditText phoneEv, streetEv, bdgNumEv, apartmentNumEv, cityEv, postalCodeEv;
    /**
     * Each regex must match the whole text, as String.matches requires; the empty default matches
     * only empty text, so a required field with any entry fails until its regex is set.
     */
    String phoneRegex = "";
    String streetRegex = "";
    String buildingNumRegex = "";
    String flatNumRegex = "";
    String cityRegex = "";
    String postalCodeRegex = "";
    String countryRegex = "";
    /**
     * When a flag is false the matching field passes validation whatever it holds; setSpinner and
     * spinner selections overwrite isPostalCodeRequired.
     */
    boolean isPhoneRequired;
    boolean isStreetRequired;
    boolean isBuildingNumRequired;
    boolean isFlatRequired;
    boolean isCityRequired;
    boolean isCountryRequired;
    boolean isPostalCodeRequired;
    TextView countryTv;
    //new text input layouts

    TextInputLayout
            mPhoneTil,
            mStreetTil,
            mBdgTil,
            mApartmentNumTil,
            mCityTil,
            mPostalCodeTil;

    //for poland and other widgets
    private static String POLAND = "POL";
    /**
     * Values for currentCountryPostCode; isPostCodeValidate applies the postal regex only under
     * POLISH_POSTAL_CODE.
     */
    private static int FOREIGN_POSTAL_CODE = 0;
    private static int POLISH_POSTAL_CODE = 1;
    /**
     * Limits handed to setPostCodeMaxLen when Poland or another country is picked.
     */
    private static int MAX_POLISH_POSTAL_CODE_LENGTH = 6;
    private static int MAX_FOREIGN_POSTAL_CODE_LENGTH = 20;
    /**
     * The full list as passed to the last setSpinner call that got past the select check, not the
     * reordered one shown in the spinner.
     */
    private List<Choice> choices;
    /**
     * Value of the choice moved to the top of the spinner; cleared to empty when a non-Polish
     * country is picked.
     */
    private String countryDefault;
    /**
     * setSpinner builds the spinner only when this equals "select", ignoring case.
     */
    private String countrySelected;
    private Choice selectedCountry;
    Spinner spinner;
    /**
     * Starts as FOREIGN_POSTAL_CODE, so no postal regex is applied until Poland is picked in the
     * spinner.
     */
    private int currentCountryPostCode = 0;
    /**
     * Makes the given regex the postal-code regex and caps the postal code at six characters.
     */
    OnSelectedCountryListener onSelectCountryListener = new OnSelectedCountryListener() {
        @Override
        public void onSelectCountry(String regex) {
            setRegex(regex);
            setPostCodeMaxLen(MAX_POLISH_POSTAL_CODE_LENGTH);
        }
    };




    /**
     * Inflates the layout with this view as its attached parent and then looks up the child views;
     * the attribute set is not read.
     */
    private void prepareView(Context context, AttributeSet attributeSet) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.dpsdk_phone_address_view, this, true);
        setUpView();
    }

    /**
     * Each selection rewrites the rules isPostCodeValidate uses: postal regex, required flag,
     * country kind and length limit.
     */
    private void setSpinnerListener(final List<Choice> listOfChoices) {
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                selectedCountry = listOfChoices.get(i);
                country = selectedCountry.getValue();
                // For Poland each field of the choice is applied in turn, so with several fields
                // the last one's regex and required flag remain. The required flag is parsed from
                // text, so anything but "true" in any case gives false.
                if (country.equalsIgnoreCase(POLAND)) {
                    for (Field field : selectedCountry.getFields()) {
                        String _paymentRegex = field.getRegex();
                        onSelectCountryListener.onSelectCountry(field.getRegex());
                        setPostalCodeRequired(Boolean.parseBoolean(field.getRequired()));
                        currentCountryPostCode = POLISH_POSTAL_CODE;

                    }
                } else {
                    // For any other country the postal code becomes optional, is not checked
                    // against a regex, and may be up to twenty characters.
                    setPostalCodeRequired(false);
                    countryDefault = "";
                    currentCountryPostCode = FOREIGN_POSTAL_CODE;
                    setPostCodeMaxLen(MAX_FOREIGN_POSTAL_CODE_LENGTH);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

    }


    /**
     * True only when street, building number, apartment, city and postal code all hold text; the
     * phone text is read but does not count, and whitespace-only text counts as filled.
     */
    public boolean checkFieldsForEmptyValues() {
        String phone = phoneEv.getText().toString();
        String street = streetEv.getText().toString();
        String bldgNum = bdgNumEv.getText().toString();
        String apartment = apartmentNumEv.getText().toString();
        String city = cityEv.getText().toString();
        String postalCode = postalCodeEv.getText().toString();
        if (street.isEmpty() || bldgNum.isEmpty() || apartment.isEmpty() || city.isEmpty() || postalCode.isEmpty()) {
            /// at least one of them is empty - or all of them are it's the same
            return false;
        } else {
            //all fields have got  proper info
            return true;
        }
    }

    /**
     * Every other method uses these references, so this lookup runs in the constructors before
     * anything else can touch the form.
     */
    private void setUpView() {
        phoneEv = findViewById(R.id.phoneEv);


        streetEv = findViewById(R.id.streetEv);

        bdgNumEv = findViewById(R.id.bdgEv);

        apartmentNumEv = findViewById(R.id.localEv);

        cityEv = findViewById(R.id.cityEv);

        postalCodeEv = findViewById(R.id.postCodeLEv);

        spinner = findViewById(R.id.country_spinner);

        ///new text input layouts
        mPhoneTil = findViewById(R.id.phoneTil);
        mStreetTil = findViewById(R.id.streetTil);
        mBdgTil = findViewById(R.id.bdgTil);
        mApartmentNumTil = findViewById(R.id.localTil);
        mCityTil = findViewById(R.id.cityTil);
        mPostalCodeTil = findViewById(R.id.postCodeTil);


        ///country
        countryTv = findViewById(R.id.countryTv);


    }


    /**
     * Clears the old error first. Only for required fields, empty text gets the dpsdk_error_text
     * message and text not matching the whole regex gets the general message, and either failure
     * focuses the field and asks for the keyboard. Example: required, regex "\\d{9}", text "12345"
     * gives the general error and false.
     */
    private boolean isInputValidate(EditText editText, String regex, boolean required) {
        editText.setError(null);
        String phoneNum = editText.getText().toString();


        if (required) {
            if (phoneNum.equalsIgnoreCase("")) {
                editText.setError(getContext().getString(R.string.dpsdk_error_text));
                showSoftKeyboard(editText);
                return false;
            } else if (!phoneNum.matches(regex)) {
                editText.setError(getContext().getString(R.string.dpsdk_validation_general));
                showSoftKeyboard(editText);
                return false;
            }
        }

        return true;
    }


    /**
     * Focus moves to the failing field; because isAllRequiredData checks every field, when several
     * fail the last one checked keeps focus.
     */
    private void showSoftKeyboard(EditText view) {
        view.requestFocus();
        InputMethodManager imm =
                (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }


    /**
     * Works like isInputValidate, except the regex is tried only while a Polish postal code is in
     * force, so for another country any non-empty text passes. Example: foreign country, required,
     * text "SW1A 1AA" returns true, while empty text returns false with the dpsdk_error_text
     * message.
     */
    private boolean isPostCodeValidate(EditText editText, String regex, boolean required) {
        editText.setError(null);
        String postCode = editText.getText().toString();
        if (required) {
            if (!postCode.equalsIgnoreCase("")) {
                if (currentCountryPostCode == POLISH_POSTAL_CODE) {
                    if (!postCode.matches(regex)) {
                        editText.setError(getContext().getString(R.string.dpsdk_validation_general));
                        showSoftKeyboard(editText);
                        return false;
                    }
                }
            } else {
                editText.setError(getContext().getString(R.string.dpsdk_error_text));
                showSoftKeyboard(editText);
                return false;
            }
        }
        return true;
    }


    /**
     * The hint setters put their text on the TextInputLayouts, not on the edit texts.
     */
    public void setPhoneTv(String phoneText) {
        mPhoneTil.setHint(phoneText);


    }

    public void setStreetTv(String streetText) {
        mStreetTil.setHint(streetText);


    }

    public void setBuildingNoTv(String buildingNumText) {
        mBdgTil.setHint(buildingNumText);


    }

    public void setFlatTv(String flatText) {
        mApartmentNumTil.setHint(flatText);

    }

    public void setCityTv(String cityText) {
        mCityTil.setHint(cityText);

    }

    public void setPostCodeTv(String postCodeText) {
        mPostalCodeTil.setHint(postCodeText);

    }

    /**
     * The country label is a plain TextView, so its text is set rather than a hint.
     */
    public void setCountryTv(String _text) {
        countryTv.setText(_text);
    }


    /**
     * Acts only when countrySelected equals "select", ignoring case; otherwise the spinner is left
     * untouched. The choice whose value equals countryDefault is taken out and put first so it
     * shows as the initial item, and a Polish default also makes the postal code required.
     * setCountryDefault and setCountrySelected must be called before this.
     */
    public void setSpinner(List<Choice> choices) {
        List<Choice> tempChoices = new ArrayList<>();
        Choice mainChoice = null;
        if (countrySelected != null) {
            if (countrySelected.equalsIgnoreCase("select")) {
                for (Choice _choice : choices) {
                    // With countryDefault null nothing matches, so the choices keep their given
                    // order and no default is moved up.
                    if (!_choice.getValue().equalsIgnoreCase(countryDefault)) {
                        tempChoices.add(_choice);
                    } else {
                        mainChoice = _choice;
                    }
                }

                if (mainChoice != null) {
                    if (mainChoice.getValue().equalsIgnoreCase("POL")) {
                        isPostalCodeRequired = true;
                    }
                    tempChoices.add(0, mainChoice);
                }

                this.choices = choices;

                final ArrayAdapter<Choice> adapter = new ArrayAdapter<Choice>(getContext(),
                        android.R.layout.simple_spinner_dropdown_item, tempChoices);
                spinner.setAdapter(adapter);


                adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                spinner.setAdapter(adapter);
                // The listener gets the reordered list, so a spinner position maps to the same
                // Choice the adapter shows.
                setSpinnerListener(tempChoices);
            }
        }


    }


    /**
     * Copies sender information into the fields whose keys match phone, street, street_n1,
     * street_n2, city and postcode, ignoring case, and puts each cursor after the copied text.
     * Entries with null values are skipped, and a null map leaves the form as it is.
     */
    public void setViewData(PaymentModel paymentModel) {
        Map<String, String> senderInformations = paymentModel.getSenderInformation();
        if (senderInformations != null) {
            for (Map.Entry<String, String> entry : senderInformations.entrySet()) {
                if (entry.getValue() != null && entry.getKey().equalsIgnoreCase("phone")) {
                    phoneEv.setText(entry.getValue());
                    phoneEv.setSelection(entry.getValue().length());
                }

                if (entry.getKey() != null && entry.getValue() != null && entry.getKey().equalsIgnoreCase("street")) {
                    streetEv.setText(entry.getValue());
                    streetEv.setSelection(entry.getValue().length());
                }

                if (entry.getKey() != null && entry.getValue() != null && entry.getKey().equalsIgnoreCase("street_n1")) {
                    bdgNumEv.setText(entry.getValue());
                    bdgNumEv.setSelection(entry.getValue().length());
                }

                if (entry.getKey() != null && entry.getValue() != null && entry.getKey().equalsIgnoreCase("street_n2")) {
                    apartmentNumEv.setText(entry.getValue());
                    apartmentNumEv.setSelection(entry.getValue().length());
                }

                if (entry.getKey() != null && entry.getValue() != null && entry.getKey().equalsIgnoreCase("city")) {
                    cityEv.setText(entry.getValue());
                    cityEv.setSelection(entry.getValue().length());
                }

                if(entry.getKey() != null && entry.getValue() != null && entry.getKey().equalsIgnoreCase("postcode")){
                    postalCodeEv.setText(entry.getValue());
                    postalCodeEv.setSelection(entry.getValue().length());
                }
                if(entry.getKey() != null && entry.getKey().equalsIgnoreCase("country")){

                }


            }
        }

    }


    /**
     * Registers one watcher on the five address fields; edits to the phone field do not reach it.
     */
    public void setUpTextListener(UserDataFragment.DotPayTextWatcher callBack) {

        streetEv.addTextChangedListener(callBack);
        bdgNumEv.addTextChangedListener(callBack);
        apartmentNumEv.addTextChangedListener(callBack);
        cityEv.addTextChangedListener(callBack);
        postalCodeEv.addTextChangedListener(callBack);

    }


    public void setPostalCodeKeyboardDone() {
        postalCodeEv.setImeOptions(EditorInfo.IME_ACTION_DONE);
    }


    /*
    * is required field
    * */

    public boolean isAllRequiredData() {
        boolean validate = true;
        // every field is validated so that each one shows its own error
        if (!isInputValidate(phoneEv, phoneRegex, isPhoneRequired) |
                !isInputValidate(streetEv, streetRegex, isStreetRequired) |
                !isInputValidate(bdgNumEv, buildingNumRegex, isBuildingNumRequired) |
                !isInputValidate(apartmentNumEv, flatNumRegex, isFlatRequired) |
                !isInputValidate(cityEv, cityRegex, isCityRequired) |
                !isPostCodeValidate(postalCodeEv, postalCodeRegex, isPostalCodeRequired)) {
            // Reached when any single check fails. For example, an empty required street and a
            // Polish postal code that misses its regex both show errors, and the postal code ends
            // up with focus.
            validate = false;
        }
        return validate;
    }


    /*
     * Constructors
     * */
    public PhoneAddressFormView(Context context) {
        // All three constructors inflate and wire the layout, so the view is usable right after
        // construction, whether built in code or from XML.
        super(context);
        prepareView(context, null);
    }

    public PhoneAddressFormView(Context context, AttributeSet attrs) {
        super(context, attrs);
        prepareView(context, attrs);
    }

    public PhoneAddressFormView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        prepareView(context, attrs);
    }


    /*
     * Setters and getters
     * */

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    //set regex

    public void setPhoneRegex(String phoneRegex) {
        this.phoneRegex = phoneRegex;
    }

    //set phone max length
    public void setPhoneMaxLen(int maxLength) {

        // setFilters replaces the field's whole filter list, so the latest call sets its only
        // length limit; the other max-length setters work the same way.
        InputFilter[] filterArray = new InputFilter[1];
        filterArray[0] = new InputFilter.LengthFilter(maxLength);
        this.phoneEv.setFilters(filterArray);

    }

    //set street max length
    public void setStreetMaxLen(int maxLength) {

        InputFilter[] filterArray = new InputFilter[1];
        filterArray[0] = new InputFilter.LengthFilter(maxLength);
        this.streetEv.setFilters(filterArray);
    }

    //set building number max length
    public void setBuildingMaxLen(int maxLength) {

        InputFilter[] filterArray = new InputFilter[1];
        filterArray[0] = new InputFilter.LengthFilter(maxLength);
        this.bdgNumEv.setFilters(filterArray);
    }

    //set city max length
    public void setCityMaxLen(int maxLength) {

        InputFilter[] filterArray = new InputFilter[1];
        filterArray[0] = new InputFilter.LengthFilter(maxLength);
        this.cityEv.setFilters(filterArray);
    }

    //set postal code max length
    public void setPostCodeMaxLen(int maxLength) {

        InputFilter[] filterArray = new InputFilter[1];
        filterArray[0] = new InputFilter.LengthFilter(maxLength);
        this.postalCodeEv.setFilters(filterArray);
    }

    //set flat max length
    public void setFlatMaxLen(int maxLength) {

        InputFilter[] filterArray = new InputFilter[1];
        filterArray[0] = new InputFilter.LengthFilter(maxLength);
        this.apartmentNumEv.setFilters(filterArray);
    }


    /**
     * Used only by the country listener; it writes the same field as setPostalCodeRegex, so a
     * spinner pick overwrites a regex set earlier.
     */
    private void setRegex(String regex) {
        this.postalCodeRegex = regex;
    }

    public void setStreetRegex(String streetRegex) {
        this.streetRegex = streetRegex;
    }

    public void setBuildingNumRegex(String buildingNumRegex) {
        this.buildingNumRegex = buildingNumRegex;
    }

    public void setFlatNumRegex(String flatNumRegex) {
        this.flatNumRegex = flatNumRegex;
    }

    public void setCityRegex(String cityRegex) {
        this.cityRegex = cityRegex;
    }

    public void setPostalCodeRegex(String postalCodeRegex) {
        this.postalCodeRegex = postalCodeRegex;
    }


    public void setPhoneRequired(boolean phoneRequired) {
        isPhoneRequired = phoneRequired;
    }

    public void setStreetRequired(boolean streetRequired) {
        isStreetRequired = streetRequired;
    }

    public void setBuildingNumRequired(boolean buildingNumRequired) {
        isBuildingNumRequired = buildingNumRequired;
    }

    public void setFlatRequired(boolean flatRequired) {
        isFlatRequired = flatRequired;
    }

    public void setCityRequired(boolean cityRequired) {
        isCityRequired = cityRequired;
    }

    public void setCountryRequired(boolean countryRequired) {
        isCountryRequired = countryRequired;
    }

    public void setPostalCodeRequired(boolean postalCodeRequired) {
        isPostalCodeRequired = postalCodeRequired;
    }

    public String getPhone() {
        return phoneEv.getText().toString();
    }

    public String getStreet() {
        return streetEv.getText().toString();
    }

    public String getBuildingNum() {
        return bdgNumEv.getText().toString();
    }

    public String getFlatNum() {
        return apartmentNumEv.getText().toString();
    }

    public String getCity() {
        return cityEv.getText().toString();
    }

    public String getPostalCode() {
        return postalCodeEv.getText().toString();
    }

    public String getCountry() {
        return country;
    }


    public void setCountryDefault(String countryDefault) {
        this.countryDefault = countryDefault;
    }

    public void setCountrySelected(String countrySelected) {
        this.countrySelected = countrySelected;
    }

}
