package com.zennorel.development.photorecoveryapp.models

/** A found or saved media file: its path, a display name, and whether the user selected it. */
class PictureModel(var path: String, var name: String, var selected: Boolean)
