/*
 * Stand-in for the Places SDK's
 * com.google.android.libraries.places.api.model.AutocompleteSessionToken (the served Places 6.x
 * has another API): an opaque token made from a random UUID.
 */
package com.google.android.libraries.places.api.model;

import java.util.UUID;

public final class AutocompleteSessionToken {

    private final String token;

    private AutocompleteSessionToken(String token) {
        this.token = token;
    }

    public static AutocompleteSessionToken newInstance() {
        return new AutocompleteSessionToken(UUID.randomUUID().toString());
    }

    @Override
    public String toString() {
        return token;
    }
}
