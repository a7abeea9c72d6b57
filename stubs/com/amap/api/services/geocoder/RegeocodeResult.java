// Stand-in for AMap search's RegeocodeResult.
package com.amap.api.services.geocoder;

public class RegeocodeResult {
    private final RegeocodeAddress address;

    /**
     * The query is not kept here, while AMap returns it from getRegeocodeQuery.
     */
    public RegeocodeResult(RegeocodeQuery query, RegeocodeAddress address) { this.address = address; }

    public RegeocodeAddress getRegeocodeAddress() { return address; }
}
