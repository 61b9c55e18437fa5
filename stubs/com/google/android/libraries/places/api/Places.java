/*
 * Stand-in for the Places SDK's com.google.android.libraries.places.api.Places (the served Places
 * 6.x has another API than the one the app calls). It only records whether it was initialised;
 * createClient hands out a client that reaches no place service: every request answers with a
 * failed Task carrying an ApiException with CommonStatusCodes.NETWORK_ERROR, never a made-up place.
 */
package com.google.android.libraries.places.api;

import android.content.Context;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.libraries.places.api.net.FetchPlaceRequest;
import com.google.android.libraries.places.api.net.FetchPlaceResponse;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsResponse;
import com.google.android.libraries.places.api.net.FindCurrentPlaceRequest;
import com.google.android.libraries.places.api.net.FindCurrentPlaceResponse;
import com.google.android.libraries.places.api.net.PlacesClient;

import java.util.Locale;

public final class Places {

    private static boolean initialized;

    private Places() {
    }

    /**
     * All three arguments are ignored, and the key is neither checked nor kept; the real Places
     * keeps the key and locale for the requests its clients send.
     */
    public static synchronized void initialize(Context context, String apiKey, Locale locale) {
        initialized = true;
    }

    public static synchronized boolean isInitialized() {
        return initialized;
    }

    public static synchronized void deinitialize() {
        initialized = false;
    }

    public static synchronized PlacesClient createClient(Context context) {
        if (!initialized) {
            throw new IllegalStateException("Places must be initialized first.");
        }
        return new UnreachablePlacesClient();
    }

    /** A client with no place service behind it: every request fails with NETWORK_ERROR. */
    private static final class UnreachablePlacesClient implements PlacesClient {

        private static <T> Task<T> unreachable() {
            return Tasks.forException(new ApiException(new Status(CommonStatusCodes.NETWORK_ERROR,
                    "No place service is reachable (stand-in Places client)")));
        }

        @Override
        public Task<FindAutocompletePredictionsResponse> findAutocompletePredictions(
                FindAutocompletePredictionsRequest request) {
            return unreachable();
        }

        @Override
        public Task<FetchPlaceResponse> fetchPlace(FetchPlaceRequest request) {
            return unreachable();
        }

        @Override
        public Task<FindCurrentPlaceResponse> findCurrentPlace(FindCurrentPlaceRequest request) {
            return unreachable();
        }
    }
}
