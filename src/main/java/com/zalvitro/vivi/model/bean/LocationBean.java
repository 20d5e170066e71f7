/*
 * Has setters for city, province, lat and lng but no getters, so nothing in this class reads the
 * values back.
 */
package com.zalvitro.vivi.model.bean;

public class LocationBean {

    private String city;
    private double lat;
    private double lng;
    private String province;

    public void setCity(String city) {
        this.city = city;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public void setProvince(String province) {
        this.province = province;
    }
}
