/*
 * A Hilt-provided ViewModel exposing the edge lighting repository and a MutableLiveData of
 * EdgeLightingState, which holds no value until one is set or posted.
 */
package com.torvozo.bassbooster.ui.edgelighting.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.torvozo.bassbooster.repositories.EdgeLightingRepository

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

@HiltViewModel
class EdgeLightingViewModel @Inject constructor(
    val edgeLightingRepository: EdgeLightingRepository
): ViewModel() {

    val edgeLightingState: MutableLiveData<EdgeLightingState> = MutableLiveData()

}
