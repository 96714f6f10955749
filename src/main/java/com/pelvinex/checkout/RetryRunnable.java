/*
 * Posts a ProcessMessageRunnable to the UI thread, passing itself so that runnable can reach the
 * CreateWindowRunnable and the client.
 */
package com.pelvinex.checkout;

final class RetryRunnable implements Runnable {

    final CreateWindowRunnable owner;

    RetryRunnable(final CreateWindowRunnable owner) {

        this.owner = owner;
    }

    @Override
    public final void run() {

        owner.outer.getActivity().runOnUiThread(new ProcessMessageRunnable(this));
    }
}
