/*
 * Holds the one composableLambdaInstance wrapper for the FestivalsFragment item body, created when
 * the class loads. getLambda_1$app_prodRelease returns that same shared object to every caller,
 * typed as a LazyItemScope content function.
 */
package se.dorvivia.bandbond.ui.main.festivals;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class ComposableSingletons$FestivalsFragmentKt {
    public static final ComposableSingletons$FestivalsFragmentKt INSTANCE = new ComposableSingletons$FestivalsFragmentKt();
    public static Function3<LazyItemScope, Composer, Integer, Unit> lambda_1 = (Function3) ComposableLambdaKt.composableLambdaInstance(-985530726, false, ComposableSingletons$FestivalsFragmentKt$1.INSTANCE);

    public final Function3<LazyItemScope, Composer, Integer, Unit> getLambda_1$app_prodRelease() {
        return lambda_1;
    }
}
