package com.torvozo.bassbooster.ui.edgelighting.page;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * It declares no methods, so EdgeColorFragment gets no member injection through it.
 */
@InstallIn
@OriginatingElement
@GeneratedEntryPoint
public interface EdgeColorFragment_GeneratedInjector {
}
