/*
 * Declares the method that injects dependencies into an EventsFragment instance.
 */
package se.dorvivia.bandbond.ui.main.events;

public interface EventsFragment_GeneratedInjector {
  void injectEventsFragment(EventsFragment eventsFragment);
}
