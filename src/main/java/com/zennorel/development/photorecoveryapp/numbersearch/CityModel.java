/*
 * Gson sets these private fields by reflection, since there are no setters or constructor
 * arguments; the getters only read them back.
 */
package com.zennorel.development.photorecoveryapp.numbersearch;

/**
 * One city of assets/MyCityNames.json, filled by Gson.
 */
public class CityModel {
    private String country;
    private String province;
    private String city;
    /**
     * Coordinates stay strings as read, so parse them before doing any arithmetic.
     */
    private String latitude;
    private String longitude;

    public String getCountry() {
        return country;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }
}
