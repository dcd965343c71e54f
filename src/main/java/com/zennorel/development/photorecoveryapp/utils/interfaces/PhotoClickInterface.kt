/*
 * Declares a two-method callback that hands PictureModel values to its implementer.
 */
package com.zennorel.development.photorecoveryapp.utils.interfaces

import com.zennorel.development.photorecoveryapp.models.PictureModel

import java.util.ArrayList

interface PhotoClickInterface {
    fun onImageClick(pos:Int, picture: PictureModel)
    /**
     * Gets a whole list at once, with no position, unlike onImageClick.
     */
    fun onAllImageSelected(pictures: ArrayList<PictureModel>)

}
