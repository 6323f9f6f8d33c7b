/*
 * Marks an entry point installed in the fragment component for SortFileDialog; it declares no
 * methods, so it contributes no injection call.
 */
package com.torvozo.bassbooster.common.dialog;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(topLevelClass = SortFileDialog.class)
@GeneratedEntryPoint
public interface SortFileDialog_GeneratedInjector {
}
