package com.zennorel.development.photorecoveryapp.models

/** A language as listed to the user, with the locale code it applies. */
class LanguageModel(var name: String, var code: String)
