/*
 * Declares one method that injects dependencies into a given EmergencySOSFragment.
 */
package com.pelvazo.estatemanagement.ui.main.sos;

public interface EmergencySOSFragment_GeneratedInjector {
  void injectEmergencySOSFragment(EmergencySOSFragment emergencySOSFragment);
}
