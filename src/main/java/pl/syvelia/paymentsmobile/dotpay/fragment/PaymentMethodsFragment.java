package pl.syvelia.paymentsmobile.dotpay.fragment;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

import pl.syvelia.paymentsmobile.dotpay.AppSDK;
import pl.syvelia.paymentsmobile.dotpay.Configuration;
import pl.syvelia.paymentsmobile.dotpay.activity.PaymentMethodsActivity;
import pl.syvelia.paymentsmobile.dotpay.model.Json.Channel;
import pl.syvelia.paymentsmobile.dotpay.model.PaymentModel;
import pl.syvelia.paymentsmobile.dotpay.utils.DrawableHelper;
import pl.syvelia.paymentsmobile.dotpay.utils.ResourcesHelper;
import pl.syvelia.paymentsmobile.dotpay.utils.StringHelper;

/**
 * The channel list. Picking a channel selects it on the payment model and goes back, and the
 * activity then opens the payment for it. The back key clears the selection first, so going back
 * that way cancels the payment.
 */
public class PaymentMethodsFragment extends Fragment implements PaymentMethodsActivity.Callbacks {

    private static final int ROW_PADDING_DP = 16;

    public static PaymentMethodsFragment newInstance() {
        return new PaymentMethodsFragment();
    }

    /**
     * The channel used last time (if any) comes first; the rest keep the server's order.
     */
    private List<Channel> getOrderedChannels(List<Channel> channels) {
        List<Channel> ordered = new ArrayList<>();
        for (Channel channel : channels) {
            if (channel.isLastSelected()) {
                ordered.add(0, channel);
            } else {
                ordered.add(channel);
            }
        }
        return ordered;
    }

    /**
     * Disabled and offline channels are listed with their message but cannot be picked.
     */
    private View createChannelRow(Context context, final Channel channel) {
        TextView row = new TextView(context);
        int padding = (int) (ROW_PADDING_DP * context.getResources().getDisplayMetrics().density);
        row.setPadding(padding, padding, padding, padding);
        int backgroundColor;
        int pressedColor;
        if (channel.isLastSelected()) {
            ResourcesHelper.setTextStyle(row, context, Configuration.getFavoriteChannelItemTextStyle());
            backgroundColor = Configuration.getFavoriteChannelBackgroundItemColor();
            pressedColor = Configuration.getFavoriteChannelBackgroundPressItemColor();
        } else {
            row.setTextColor(ResourcesHelper.getColor(context, Configuration.getChannelItemTextColor()));
            backgroundColor = Configuration.getChannelBackgroundItemColor();
            pressedColor = Configuration.getChannelBackgroundPressItemColor();
        }
        row.setBackground(new LayerDrawable(new Drawable[]{
                new ColorDrawable(ResourcesHelper.getColor(context, backgroundColor)),
                DrawableHelper.getStateChannelDrawable(context, pressedColor)}));
        String message = null;
        if (channel.isDisable()) {
            message = channel.getDisable_message();
        } else if (channel.is_not_online()) {
            message = channel.getNot_online_message();
        }
        if (channel.isDisable() || channel.is_not_online()) {
            row.setText(StringHelper.isNullOrEmpty(message)
                    ? channel.getName() : channel.getName() + "\n" + message);
            row.setEnabled(false);
        } else {
            row.setText(channel.getName());
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectChannel(channel);
                }
            });
        }
        return row;
    }

    private void selectChannel(Channel channel) {
        PaymentModel paymentModel = AppSDK.getInstance().getDataManager().getPaymentModel();
        paymentModel.setChannel(paymentModel.getLanguage(), channel.getId());
        requireActivity().onBackPressed();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        Context context = requireContext();
        ScrollView scrollView = new ScrollView(context);
        scrollView.setBackgroundColor(
                ResourcesHelper.getColor(context, Configuration.getChannelBackgroundColor()));
        LinearLayout list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        scrollView.addView(list);
        List<Channel> channels = AppSDK.getInstance().getDataManager().getPaymentModel().getChannels();
        if (channels != null) {
            for (Channel channel : getOrderedChannels(channels)) {
                list.addView(createChannelRow(context, channel));
            }
        }
        return scrollView;
    }

    @Override
    public void onBackPressedCallback() {
        AppSDK.getInstance().getDataManager().getPaymentModel().setLast_selected_channel(null);
    }
}
