/*
 * Keeps one process-wide wrapper for each of the four FestivalProfileFragment composable bodies.
 * Each body is passed once to composableLambdaInstance under its own fixed key. The fields are
 * filled in static initialisation when the class first loads, and the getters return those same
 * objects, so every caller shares one Function instance per body instead of allocating new
 * lambdas.
 */
package se.dorvivia.bandbond.ui.main.festivals;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ComposableSingletons$FestivalProfileFragmentKt {
    public static final ComposableSingletons$FestivalProfileFragmentKt INSTANCE = new ComposableSingletons$FestivalProfileFragmentKt();
    /**
     * lambda_1, lambda_3 and lambda_4 take (Composer, Integer); lambda_2 also takes a RowScope
     * receiver as its first argument.
     */
    public static Function2<Composer, Integer, Unit> lambda_1 = (Function2) ComposableLambdaKt.composableLambdaInstance(-985557934, false, ComposableSingletons$FestivalProfileFragmentKt$1.INSTANCE);
    public static Function3<RowScope, Composer, Integer, Unit> lambda_2 = (Function3) ComposableLambdaKt.composableLambdaInstance(-985559937, false, ComposableSingletons$FestivalProfileFragmentKt$2.INSTANCE);
    public static Function2<Composer, Integer, Unit> lambda_3 = (Function2) ComposableLambdaKt.composableLambdaInstance(-985571493, false, ComposableSingletons$FestivalProfileFragmentKt$3.INSTANCE);
    public static Function2<Composer, Integer, Unit> lambda_4 = (Function2) ComposableLambdaKt.composableLambdaInstance(-985577859, false, ComposableSingletons$FestivalProfileFragmentKt$4.INSTANCE);

    /**
     * Each getter returns the static field as it currently stands, without creating a new wrapper.
     */
    public final Function2<Composer, Integer, Unit> getLambda_1$app_prodRelease() {
        return lambda_1;
    }

    public final Function3<RowScope, Composer, Integer, Unit> getLambda_2$app_prodRelease() {
        return lambda_2;
    }

    public final Function2<Composer, Integer, Unit> getLambda_3$app_prodRelease() {
        return lambda_3;
    }

    public final Function2<Composer, Integer, Unit> getLambda_4$app_prodRelease() {
        return lambda_4;
    }
}
