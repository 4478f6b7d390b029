/*
 * Declares the method Dagger uses to inject dependencies into an ExclusiveArticleContentFragment.
 */
package se.dorvivia.bandbond.ui.main.exclusive;

public interface ExclusiveArticleContentFragment_GeneratedInjector {
  void injectExclusiveArticleContentFragment(ExclusiveArticleContentFragment exclusiveArticleContentFragment);
}
