/*
 * Holds a search reply: its ResponseData payload and a status string.
 */
package com.zennorel.development.photorecoveryapp.numbersearch

data class SearchResponse(
    var responseData: ResponseData,
    var responseStatus: String
)
