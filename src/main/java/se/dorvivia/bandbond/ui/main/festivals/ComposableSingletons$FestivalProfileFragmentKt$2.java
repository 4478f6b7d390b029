/*
 * Supplies RowScope content, with the receiver named $this$Button, that shows a Text reading
 * "Continue". ComposableSingletons$FestivalProfileFragmentKt wraps the shared INSTANCE as
 * lambda_2.
 */
package se.dorvivia.bandbond.ui.main.festivals;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.material.TextKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class ComposableSingletons$FestivalProfileFragmentKt$2 extends Lambda implements Function3 {
    public static final ComposableSingletons$FestivalProfileFragmentKt$2 INSTANCE = new ComposableSingletons$FestivalProfileFragmentKt$2();

    ComposableSingletons$FestivalProfileFragmentKt$2() {
        super(3);
    }

    @Override
    public Object invoke(Object rowScope, Object composer, Object changed) {
        invoke((RowScope) rowScope, (Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(RowScope $this$Button, Composer composer, int changed) {
        // A null receiver throws here through Intrinsics before anything is drawn.
        Intrinsics.checkNotNullParameter($this$Button, "$this$Button");
        // Example: changed = 16 gives (16 & 81) ^ 16 = 0, so when the composer is skipping the
        // group is skipped and the text is not emitted again.
        if (((changed & 81) ^ 16) != 0 || !composer.getSkipping()) {
            // The label is a fixed literal, not a string resource, so it stays the same in every
            // locale.
            TextKt.Text_fLXpl1I("Continue", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, null, null, composer, 6, 0, 65534);
        } else {
            composer.skipToGroupEnd();
        }
    }
}
