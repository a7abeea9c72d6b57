// Stand-in for AMap search's RegeocodeAddress.
package com.amap.api.services.geocoder;

public class RegeocodeAddress {
    private String province, city, district, formatAddress;

    public String getProvince() { return province; }

    public void setProvince(String province) { this.province = province; }

    public String getCity() { return city; }

    public void setCity(String city) { this.city = city; }

    public String getDistrict() { return district; }

    public void setDistrict(String district) { this.district = district; }

    public String getFormatAddress() { return formatAddress; }

    public void setFormatAddress(String formatAddress) { this.formatAddress = formatAddress; }
}
