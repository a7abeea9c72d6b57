// Stand-in for AMap search's PoiItem.
package com.amap.api.services.core;

public class PoiItem {
    private final LatLonPoint point;
    private final String title, snippet;
    private String typeDes, cityName, provinceName;

    public PoiItem(String id, LatLonPoint point, String title, String snippet) {
        // id is not kept here, while AMap's PoiItem returns it from getPoiId.
        this.point = point;
        this.title = title;
        this.snippet = snippet;
    }

    public LatLonPoint getLatLonPoint() { return point; }

    public String getTitle() { return title; }

    public String getSnippet() { return snippet; }

    public String getTypeDes() { return typeDes; }

    public void setTypeDes(String typeDes) { this.typeDes = typeDes; }

    public String getCityName() { return cityName; }

    public void setCityName(String cityName) { this.cityName = cityName; }

    public String getProvinceName() { return provinceName; }

    public void setProvinceName(String provinceName) { this.provinceName = provinceName; }
}
