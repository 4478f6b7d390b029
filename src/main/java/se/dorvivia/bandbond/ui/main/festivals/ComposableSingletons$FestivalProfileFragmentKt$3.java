/*
 * Draws the filled ArrowBack icon from the default Material icon set, tinted white, with "Back" as
 * its content description. ComposableSingletons$FestivalProfileFragmentKt wraps the shared
 * INSTANCE as lambda_3.
 */
package se.dorvivia.bandbond.ui.main.festivals;

import androidx.compose.material.IconKt;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.ArrowBackKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.Color;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

final class ComposableSingletons$FestivalProfileFragmentKt$3 extends Lambda implements Function2 {
    public static final ComposableSingletons$FestivalProfileFragmentKt$3 INSTANCE = new ComposableSingletons$FestivalProfileFragmentKt$3();

    ComposableSingletons$FestivalProfileFragmentKt$3() {
        super(2);
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // Adapts the generic Function2 call by casting the composer and unboxing the flags, then
        // returns Unit.
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        // Example: changed = 2 makes the XOR 0, so a skipping composer calls skipToGroupEnd and
        // does not emit the icon again.
        if (((changed & 11) ^ 2) != 0 || !composer.getSkipping()) {
            IconKt.Icon_ww6aTOc(ArrowBackKt.getArrowBack(Icons.INSTANCE.getDefault()), "Back", null, Color.Companion.getWhite_0d7_KjU(), composer, 3120, 4);
        } else {
            composer.skipToGroupEnd();
        }
    }
}
