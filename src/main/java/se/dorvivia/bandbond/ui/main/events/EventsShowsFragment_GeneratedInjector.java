/*
 * Declares the method Dagger uses to inject dependencies into an EventsShowsFragment.
 */
package se.dorvivia.bandbond.ui.main.events;

public interface EventsShowsFragment_GeneratedInjector {
  void injectEventsShowsFragment(EventsShowsFragment eventsShowsFragment);
}
