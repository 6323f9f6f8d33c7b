/*
 * Entry point installed in the fragment component; Hilt_EqualizerFragment casts the component to
 * it on first attach and calls injectEqualizerFragment to fill the fragment's members.
 */
package com.torvozo.bassbooster.ui.equalizer;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(topLevelClass = EqualizerFragment.class)
@GeneratedEntryPoint
public interface EqualizerFragment_GeneratedInjector {
    void injectEqualizerFragment(EqualizerFragment equalizerFragment);
}
