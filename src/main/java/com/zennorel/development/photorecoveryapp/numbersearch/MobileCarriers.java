package com.zennorel.development.photorecoveryapp.numbersearch;

/**
 * One entry of assets/Carriers.json. fullCode is the number's start with "+" and country code;
 * each 'x' stands for any digit.
 */
public class MobileCarriers {
    private String fullCode;
    private String carrierName;

    public String getFullCode() {
        return fullCode;
    }

    public String getCarrierName() {
        return carrierName;
    }

    @Override
    public String toString() {
        return "MobileCarriers{fullCode='" + fullCode + "', carrierName='" + carrierName + "'}";
    }
}
