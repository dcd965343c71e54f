/*
 * Bundles a place with a phone number in final fields set once by the constructor; only the phone
 * number has a getter.
 */
package com.zennorel.development.photorecoveryapp.numbersearch;

/**
 * A place picked for a phone number by NumberSearchUtilsJava.WorkingOnFakeLocationUpdate.
 */
public class ModelClass {
    private final String country;
    private final String province;
    private final String city;
    private final String phoneNumber;
    private final String latitude;
    private final String longitude;

    /**
     * All six parameters are Strings, so passing them in the wrong order still compiles.
     */
    public ModelClass(String country, String province, String city, String phoneNumber,
                      String latitude, String longitude) {
        this.country = country;
        this.province = province;
        this.city = city;
        this.phoneNumber = phoneNumber;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }
}
