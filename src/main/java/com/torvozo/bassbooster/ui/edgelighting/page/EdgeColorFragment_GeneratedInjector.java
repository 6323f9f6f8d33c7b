/*
 * Entry point installed in the fragment component for EdgeColorFragment; it declares no methods,
 * so casting the component to it injects nothing.
 */
package com.torvozo.bassbooster.ui.edgelighting.page;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(topLevelClass = EdgeColorFragment.class)
@GeneratedEntryPoint
public interface EdgeColorFragment_GeneratedInjector {
}
