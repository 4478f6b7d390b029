/*
 * Draws the settings drawable as a white icon whose content description is the settings string
 * resource. Both resources are looked up through the composer each time the body runs.
 * ComposableSingletons$FestivalProfileFragmentKt wraps the shared INSTANCE as lambda_4.
 */
package se.dorvivia.bandbond.ui.main.festivals;

import androidx.compose.material.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import se.dorvivia.bandbond.R;

final class ComposableSingletons$FestivalProfileFragmentKt$4 extends Lambda implements Function2 {
    public static final ComposableSingletons$FestivalProfileFragmentKt$4 INSTANCE = new ComposableSingletons$FestivalProfileFragmentKt$4();

    ComposableSingletons$FestivalProfileFragmentKt$4() {
        super(2);
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        // The body runs unless changed & 11 equals 2 and the composer is skipping; in that case
        // the whole group is skipped.
        if (((changed & 11) ^ 2) != 0 || !composer.getSkipping()) {
            // Calls the Icon overload that takes the Painter returned by painterResource instead
            // of an ImageVector, because the image is a drawable resource.
            IconKt.Icon_ww6aTOc_3(PainterResources_androidKt.painterResource(R.drawable.settings, composer, 0), StringResources_androidKt.stringResource(R.string.settings, composer, 0), null, Color.Companion.getWhite_0d7_KjU(), composer, 3080, 4);
        } else {
            composer.skipToGroupEnd();
        }
    }
}
