/*
 * Entry-point interface installed in FragmentComponent. Hilt_VolumeFragment casts its component to
 * this type and calls injectVolumeFragment once, from onAttach.
 */
package com.torvozo.bassbooster.ui.volume;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = VolumeFragment.class)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface VolumeFragment_GeneratedInjector {
    void injectVolumeFragment(VolumeFragment volumeFragment);
}
