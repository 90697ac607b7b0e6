/*
 * Declares one method that injects dependencies into a given ForegroundService.
 */
package com.pelvazo.estatemanagement.service;

public interface ForegroundService_GeneratedInjector {
  void injectForegroundService(ForegroundService foregroundService);
}
