package pl.syvelia.paymentsmobile.dotpay.events;

import java.util.List;

import pl.syvelia.paymentsmobile.dotpay.model.Json.Channel;

/**
 * Narrows the channel list returned by the server before it is offered to the user.
 */
public interface ChannelFilterCallback {

    List<Channel> filter(List<Channel> channels);
}
