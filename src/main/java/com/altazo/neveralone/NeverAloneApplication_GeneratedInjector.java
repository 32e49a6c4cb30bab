/*
 * Declares one method that accepts a NeverAloneApplication for injection.
 */
package com.altazo.neveralone;

public interface NeverAloneApplication_GeneratedInjector {
  void injectNeverAloneApplication(NeverAloneApplication neverAloneApplication);
}
