// Stand-in for AMap's Marker: a marker the map keeps until it is removed.
package com.amap.api.maps.model;

public final class Marker {
    private final MarkerOptions options;
    private final Runnable onRemove;

    public Marker(MarkerOptions options, Runnable onRemove) {
        this.options = options;
        this.onRemove = onRemove;
    }

    public LatLng getPosition() { return options.position; }

    public float getZIndex() { return options.zIndex; }

    public BitmapDescriptor getIcon() { return options.icon; }

    public void remove() { onRemove.run(); }
}
