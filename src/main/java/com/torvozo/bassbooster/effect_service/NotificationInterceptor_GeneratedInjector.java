/*
 * Hilt entry point in ServiceComponent through which NotificationInterceptor receives its @Inject
 * fields, such as controllerMediaManager, when the service is created.
 */
package com.torvozo.bassbooster.effect_service;

import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = NotificationInterceptor.class
)
@GeneratedEntryPoint
@InstallIn(ServiceComponent.class)
public interface NotificationInterceptor_GeneratedInjector {
  void injectNotificationInterceptor(NotificationInterceptor notificationInterceptor);
}
