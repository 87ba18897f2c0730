// Stand-in for AMap search (com.amap, not served): the address found for a point.
package com.amap.api.services.geocoder;

public class RegeocodeAddress {
    String country = "";
    String province = "";
    String city = "";
    String district = "";
    String cityCode = "";
    String adCode = "";
    String formatAddress = "";

    public String getCountry() {
        return country;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public String getCityCode() {
        return cityCode;
    }

    public String getAdCode() {
        return adCode;
    }

    public String getFormatAddress() {
        return formatAddress;
    }
}
