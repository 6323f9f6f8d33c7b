/*
 * Marker class whose single constant, lazyClassKey, serves as the lazy map key for the view
 * model's Binds entry.
 */
package com.torvozo.bassbooster.ui.edgelighting.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class EdgeLightingViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
    public static final int lazyClassKey = 0;
}
