/*
 * Holds a Boolean flag that starts false and is exposed to observers only as read-only LiveData.
 */
package com.jalvibex.radar.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class FlagViewModel : ViewModel() {
    private val mutableFlag = MutableLiveData<Boolean>().apply {
        value = false
    }
    val flag: LiveData<Boolean> = mutableFlag
}
