/*
 * Declares one injection method that takes a MainActivity to receive its members.
 */
package se.dorvivia.bandbond.ui;

public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivity);
}
