/*
 * Stand-in for androidx.hilt:hilt-navigation-compose at a version built for Hilt 2.42, which no registry serves
 * here: the served 1.2.0 and 1.3.0 (and hilt-navigation 1.2.0) call HiltViewModelFactory.createInternal(Activity,
 * ViewModelProvider.Factory), which the hilt-android 2.42 of the committed generated code lacks. hiltViewModel(),
 * as the app calls it: the view model of the composition's ViewModelStoreOwner, made by Hilt's view-model factory
 * through the createInternal that 2.42 has.
 */
package androidx.hilt.navigation.compose

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.DEFAULT_ARGS_KEY
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.savedstate.SavedStateRegistryOwner
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory

@Composable
inline fun <reified VM : ViewModel> hiltViewModel(
    viewModelStoreOwner: ViewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current) {
        "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
    }
): VM = viewModel(viewModelStoreOwner, factory = createHiltViewModelFactory(viewModelStoreOwner))

/** Hilt's factory over the owner's own default factory; null (the owner's default) for an owner without one. */
@Composable
@PublishedApi
internal fun createHiltViewModelFactory(owner: ViewModelStoreOwner): ViewModelProvider.Factory? {
    if (owner !is HasDefaultViewModelProviderFactory || owner !is SavedStateRegistryOwner) return null
    var context: Context = LocalContext.current
    while (context !is Activity) context = (context as ContextWrapper).baseContext
    return HiltViewModelFactory.createInternal(
        context, owner, owner.defaultViewModelCreationExtras[DEFAULT_ARGS_KEY], owner.defaultViewModelProviderFactory
    )
}
