/*
 * Stand-in for androidx.hilt:hilt-lifecycle-viewmodel 1.0.0-alpha, which no registry serves here (the served
 * 1.3.0 lacks this class). The committed Hilt component names these two modules in its activity and fragment
 * components; the view-model factories themselves come from hilt-android's DefaultViewModelFactories, so the
 * modules contribute no bindings.
 */
package androidx.hilt.lifecycle;

import dagger.Module;

public final class ViewModelFactoryModules {
    private ViewModelFactoryModules() {
    }

    @Module
    public abstract static class ActivityModule {
        private ActivityModule() {
        }
    }

    @Module
    public abstract static class FragmentModule {
        private FragmentModule() {
        }
    }
}
