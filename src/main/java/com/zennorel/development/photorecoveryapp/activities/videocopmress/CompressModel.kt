/*
 * Holds one compressed video's file path and whether it is selected.
 */
package com.zennorel.development.photorecoveryapp.activities.videocopmress

data class CompressModel(var path: String, var selected: Boolean)
