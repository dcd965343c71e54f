package com.zennorel.development.photorecoveryapp.numbersearch;

import java.util.ArrayList;

/**
 * Root of assets/MyCityNames.json, filled by Gson: {"arrayList": [[city, ...], ...]}, one inner
 * list of cities per country.
 */
public class CityMain {
    private ArrayList<ArrayList<CityModel>> arrayList;

    public ArrayList<ArrayList<CityModel>> getArrayList() {
        return arrayList;
    }
}
