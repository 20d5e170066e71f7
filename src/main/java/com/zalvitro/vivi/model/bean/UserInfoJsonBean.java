/*
 * Write-only holder of profile values: each of its nine fields has a setter and none has a getter,
 * so the class gives nothing back to its callers.
 */
package com.zalvitro.vivi.model.bean;

public class UserInfoJsonBean {

    private String age;
    private String avatar;
    private String city;
    private String invite_code;
    /**
     * Unlike age, which is kept as a String, lat and lng are stored as doubles and sex as an int,
     * so callers pass age already as text.
     */
    private double lat;
    private double lng;
    private String province;
    private int sex;
    private String user_nicename;

    public void setAge(String age) {
        this.age = age;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setInvite_code(String invite_code) {
        this.invite_code = invite_code;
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

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setUser_nicename(String user_nicename) {
        this.user_nicename = user_nicename;
    }
}
