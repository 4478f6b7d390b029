/*
 * Declares one members-injection method for an existing EventsMyEventsFragment.
 */
package se.dorvivia.bandbond.ui.main.events;

public interface EventsMyEventsFragment_GeneratedInjector {
  void injectEventsMyEventsFragment(EventsMyEventsFragment eventsMyEventsFragment);
}
