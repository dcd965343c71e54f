package com.zennorel.development.photorecoveryapp.models;

/**
 * EventBus message: true while the screens' ad areas may show, false while a full-screen ad covers
 * them.
 */
public class AdModel {
    private final boolean adStatus;

    public AdModel(boolean adStatus) {
        this.adStatus = adStatus;
    }

    public boolean getAdStatus() {
        return adStatus;
    }
}
