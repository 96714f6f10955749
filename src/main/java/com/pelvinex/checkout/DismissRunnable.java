package com.pelvinex.checkout;

final class DismissRunnable implements Runnable {

    private PushMessage owner;

    DismissRunnable(PushMessage pushMessage) {
        this.owner = pushMessage;
    }

    @Override
    public void run() {
        owner.dismiss();
    }
}
