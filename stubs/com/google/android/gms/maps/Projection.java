// Stand-in for Google Maps' Projection (play-services-maps): the map's visible region (see
// SupportMapFragment and GoogleMap).
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.VisibleRegion;

/**
 * Unlike the real Projection, this one has no toScreenLocation or fromScreenLocation to convert
 * between LatLng and screen points.
 */
public final class Projection {

    private final VisibleRegion visibleRegion;

    Projection(VisibleRegion visibleRegion) {
        this.visibleRegion = visibleRegion;
    }

    public VisibleRegion getVisibleRegion() {
        return visibleRegion;
    }
}
