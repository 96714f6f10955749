/*
 * Holds one store record: its options, an optional label used as the fingerprint prompt, and a
 * value that is either the caller's object or, for protected entries, Base64 ciphertext paired
 * with a Base64 IV. Records are serialized inside the store's map, so every field must stay
 * Serializable, and the IV is set only for encrypted values.
 */
package com.pelvinex.checkout;

import java.io.Serializable;
import java.util.EnumSet;

/**
 * Wrapper class for storing serializable objects in the data store
 */
final class StoreEntry implements Serializable {
    private String label;
    private EnumSet<BridgeOption> options;
    private Serializable value;
    private String iv;

    public final String getLabel() {
        return label;
    }

    public final void setIv(String iv) {
        this.iv = iv;
    }

    public final void setValue(Serializable value) {
        this.value = value;
    }

    public final String getIv() {
        return this.iv;
    }

    public final void setLabel(String label) {
        this.label = label;
    }

    public final EnumSet<BridgeOption> getOptions() {
        return this.options;
    }

    public final void setOptions(EnumSet<BridgeOption> options) {
        this.options = options;
    }

    public final Serializable getValue() {
        return this.value;
    }

}
