/*
 * Declares the entry point that receives a MyFeedFragment so its injected members can be filled
 * in.
 */
package se.dorvivia.bandbond.ui.main.myfeed;

public interface MyFeedFragment_GeneratedInjector {
  void injectMyFeedFragment(MyFeedFragment myFeedFragment);
}
