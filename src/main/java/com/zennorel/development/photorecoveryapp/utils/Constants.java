package com.zennorel.development.photorecoveryapp.utils;

import java.util.ArrayList;

/** File lists handed from the screen that finds them to the screen that shows them. */
public class Constants {
    public static ArrayList<String> allPhotos = new ArrayList<>();
    public static ArrayList<String> allVideos = new ArrayList<>();
    public static ArrayList<String> allFiles = new ArrayList<>();
}
