package com.pelvinex.checkout;

/**
 * The interface Profile provider.
 */
interface ProfileProvider {
    /**
     * Gets the profile.
     */
    Profile getProfile();
}
