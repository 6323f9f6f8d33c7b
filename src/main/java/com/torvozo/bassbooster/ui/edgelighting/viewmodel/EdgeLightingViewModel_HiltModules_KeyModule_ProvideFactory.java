/*
 * Factory for the edge lighting view model's key-module entry: get always returns Boolean.TRUE,
 * and the empty InstanceHolder holds no shared instance.
 */
package com.torvozo.bassbooster.ui.edgelighting.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class EdgeLightingViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {

    public static final class InstanceHolder {
    }

    @Override
    public final Boolean get() {
        return Boolean.TRUE;
    }
}
