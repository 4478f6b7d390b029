/*
 * Declares one call that injects dependencies into a given GalleryFragment.
 */
package se.dorvivia.bandbond.ui.main.gallery;

public interface GalleryFragment_GeneratedInjector {
  void injectGalleryFragment(GalleryFragment galleryFragment);
}
