/*
 * Declares the entry point that receives a TagFragment so its injected members can be filled in.
 */
package se.dorvivia.bandbond.ui.main.newpost;

public interface TagFragment_GeneratedInjector {
  void injectTagFragment(TagFragment tagFragment);
}
