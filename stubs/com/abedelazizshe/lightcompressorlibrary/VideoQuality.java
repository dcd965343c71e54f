package com.abedelazizshe.lightcompressorlibrary;

/**
 * Stand-in for the VideoQuality of the LightCompressor library, which is not served here. The
 * lower the quality, the smaller VideoCompressor makes the output.
 */
public enum VideoQuality {
    LOW, MEDIUM, HIGH, VERY_HIGH
}
