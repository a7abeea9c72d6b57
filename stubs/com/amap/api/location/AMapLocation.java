// Stand-in for AMap's AMapLocation: a position fix with its address parts.
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {
    private int errorCode, locationType, satellites;
    private String errorInfo = "", locationDetail = "", country = "", province = "", city = "", cityCode = "", district = "", adCode = "", address = "", poiName = "", street = "", streetNum = "", aoiName = "";
    private AMapLocationQualityReport qualityReport = new AMapLocationQualityReport();

    public AMapLocation(String provider) { super(provider); }

    public AMapLocation(AMapLocation l) {
        super(l);
        errorCode = l.errorCode; locationType = l.locationType; satellites = l.satellites;
        errorInfo = l.errorInfo; locationDetail = l.locationDetail; country = l.country; province = l.province;
        city = l.city; cityCode = l.cityCode; district = l.district; adCode = l.adCode; address = l.address;
        poiName = l.poiName; street = l.street; streetNum = l.streetNum; aoiName = l.aoiName; qualityReport = l.qualityReport;
    }

    public int getErrorCode() { return errorCode; }
    public void setErrorCode(int v) { errorCode = v; }
    public String getErrorInfo() { return errorInfo; }
    public void setErrorInfo(String v) { errorInfo = v; }
    public String getLocationDetail() { return locationDetail; }
    public int getLocationType() { return locationType; }
    public void setLocationType(int v) { locationType = v; }
    public int getSatellites() { return satellites; }
    public String getCountry() { return country; }
    public void setCountry(String v) { country = v; }
    public String getProvince() { return province; }
    public void setProvince(String v) { province = v; }
    public String getCity() { return city; }
    public void setCity(String v) { city = v; }
    public String getCityCode() { return cityCode; }
    public void setCityCode(String v) { cityCode = v; }
    public String getDistrict() { return district; }
    public void setDistrict(String v) { district = v; }
    public String getAdCode() { return adCode; }
    public void setAdCode(String v) { adCode = v; }
    public String getAddress() { return address; }
    public void setAddress(String v) { address = v; }
    public String getPoiName() { return poiName; }
    public void setPoiName(String v) { poiName = v; }
    public String getStreet() { return street; }
    public void setStreet(String v) { street = v; }
    public String getStreetNum() { return streetNum; }
    public void setStreetNum(String v) { streetNum = v; }
    public String getAoiName() { return aoiName; }
    public void setAoiName(String v) { aoiName = v; }
    public AMapLocationQualityReport getLocationQualityReport() { return qualityReport; }
    /** The whole fix as text: latitude,longitude and the address. */
    public String toStr() { return getLatitude() + "," + getLongitude() + " " + address; }
}
