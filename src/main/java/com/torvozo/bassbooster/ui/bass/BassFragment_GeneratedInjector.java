/*
 * Hilt entry point on the fragment component, through which Hilt_BassFragment injects
 * BassFragment's fields on its first attach.
 */
package com.torvozo.bassbooster.ui.bass;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = BassFragment.class)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface BassFragment_GeneratedInjector {
    void injectBassFragment(BassFragment bassFragment);
}
