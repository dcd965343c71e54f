/*
 * Resolves carrier names for a phone number from the Carriers.json asset, and assigns a city
 * record to a phone number from MyCityNames.json. getMobilePrefixes parses the carrier list on
 * each call through getMobilePrefixesArray and matches prefixes against it.
 * WorkingOnFakeLocationUpdate picks a city within the given country using a counter stored under
 * lastIndex in the MyApp SharedPreferences. It caches each result per phone in two static lists,
 * so a number seen before gets the same record for the life of the process.
 */
package com.zennorel.development.photorecoveryapp.numbersearch;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Type;
import java.util.ArrayList;

public class NumberSearchUtilsJava {
    /**
     * Both lists are appended together in WorkingOnFakeLocationUpdate, so the ModelClass at each
     * index belongs to the phone at the same index of allPhonesChecked.
     */
    private static ArrayList<ModelClass> allOldValuesList = new ArrayList<>();
    private static ArrayList<String> allPhonesChecked = new ArrayList<>();

    public static String getMobilePrefixes(Context context, String phoneNumber) {

        String data = "";
        String carrier = "";
        ArrayList<MobileCarriers> arrayList = new ArrayList<>();
        ArrayList<MobileCarriers> newArrayList = new ArrayList<>();
        arrayList.addAll(getMobilePrefixesArray(context));
        // Spaces are removed before matching, so "0300 123" is compared as "0300123".
        phoneNumber = phoneNumber.replace(" ", "");

        for (int i = 0; i < arrayList.size(); i++) {
            if (arrayList.get(i).getFullCode() != null) {
                // Every 'x' is removed, so a full code such as "0300xxxxxxx" becomes the prefix
                // "0300".
                String prefix = arrayList.get(i).getFullCode().replace("x", "");

                // Every matching entry is collected, not just the longest prefix.
                if (phoneNumber.startsWith(prefix)) {

                    newArrayList.add(arrayList.get(i));

                    Log.e("TAG", "getMobilePrefixes 0: " + arrayList.get(i).toString());
                }
            }
        }
        Log.e("TAG", "getMobilePrefixes: size" + newArrayList.size());

        // Two matches A and B yield "A/ B/ ", each name followed by "/ ". One match yields the
        // bare name, and no match yields an empty string.
        if (newArrayList.size() > 0) {
            if (newArrayList.size() > 1) {

                for (int i = 0; i < newArrayList.size(); i++) {
                    data = newArrayList.get(i).getCarrierName() + "/ ";
                    Log.e("TAG", "getMobilePrefixes 1: " + data);
                    carrier = carrier + data;
                }
            } else {
                carrier = newArrayList.get(0).getCarrierName();
            }
            return carrier;
        } else {
            return "";
        }
    }

    // Function to fetch Carrier Data list from json file
    public static ArrayList<MobileCarriers> getMobilePrefixesArray(Context context) {
        Type type = new TypeToken<MobileCarriersMain>() {
        }.getType();
        // The whole asset is read and parsed into MobileCarriersMain on every call, and the
        // carrier list is copied into a new ArrayList.
        MobileCarriersMain pojo = new Gson().fromJson(loadCarrierJSONFromAsset(context), type);
        ArrayList<MobileCarriers> li = new ArrayList<>(pojo.getCarriers());
        Log.e("TAG", "getMobilePrefixesArray: " + li.size());
        return li;
    }

    private static String loadCarrierJSONFromAsset(Context context) {
        String json = null;
        try {
            InputStream is = context.getAssets().open("Carriers.json");
            // The buffer is sized by available() and decoded as UTF-8. On IOException the stack
            // trace is printed and null is returned.
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            json = new String(buffer, "UTF-8");
        } catch (IOException ex) {
            ex.printStackTrace();
            return null;
        }
        return json;
    }


    /**
     * Increments the stored counter and returns the new value, so successive calls return 1, 2, 3,
     * and so on. The stored value and the returned value are always equal.
     */
    private static int GetLastIndex(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("MyApp", Context.MODE_PRIVATE);

        int lastIndex = sharedPreferences.getInt("lastIndex", 0);
        SharedPreferences.Editor sharedPrefEditor = sharedPreferences.edit();
        sharedPrefEditor.putInt("lastIndex", (lastIndex + 1));
        sharedPrefEditor.apply();

        return lastIndex + 1;
    }

    /**
     * Stores 0, so the next GetLastIndex call returns 1.
     */
    private static void ResetLastIndex(Context context) {
        SharedPreferences.Editor sharedPrefEditor = context.getSharedPreferences("MyApp", Context.MODE_PRIVATE).edit();
        sharedPrefEditor.putInt("lastIndex", 0);
        sharedPrefEditor.apply();
    }

    private static String getJSonAsString(Context context) {
        String json = null;
        try {
            InputStream is = context.getAssets().open("MyCityNames.json");
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            json = new String(buffer, "UTF-8");
        } catch (IOException ex) {
            ex.printStackTrace();
            return null;
        }
        return json;
    }

    /**
     * Scans for the entry whose phone number equals phone and returns it, or returns null when
     * phone has not been cached.
     */
    private static ModelClass getOldValue(String phone) {
        if (allPhonesChecked.contains(phone)) {
            for (int p = 0; p < allPhonesChecked.size(); p++) {
                if (allOldValuesList.get(p).getPhoneNumber().equals(phone)) {
                    return allOldValuesList.get(p);
                }
            }

        }
        return null;
    }

    public static ModelClass WorkingOnFakeLocationUpdate(Context context, String country, String phone) {

        // A cached phone returns its earlier record without advancing the counter.
        if (allPhonesChecked.contains(phone)) {
            return getOldValue(phone);
        }
        country = country.toLowerCase();
        String myJson = getJSonAsString(context);
        Type type = new TypeToken<CityMain>() {
        }.getType();
        CityMain pojo = new Gson().fromJson(myJson, type);
        // The counter advances before the country is matched, and one counter serves all
        // countries, so even an unknown country consumes a step.
        int index = GetLastIndex(context);
        ArrayList<CityModel> cityModels = new ArrayList<>();
        for (int i = 0; i < pojo.getArrayList().size(); i++) {
            // Only the first city of each group is checked, in lowercase, and the first group that
            // matches is copied whole.
            if (country.equals(pojo.getArrayList().get(i).get(0).getCountry().toLowerCase())) {
                for (int j = 0; j < pojo.getArrayList().get(i).size(); j++) {
                    cityModels.add(pojo.getArrayList().get(i).get(j));
                }
                break;
            }
        }
        if (cityModels.size() > 0) {
            // For a country with 3 cities the index runs 1, 2, then 3, which resets the stored
            // value to 0 and uses city 0. The next call gets 1 again, so cities cycle 1, 2, 0.
            if (index >= cityModels.size()) {

                ResetLastIndex(context);
                index = 0;
            }
            // The country is taken from the JSON with its original casing, not the lowercased
            // argument.
            String groupCountry = cityModels.get(0).getCountry();
            String city = cityModels.get(index).getCity();
            String province = cityModels.get(index).getProvince();
            String lat = cityModels.get(index).getLatitude();
            String lng = cityModels.get(index).getLongitude();
            ModelClass modelClass = new ModelClass(groupCountry, province, city, phone, lat, lng);
            // Appending to both lists together keeps them index-aligned for getOldValue.
            allPhonesChecked.add(phone);
            allOldValuesList.add(modelClass);
            return modelClass;
        } else {
            // Nothing is cached for an unknown country, so a later call for the same phone
            // searches again and advances the counter again.
            return null;
        }
    }


}
