package com.torvozo.bassbooster.ui.volume;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement
@GeneratedEntryPoint
@InstallIn
public interface VolumeFragment_GeneratedInjector {
    void inject(VolumeFragment volumeFragment);
}
