/*
 * Declares the injection method for an already created EventsReleasesFragment.
 */
package se.dorvivia.bandbond.ui.main.events;

public interface EventsReleasesFragment_GeneratedInjector {
  void injectEventsReleasesFragment(EventsReleasesFragment eventsReleasesFragment);
}
