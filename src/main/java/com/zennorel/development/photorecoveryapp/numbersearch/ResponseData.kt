package com.zennorel.development.photorecoveryapp.numbersearch

/**
 * The "responseData" object of the lookup service's answer: the caller name found for a number.
 */
data class ResponseData(
    var name: String
)
