/*
 * Supplies ScheduleViewModel objects for Dagger; because the constructor takes no arguments, the
 * factory has no state, and create() shares one instance while get() still builds a new view model
 * each call.
 */
package se.dorvivia.bandbond.ui.main.festivals.content.schedule;

import dagger.internal.Factory;

public final class ScheduleViewModel_Factory implements Factory<ScheduleViewModel> {
  @Override
  public ScheduleViewModel get() {
    return newInstance();
  }

  public static ScheduleViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ScheduleViewModel newInstance() {
    return new ScheduleViewModel();
  }

  private static final class InstanceHolder {
    /**
     * Created when create() first loads the holder, relying on JVM class initialisation for lazy,
     * thread-safe setup.
     */
    private static final ScheduleViewModel_Factory INSTANCE = new ScheduleViewModel_Factory();
  }
}
