/*
 * Declares the single method through which an InfoFragment receives its injected dependencies.
 */
package se.dorvivia.bandbond.ui.main.festivals.content.info;

public interface InfoFragment_GeneratedInjector {
  void injectInfoFragment(InfoFragment infoFragment);
}
