/*
 * Declares the one method through which Dagger injects NotificationFragment's dependencies.
 */
package se.dorvivia.bandbond.ui.main.personalprofile.notifications;

public interface NotificationFragment_GeneratedInjector {
  void injectNotificationFragment(NotificationFragment notificationFragment);
}
