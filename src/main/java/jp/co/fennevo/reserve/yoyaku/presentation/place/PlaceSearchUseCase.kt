/*
 * Wraps PlacesClient calls for place search: autocomplete suggestions limited to Japan, lookup of
 * the device's current place, and a detail fetch for a chosen suggestion. No method returns a
 * result; each builds a request, starts a task, and reports through the caller's postProcess or
 * failureProcess callback from the task listeners. findCurrentPlace chains two requests, first
 * finding likely current places and then fetching details for the most likely one. Each call logs
 * the elapsed time from its start to its final response. searchText is an observable input string,
 * but the methods here take the keyword as an argument.
 */
package jp.co.fennevo.reserve.yoyaku.presentation.place

import android.annotation.SuppressLint
import androidx.databinding.ObservableField
import com.google.android.gms.common.api.ApiException
import com.google.android.libraries.places.api.model.AutocompletePrediction
import com.google.android.libraries.places.api.model.AutocompleteSessionToken
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.net.FetchPlaceRequest
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest
import com.google.android.libraries.places.api.net.FindCurrentPlaceRequest
import com.google.android.libraries.places.api.net.PlacesClient
import jp.co.fennevo.reserve.yoyaku.ui.base.BaseViewModel
import timber.log.Timber

class PlaceSearchUseCase(
    private val placesClient: PlacesClient
) : BaseViewModel() {
    val searchText = ObservableField("")
    fun suggestPlaces(
        keyword: String,
        postProcess: (response: List<AutocompletePrediction>) -> Unit,
        failureProcess: (e: Exception) -> Unit
    ) {
        // A new token is created on every call, so separate keyword calls do not share a session,
        // and fetchPlaceDetails sends no token.
        val token = AutocompleteSessionToken.newInstance()

        val request = FindAutocompletePredictionsRequest.builder()
            .setCountry("JP")
            .setSessionToken(token)
            .setQuery(keyword)
            .build()

        Timber.tag("AoA: ").d("GetSuggestPlacesUseCase.execute: Start")

        // Both listeners subtract this start time to log the round trip in milliseconds.
        val currentTime = System.currentTimeMillis()
        val placesTask = placesClient.findAutocompletePredictions(request)
        placesTask.addOnSuccessListener {
            Timber.tag("AoA: ").d(
                "GetSuggestPlacesUseCase.execute response end: %sms",
                System.currentTimeMillis() - currentTime
            )
            postProcess(it.autocompletePredictions)
        }.addOnFailureListener {
            Timber.tag("AoA: ").d(
                "GetSuggestPlacesUseCase.execute response end: %sms",
                System.currentTimeMillis() - currentTime
            )
            failureProcess(it)
        }
    }

    /**
     * No permission check happens here, so the caller must make sure location permission is
     * granted before calling.
     */
    @SuppressLint("MissingPermission")
    fun findCurrentPlace(
        postProcess: (response: Place) -> Unit,
        failureProcess: (e: Exception?) -> Unit
    ) {
        // Only the ID is needed to pick a place, and full details come from the second request.
        val placeFields = listOf(Place.Field.ID)
        val request = FindCurrentPlaceRequest.newInstance(placeFields)
        val placeTask = placesClient.findCurrentPlace(request)

        Timber.tag("AoA: ").d("GetCurrentPlaceUseCase.execute: Start")
        val currentTime = System.currentTimeMillis()

        placeTask.addOnSuccessListener { response ->
            // Take the most likely current place and fetch its details
            val placeId = response?.placeLikelihoods?.maxByOrNull { it.likelihood }?.place?.id

            // When there are no likelihoods, maxByOrNull returns null and failureProcess gets null
            // rather than an exception. This is why its parameter is nullable.
            if (placeId.isNullOrEmpty()) {
                failureProcess(null)
                return@addOnSuccessListener
            }

            val placeFields = listOf(
                Place.Field.ID,
                Place.Field.NAME,
                Place.Field.LAT_LNG,
                Place.Field.ADDRESS,
                Place.Field.ADDRESS_COMPONENTS
            )
            // The elapsed time logged for this fetch still counts from the first request, so it
            // covers both calls.
            val requestPlaceDetail = FetchPlaceRequest.newInstance(placeId, placeFields)
            placesClient.fetchPlace(requestPlaceDetail)
                .addOnSuccessListener { detailResponse ->
                    Timber.tag("AoA: ").d(
                        "GetCurrentPlaceUseCase.execute response end: %sms",
                        System.currentTimeMillis() - currentTime
                    )
                    postProcess(detailResponse.place)
                }.addOnFailureListener {
                    Timber.tag("AoA: ").d(
                        "GetCurrentPlaceUseCase.execute response end: %sms",
                        System.currentTimeMillis() - currentTime
                    )
                    failureProcess(it)
                }
        }.addOnFailureListener { exception ->
            if (exception is ApiException) {
                Timber.e("Place not found: " + exception.statusCode)
            }
            Timber.tag("AoA: ").d(
                "GetCurrentPlaceUseCase.execute response end: %sms",
                System.currentTimeMillis() - currentTime
            )
            failureProcess(exception)
        }
    }

    fun fetchPlaceDetails(
        item: SuggestItem,
        postProcess: (Place) -> Unit,
        failureProcess: (e: Exception) -> Unit
    ) {
        // These are the same fields that findCurrentPlace requests, so both paths hand callers a
        // Place with the same data filled in.
        val placeFields = listOf(
            Place.Field.ID,
            Place.Field.NAME,
            Place.Field.LAT_LNG,
            Place.Field.ADDRESS,
            Place.Field.ADDRESS_COMPONENTS
        )
        // item.id is sent as the place ID for the detail lookup.
        val request = FetchPlaceRequest.newInstance(item.id, placeFields)

        Timber.tag("AoA: ").d("GetPlaceDetailsUseCase.execute: Start")
        val currentTime = System.currentTimeMillis()
        placesClient.fetchPlace(request)
            .addOnSuccessListener { response ->
                val place = response.place
                Timber.i("Place found: ${place.name}")
                Timber.tag("AoA: ").d(
                    "GetPlaceDetailsUseCase.execute response end: %sms",
                    System.currentTimeMillis() - currentTime,
                )

                postProcess(place)
            }.addOnFailureListener {
                Timber.tag("AoA: ").d(
                    "GetPlaceDetailsUseCase.execute response end: %sms",
                    System.currentTimeMillis() - currentTime,
                )
                failureProcess(it)
            }
    }
}
