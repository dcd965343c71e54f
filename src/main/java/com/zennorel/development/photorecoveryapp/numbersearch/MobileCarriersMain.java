package com.zennorel.development.photorecoveryapp.numbersearch;

import java.util.ArrayList;

/**
 * Root of assets/Carriers.json, filled by Gson: {"carriers": [ ... ]}.
 */
public class MobileCarriersMain {
    private ArrayList<MobileCarriers> carriers;

    public ArrayList<MobileCarriers> getCarriers() {
        return carriers;
    }
}
