package se.dorvivia.bandbond.ui.main.shallowprofilelist;

/**
 * Hilt's component implements this to inject members into the shallow profile list fragment.
 */
public interface ShallowProfileListFragment_GeneratedInjector {
  void injectShallowProfileListFragment(ShallowProfileListFragment shallowProfileListFragment);
}
