/*
 * Holds one shared composable body that shows the add_post string resource as a Text.
 * ComposableSingletons$FestivalProfileFragmentKt wraps INSTANCE as lambda_1.
 */
package se.dorvivia.bandbond.ui.main.festivals;

import androidx.compose.material.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.res.StringResources_androidKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import se.dorvivia.bandbond.R;

final class ComposableSingletons$FestivalProfileFragmentKt$1 extends Lambda implements Function2 {
    public static final ComposableSingletons$FestivalProfileFragmentKt$1 INSTANCE = new ComposableSingletons$FestivalProfileFragmentKt$1();

    ComposableSingletons$FestivalProfileFragmentKt$1() {
        super(2);
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // The untyped Function2 entry casts the composer, unboxes the Integer flags, delegates to
        // the typed invoke and returns Unit.
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    /**
     * Example: changed = 2 gives (2 & 11) ^ 2 = 0, so a skipping composer jumps to the group end;
     * any other masked value, or a composer that is not skipping, draws the text.
     */
    public final void invoke(Composer composer, int changed) {
        // Skip recomposition when nothing changed
        if (((changed & 11) ^ 2) != 0 || !composer.getSkipping()) {
            TextKt.Text_fLXpl1I(StringResources_androidKt.stringResource(R.string.add_post, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, null, null, composer, 0, 0, 65534);
        } else {
            composer.skipToGroupEnd();
        }
    }
}
