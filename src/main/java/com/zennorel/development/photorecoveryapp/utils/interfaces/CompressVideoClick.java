/*
 * Single-method callback interface; implementers receive an int position whenever onVideoClick is
 * called.
 */
package com.zennorel.development.photorecoveryapp.utils.interfaces;

public interface CompressVideoClick {
    void onVideoClick(int position);
}
