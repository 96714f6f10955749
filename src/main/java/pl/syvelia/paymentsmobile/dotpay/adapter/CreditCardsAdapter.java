/*
 * Feeds a RecyclerView with saved payment cards, one card item per PaymentCardInfo, showing its
 * masked number, name and logo. Each bind restyles the recycled view from Configuration and marks
 * the card whose method id matches PaymentManager's default card id. It also installs a click
 * listener that forwards the card to OnCreditCardListener unless it is already the default. The
 * list is held by reference and swapped as a whole through replaceData.
 */
package pl.syvelia.paymentsmobile.dotpay.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import java.util.List;

import pl.syvelia.paymentsmobile.dotpay.Configuration;
import pl.syvelia.paymentsmobile.dotpay.R;
import pl.syvelia.paymentsmobile.dotpay.events.OnCreditCardListener;
import pl.syvelia.paymentsmobile.dotpay.managers.PaymentManager;
import pl.syvelia.paymentsmobile.dotpay.model.PaymentCardInfo;
import pl.syvelia.paymentsmobile.dotpay.utils.DrawableHelper;
import pl.syvelia.paymentsmobile.dotpay.utils.ImageHelper;
import pl.syvelia.paymentsmobile.dotpay.utils.ResourcesHelper;
import pl.syvelia.paymentsmobile.dotpay.utils.StringHelper;
import pl.syvelia.paymentsmobile.dotpay.utils.ViewHelper;

public class CreditCardsAdapter extends RecyclerView.Adapter {

  /**
   * Used for colours, text styles and the fallback card icon.
   */
  private Context context;
  private OnCreditCardListener creditCardListener;
  private List<PaymentCardInfo> creditCardrInfo;

  public CreditCardsAdapter(Context context, OnCreditCardListener creditCardListener,
                            List<PaymentCardInfo> creditCardInfo) {
    this.context=context;
    this.creditCardListener = creditCardListener;
    setList(creditCardInfo);
  }


  private void setCardListItemStyle(final ViewHolder holder) {
    holder.cardView.setCardBackgroundColor(
        ResourcesHelper.getColor(context, Configuration.getPaymentCardManagerBackgroundItemColor()));
    holder.creditCardMainContainer.setBackground(DrawableHelper.getStateChannelDrawable(context,
        Configuration.getPaymentCardManagerBackgroundPressItemColor()));
    ResourcesHelper.setTextStyle(holder.maskedNumber, context,
        Configuration.getPaymentCardManagerItemTextStyle());
    ResourcesHelper.setTextStyle(holder.brandName, context,
        Configuration.getPaymentCardManagerItemTextStyle());
    ((ImageView) holder.defaultSelectionImg)
        .setColorFilter(ResourcesHelper.getColor(context,
                Configuration.getPaymentCardManagerDefaultMarkColor()));
  }

  /**
   * equalsIgnoreCase returns false for a null default id, so with no default set every mark is
   * hidden. Both branches set visibility because views are recycled and may still show the mark of
   * a previous item.
   */
  private void showDefaultCard(ViewHolder holder, PaymentCardInfo creditCardInfo,
                               String defaultId) {

    if (creditCardInfo.getMethodId().equalsIgnoreCase(defaultId)) {
      ViewHelper.setVisible(holder.defaultSelectionImg, true);
    } else {
      ViewHelper.setVisible(holder.defaultSelectionImg, false);
    }
  }

  public PaymentCardInfo getItem(int position) {
    // Positions outside the list throw IndexOutOfBoundsException from List.get.
    return creditCardrInfo.get(position);
  }

  @Override
  public int getItemCount() {
    return creditCardrInfo.size();
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    // The cast holds because onCreateViewHolder always returns this adapter's own ViewHolder.
    onBindViewHolder((ViewHolder) holder, position);
  }

  public void replaceData(List<PaymentCardInfo> data) {
    setList(data);
    // Rebinds every visible row, since no item-level change information is passed in.
    notifyDataSetChanged();
  }

  public void onBindViewHolder(final ViewHolder holder, int position) {
    final PaymentCardInfo creditCardInfo = creditCardrInfo.get(position);
    setCardListItemStyle(holder);
    holder.maskedNumber.setText(creditCardInfo.getMaskedNumber());
    holder.brandName.setText(creditCardInfo.getName());
    // The default id is read once per bind and captured by the click listener, so a later change
    // of default is not seen until the row is bound again.
    final String id = PaymentManager.getInstance().getDefaultPaymentCardId();
    showDefaultCard(holder, creditCardInfo, id);
    // A non-empty logo URL is loaded asynchronously by Picasso; a null or empty logo falls back to
    // the default payment card icon.
    if (!StringHelper.isNullOrEmpty(creditCardInfo.getLogo())) {
      Picasso.get().load(creditCardInfo.getLogo()).into(
          holder.creditCardImg);
    } else {
      ImageHelper.setDefaultPaymentCardIcon(context, holder.creditCardImg);
    }

    holder.cardView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // A click goes through when no default exists or when the card's payment card id differs
        // from it, ignoring case. For example, with default "A1" a card "a1" is ignored and "B2"
        // is forwarded.
        if (id == null || !id.equalsIgnoreCase(creditCardInfo.getPaymentCardId())) {
          creditCardListener.selectPaymentMethod(creditCardInfo);
        }
      }
    });
  }

  @Override
  public CreditCardsAdapter.ViewHolder onCreateViewHolder(ViewGroup parent,
      int viewType) {
    // attachToRoot false lets the RecyclerView add the view itself while parent still supplies the
    // layout params.
    View v = LayoutInflater.from(parent.getContext())
         .inflate(R.layout.dpsdk_credit_card_list_item, parent, false);

    ViewHolder vh = new ViewHolder(v);
    return vh;
  }

  private void setList(List<PaymentCardInfo> creditCardrInfo) {
    // Stores the caller's list itself, so later changes to that list show only after a
    // notifyDataSetChanged.
    this.creditCardrInfo = creditCardrInfo;
  }

  public class ViewHolder extends RecyclerView.ViewHolder {
    public CardView cardView;
    public ImageView creditCardImg;
    public TextView maskedNumber;
    public ImageView defaultSelectionImg;
    public LinearLayout linearLayout;
    public TextView brandName;
    public RelativeLayout creditCardMainContainer;

    public ViewHolder(View v) {
      super(v);
      // Views are looked up once per holder, so binding avoids repeated findViewById calls.
      cardView = (CardView) v.findViewById(R.id.creditCardCv);
      creditCardMainContainer = (RelativeLayout) v.findViewById(R.id.creditCardMainContainer);
      linearLayout = (LinearLayout) v.findViewById(R.id.creditCardItemContainer);
      creditCardImg = (ImageView) v.findViewById(R.id.creditCardImg);
      maskedNumber = (TextView) v.findViewById(R.id.maskedNumTv);
      brandName = (TextView) v.findViewById(R.id.cardBrandTv);
      defaultSelectionImg = (ImageView) v.findViewById(R.id.defaultSelectionImg);
    }
  }

}
