package pl.syvelia.paymentsmobile.dotpay.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import pl.syvelia.paymentsmobile.dotpay.AppSDK;
import pl.syvelia.paymentsmobile.dotpay.Configuration;
import pl.syvelia.paymentsmobile.dotpay.activity.PaymentActivity;
import pl.syvelia.paymentsmobile.dotpay.model.Json.Channel;
import pl.syvelia.paymentsmobile.dotpay.model.Json.Field;
import pl.syvelia.paymentsmobile.dotpay.model.Json.Form;
import pl.syvelia.paymentsmobile.dotpay.model.PaymentModel;
import pl.syvelia.paymentsmobile.dotpay.utils.ResourcesHelper;
import pl.syvelia.paymentsmobile.dotpay.view.PhoneAddressFormView;
import pl.syvelia.paymentsmobile.dotpay.view.UkashFormView;

/**
 * Asks for the sender data the selected channel's forms name: phone and address, or a voucher.
 * The button is enabled once the shown fields are filled in; when the fields also pass their
 * checks, the values go onto the payment model and the payment page opens.
 */
public class UserDataFragment extends Fragment {

    private static final int PADDING_DP = 16;

    private PhoneAddressFormView phoneAddressFormView;
    private UkashFormView ukashFormView;
    private Button payButton;

    /**
     * Calls the given action after every text change of a form field.
     */
    public static class DotPayTextWatcher implements TextWatcher {

        private final Runnable onTextChanged;

        public DotPayTextWatcher(Runnable onTextChanged) {
            this.onTextChanged = onTextChanged;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            onTextChanged.run();
        }
    }

    public static UserDataFragment newInstance() {
        return new UserDataFragment();
    }

    /**
     * True when the selected channel's forms hold a phone, address or voucher field.
     */
    public static boolean isDataRequired(PaymentModel paymentModel) {
        Map<String, Field> fields = getChannelFields(paymentModel);
        return hasAddressFields(fields) || hasVoucherFields(fields);
    }

    /**
     * Fields of the forms the selected channel names, by field name.
     */
    private static Map<String, Field> getChannelFields(PaymentModel paymentModel) {
        Map<String, Field> fields = new HashMap<>();
        Channel channel = paymentModel.getLastSelectedChannel();
        if (channel == null || channel.getForm_names() == null || paymentModel.getForms() == null) {
            return fields;
        }
        for (Form form : paymentModel.getForms()) {
            if (channel.getForm_names().contains(form.getForm_name()) && form.getFields() != null) {
                for (Field field : form.getFields()) {
                    fields.put(field.getName(), field);
                }
            }
        }
        return fields;
    }

    private static boolean hasAddressFields(Map<String, Field> fields) {
        return fields.containsKey(Field.PHONE) || fields.containsKey(Field.STREET)
                || fields.containsKey(Field.BUILDING_NO) || fields.containsKey(Field.FLAT_NO)
                || fields.containsKey(Field.CITY) || fields.containsKey(Field.POST_CODE)
                || fields.containsKey(Field.Country);
    }

    private static boolean hasVoucherFields(Map<String, Field> fields) {
        return fields.containsKey(Field.VOUCHER_NUMBER) || fields.containsKey(Field.VOUCHER_VALUE);
    }

    private static boolean isRequired(Field field) {
        return Boolean.parseBoolean(field.getRequired());
    }

    /**
     * A field without a regex accepts any text.
     */
    private static String getRegex(Field field) {
        return field.getRegex() != null ? field.getRegex() : ".*";
    }

    /**
     * 0 when the field has no usable length limit.
     */
    private static int getMaxLength(Field field) {
        try {
            return field.getMax_len() != null ? Integer.parseInt(field.getMax_len().trim()) : 0;
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private void setUpAddressForm(Map<String, Field> fields, PaymentModel paymentModel,
                                  DotPayTextWatcher watcher) {
        Field field = fields.get(Field.PHONE);
        if (field != null) {
            phoneAddressFormView.setPhoneRequired(isRequired(field));
            phoneAddressFormView.setPhoneRegex(getRegex(field));
            phoneAddressFormView.setPhoneTv(field.getLabel());
            if (getMaxLength(field) > 0) {
                phoneAddressFormView.setPhoneMaxLen(getMaxLength(field));
            }
        }
        field = fields.get(Field.STREET);
        if (field != null) {
            phoneAddressFormView.setStreetRequired(isRequired(field));
            phoneAddressFormView.setStreetRegex(getRegex(field));
            phoneAddressFormView.setStreetTv(field.getLabel());
            if (getMaxLength(field) > 0) {
                phoneAddressFormView.setStreetMaxLen(getMaxLength(field));
            }
        }
        field = fields.get(Field.BUILDING_NO);
        if (field != null) {
            phoneAddressFormView.setBuildingNumRequired(isRequired(field));
            phoneAddressFormView.setBuildingNumRegex(getRegex(field));
            phoneAddressFormView.setBuildingNoTv(field.getLabel());
            if (getMaxLength(field) > 0) {
                phoneAddressFormView.setBuildingMaxLen(getMaxLength(field));
            }
        }
        field = fields.get(Field.FLAT_NO);
        if (field != null) {
            phoneAddressFormView.setFlatRequired(isRequired(field));
            phoneAddressFormView.setFlatNumRegex(getRegex(field));
            phoneAddressFormView.setFlatTv(field.getLabel());
            if (getMaxLength(field) > 0) {
                phoneAddressFormView.setFlatMaxLen(getMaxLength(field));
            }
        }
        field = fields.get(Field.CITY);
        if (field != null) {
            phoneAddressFormView.setCityRequired(isRequired(field));
            phoneAddressFormView.setCityRegex(getRegex(field));
            phoneAddressFormView.setCityTv(field.getLabel());
            if (getMaxLength(field) > 0) {
                phoneAddressFormView.setCityMaxLen(getMaxLength(field));
            }
        }
        field = fields.get(Field.POST_CODE);
        if (field != null) {
            phoneAddressFormView.setPostalCodeRequired(isRequired(field));
            phoneAddressFormView.setPostalCodeRegex(getRegex(field));
            phoneAddressFormView.setPostCodeTv(field.getLabel());
            if (getMaxLength(field) > 0) {
                phoneAddressFormView.setPostCodeMaxLen(getMaxLength(field));
            }
        }
        field = fields.get(Field.Country);
        if (field != null) {
            phoneAddressFormView.setCountryRequired(isRequired(field));
            phoneAddressFormView.setCountryTv(field.getLabel());
            phoneAddressFormView.setCountrySelected(field.getType());
            phoneAddressFormView.setCountryDefault(field.getDefaultValue());
            if (field.getChoices() != null) {
                phoneAddressFormView.setSpinner(new ArrayList<>(field.getChoices()));
            }
        }
        phoneAddressFormView.setViewData(paymentModel);
        phoneAddressFormView.setPostalCodeKeyboardDone();
        phoneAddressFormView.setUpTextListener(watcher);
    }

    private void setUpVoucherForm(Map<String, Field> fields, DotPayTextWatcher watcher) {
        Field field = fields.get(Field.VOUCHER_NUMBER);
        if (field != null) {
            ukashFormView.setVoucherNumbRequired(isRequired(field));
            ukashFormView.setVoucherNumberRegex(getRegex(field));
            ukashFormView.setVoucherNumberHint(field.getLabel());
            if (getMaxLength(field) > 0) {
                ukashFormView.setVoucherNumberMaxLen(getMaxLength(field));
            }
        }
        field = fields.get(Field.VOUCHER_VALUE);
        if (field != null) {
            ukashFormView.setVoucherValueRequired(isRequired(field));
            ukashFormView.setVoucherValueRegex(getRegex(field));
            ukashFormView.setVoucherValueHint(field.getLabel());
            if (getMaxLength(field) > 0) {
                ukashFormView.setVoucherValueMaxLen(getMaxLength(field));
            }
        }
        ukashFormView.setvoucherValueKeyboardDone();
        ukashFormView.setUpTextListener(watcher);
    }

    private void updatePayButton() {
        boolean filled = (phoneAddressFormView == null || phoneAddressFormView.checkFieldsForEmptyValues())
                && (ukashFormView == null || ukashFormView.checkFieldsForEmptyValues());
        payButton.setEnabled(filled);
    }

    /**
     * Every shown form is checked, so each one shows its own errors.
     */
    private void onPayClicked() {
        boolean valid = true;
        if (phoneAddressFormView != null && !phoneAddressFormView.isAllRequiredData()) {
            valid = false;
        }
        if (ukashFormView != null && !ukashFormView.isAllRequiredData()) {
            valid = false;
        }
        if (!valid) {
            return;
        }
        PaymentModel paymentModel = AppSDK.getInstance().getDataManager().getPaymentModel();
        if (phoneAddressFormView != null) {
            paymentModel.setPhone(phoneAddressFormView.getPhone());
            paymentModel.setStreet(phoneAddressFormView.getStreet());
            paymentModel.setBuildingNum(phoneAddressFormView.getBuildingNum());
            paymentModel.setFlatNum(phoneAddressFormView.getFlatNum());
            paymentModel.setCity(phoneAddressFormView.getCity());
            paymentModel.setPostalCode(phoneAddressFormView.getPostalCode());
            paymentModel.setCountry(phoneAddressFormView.getCountry());
            paymentModel.addSenderInformation(Field.PHONE, phoneAddressFormView.getPhone());
            paymentModel.addSenderInformation(Field.STREET, phoneAddressFormView.getStreet());
            paymentModel.addSenderInformation(Field.BUILDING_NO, phoneAddressFormView.getBuildingNum());
            paymentModel.addSenderInformation(Field.FLAT_NO, phoneAddressFormView.getFlatNum());
            paymentModel.addSenderInformation(Field.CITY, phoneAddressFormView.getCity());
            paymentModel.addSenderInformation(Field.POST_CODE, phoneAddressFormView.getPostalCode());
            if (phoneAddressFormView.getCountry() != null) {
                paymentModel.addSenderInformation(Field.Country, phoneAddressFormView.getCountry());
            }
        }
        if (ukashFormView != null) {
            paymentModel.setVoucherNumb(ukashFormView.getVoucherNumb());
            paymentModel.setVoucherValue(ukashFormView.getVoucherValue());
            paymentModel.getAdditionalInformation().put(Field.VOUCHER_NUMBER, ukashFormView.getVoucherNumb());
            paymentModel.getAdditionalInformation().put(Field.VOUCHER_VALUE, ukashFormView.getVoucherValue());
        }
        ((PaymentActivity) requireActivity()).startBankPayment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        Context context = requireContext();
        PaymentModel paymentModel = AppSDK.getInstance().getDataManager().getPaymentModel();
        Map<String, Field> fields = getChannelFields(paymentModel);
        DotPayTextWatcher watcher = new DotPayTextWatcher(new Runnable() {
            @Override
            public void run() {
                updatePayButton();
            }
        });

        ScrollView scrollView = new ScrollView(context);
        scrollView.setBackgroundColor(
                ResourcesHelper.getColor(context, Configuration.getPaymentFormBackgroundColor()));
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        int padding = (int) (PADDING_DP * context.getResources().getDisplayMetrics().density);
        layout.setPadding(padding, padding, padding, padding);
        scrollView.addView(layout);

        TextView channelName = new TextView(context);
        channelName.setTextColor(
                ResourcesHelper.getColor(context, Configuration.getPaymentFormChannelTextColor()));
        if (paymentModel.getLastSelectedChannel() != null) {
            channelName.setText(paymentModel.getLastSelectedChannel().getName());
        }
        layout.addView(channelName);

        if (hasAddressFields(fields)) {
            phoneAddressFormView = new PhoneAddressFormView(context, null);
            layout.addView(phoneAddressFormView);
        }
        if (hasVoucherFields(fields)) {
            ukashFormView = new UkashFormView(context, null);
            layout.addView(ukashFormView);
        }
        payButton = new Button(context);
        payButton.setText(android.R.string.ok);
        payButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onPayClicked();
            }
        });
        layout.addView(payButton);

        if (phoneAddressFormView != null) {
            setUpAddressForm(fields, paymentModel, watcher);
        }
        if (ukashFormView != null) {
            setUpVoucherForm(fields, watcher);
        }
        updatePayButton();
        return scrollView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        phoneAddressFormView = null;
        ukashFormView = null;
        payButton = null;
    }
}
