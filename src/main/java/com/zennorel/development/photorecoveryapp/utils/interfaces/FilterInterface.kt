/*
 * Declares a one-method callback that hands its implementer an integer position.
 */
package com.zennorel.development.photorecoveryapp.utils.interfaces

interface FilterInterface {
    fun onFilterClick(pos:Int)
}
