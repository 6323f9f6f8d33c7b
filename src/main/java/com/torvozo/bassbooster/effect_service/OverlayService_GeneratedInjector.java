/*
 * Hilt entry point for OverlayService, installed in the service component; Hilt calls
 * injectOverlayService to fill the service's @Inject fields.
 */
package com.torvozo.bassbooster.effect_service;

import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = OverlayService.class
)
@GeneratedEntryPoint
@InstallIn(ServiceComponent.class)
public interface OverlayService_GeneratedInjector {
  void injectOverlayService(OverlayService overlayService);
}
