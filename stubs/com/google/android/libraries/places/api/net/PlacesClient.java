/*
 * Stand-in for the Places SDK's com.google.android.libraries.places.api.net.PlacesClient (the
 * served Places 6.x has another API). Places.createClient returns one that reaches no place
 * service. Only the members the app calls are present.
 */
package com.google.android.libraries.places.api.net;

import com.google.android.gms.tasks.Task;

public interface PlacesClient {

    Task<FindAutocompletePredictionsResponse> findAutocompletePredictions(
            FindAutocompletePredictionsRequest request);

    Task<FetchPlaceResponse> fetchPlace(FetchPlaceRequest request);

    Task<FindCurrentPlaceResponse> findCurrentPlace(FindCurrentPlaceRequest request);
}
