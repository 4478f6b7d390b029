/*
 * Gives the application its one Dagger SingletonC and injects BandbondApplication's members before
 * its own onCreate code runs. ApplicationComponentManager builds the component lazily from the
 * supplier below, with this application wrapped as the application context. Every
 * generatedComponent call returns that same instance.
 */
package se.dorvivia.bandbond;

import android.app.Application;

import androidx.annotation.CallSuper;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base of BandbondApplication: holds the one SingletonC of the process, built on first use
 * with this application as its context, and injects BandbondApplication once before its
 * onCreate runs.
 */
public abstract class Hilt_BandbondApplication extends Application implements GeneratedComponentManagerHolder {
  /**
   * Guards hiltInternalInject so that a second call does nothing and the members are injected only
   * once.
   */
  private boolean injected = false;

  private final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
    @Override
    public Object get() {
      return DaggerBandbondApplication_HiltComponents_SingletonC.builder()
          .applicationContextModule(new ApplicationContextModule(Hilt_BandbondApplication.this))
          .build();
    }
  });

  @Override
  public final ApplicationComponentManager componentManager() {
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  @CallSuper
  @Override
  public void onCreate() {
    // Injection runs before super.onCreate, so injected fields are already set when
    // Application.onCreate and any code after it uses them.
    hiltInternalInject();
    super.onCreate();
  }

  protected void hiltInternalInject() {
    if (!injected) {
      injected = true;
      ((BandbondApplication_GeneratedInjector) generatedComponent()).injectBandbondApplication(UnsafeCasts.<BandbondApplication>unsafeCast(this));
    }
  }
}
