package com.torvozo.bassbooster.common.dialog;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Declares no methods; Hilt_SortFileDialog only casts to this type.
 */
@InstallIn
@OriginatingElement
@GeneratedEntryPoint
public interface SortFileDialog_GeneratedInjector {
}
