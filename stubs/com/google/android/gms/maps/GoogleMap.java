// Stand-in for Google Maps' GoogleMap (play-services-maps), not the real map: see
// SupportMapFragment. It keeps the markers as rows of the fragment's view, the camera's target and
// the my-location flag; the visible region is a fixed span around the camera's target.
package com.google.android.gms.maps;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.VisibleRegion;

public class GoogleMap {

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    private static final double HALF_SPAN = 0.5;

    private LinearLayout rows;
    private OnMarkerClickListener markerClickListener;
    private LatLng cameraTarget = new LatLng(0, 0);
    private boolean myLocationEnabled;

    GoogleMap() {
    }

    void attach(LinearLayout rows) {
        this.rows = rows;
    }

    public final Marker addMarker(MarkerOptions options) {
        TextView row = new TextView(rows.getContext());
        row.setText(options.getSnippet());
        Marker marker = new Marker(options, () -> rows.removeView(row));
        row.setOnClickListener(v -> {
            // An unconsumed click only shows the info window here, while the real map also moves
            // the camera to the marker.
            if (markerClickListener == null || !markerClickListener.onMarkerClick(marker)) marker.showInfoWindow();
        });
        rows.addView(row);
        return marker;
    }

    public final void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    public final void moveCamera(CameraUpdate update) {
        cameraTarget = update.target;
    }

    public final void animateCamera(CameraUpdate update) {
        // Moves the camera at once, while the real GoogleMap animates it.
        moveCamera(update);
    }

    public final boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    public final void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
    }

    public final Projection getProjection() {
        LatLng sw = new LatLng(cameraTarget.latitude - HALF_SPAN, cameraTarget.longitude - HALF_SPAN);
        LatLng ne = new LatLng(cameraTarget.latitude + HALF_SPAN, cameraTarget.longitude + HALF_SPAN);
        return new Projection(new VisibleRegion(sw, new LatLng(sw.latitude, ne.longitude),
                new LatLng(ne.latitude, sw.longitude), ne, new LatLngBounds(sw, ne)));
    }
}
