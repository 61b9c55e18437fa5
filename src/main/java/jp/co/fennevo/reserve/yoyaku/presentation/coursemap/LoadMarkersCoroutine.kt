package jp.co.fennevo.reserve.yoyaku.presentation.coursemap

import com.google.android.gms.maps.model.MarkerOptions
import jp.co.fennevo.reserve.yoyaku.feature.entity.SearchMapRes
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

/**
 * Builds the [MarkerOptions] list in an async job of this scope and delivers
 * it to [callback] on the main dispatcher.
 */
fun CoroutineScope.loadMarkersCoroutine(
    res: SearchMapRes,
    fragment: CourseMapFragment,
    callback: (List<MarkerOptions>) -> Unit
) {
    // async uses this scope's dispatcher, so buildMarkers runs wherever the scope is set to run.
    val deferred = async { buildMarkers(res, fragment) }
    // The callback runs on Main whatever dispatcher built the markers.
    launch(Dispatchers.Main) {
        val markerOptions = deferred.await()
        callback(markerOptions)
    }
}
