package se.dorvivia.bandbond;

/**
 * SingletonC implements this to inject members into the application.
 */
public interface BandbondApplication_GeneratedInjector {
  void injectBandbondApplication(BandbondApplication bandbondApplication);
}
