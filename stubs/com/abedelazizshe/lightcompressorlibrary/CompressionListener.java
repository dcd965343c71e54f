package com.abedelazizshe.lightcompressorlibrary;

/**
 * Stand-in for the CompressionListener of the LightCompressor library, which is not served here.
 * VideoCompressor calls onStart, onSuccess and onFailure on the main thread and onProgress on its
 * worker thread.
 */
public interface CompressionListener {
    void onStart();

    void onSuccess();

    void onFailure(String failureMessage);

    /** percent runs from 0 up to below 100. */
    void onProgress(float percent);

    void onCancelled();
}
