/*
 * Declares how an existing EventsFestivalFragment receives its injected dependencies.
 */
package se.dorvivia.bandbond.ui.main.events;

public interface EventsFestivalFragment_GeneratedInjector {
  void injectEventsFestivalFragment(EventsFestivalFragment eventsFestivalFragment);
}
