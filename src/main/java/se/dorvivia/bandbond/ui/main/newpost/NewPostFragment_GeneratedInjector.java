/*
 * Declares the entry point that receives a NewPostFragment so its injected members can be filled
 * in.
 */
package se.dorvivia.bandbond.ui.main.newpost;

public interface NewPostFragment_GeneratedInjector {
  void injectNewPostFragment(NewPostFragment newPostFragment);
}
