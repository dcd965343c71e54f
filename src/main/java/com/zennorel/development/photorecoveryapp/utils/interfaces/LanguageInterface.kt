/*
 * Declares a callback that passes implementers a position together with a LanguageModel.
 */
package com.zennorel.development.photorecoveryapp.utils.interfaces

import com.zennorel.development.photorecoveryapp.models.LanguageModel

interface LanguageInterface {
    fun languageSelected(pos:Int, languageModel: LanguageModel)
}
