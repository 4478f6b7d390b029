/*
 * Supplies a LazyItemScope item with two centred white lines of text inside a full-width black
 * Column: the bold festival_list_cant_find string above festival_list_tell_them. The Column is
 * laid out inline. The body reads density, layout direction and view configuration from
 * composition locals, creates or reuses a layout node, writes the measure policy and those values
 * into it, applies the modifier chain, and then emits the texts as children. Each start call on
 * the composer is paired with an end call in reverse order, which keeps the composer's group
 * structure balanced.
 */
package se.dorvivia.bandbond.ui.main.festivals;

import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.material.TextKt;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocal;
import androidx.compose.runtime.SkippableUpdater;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.layout.LayoutKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.platform.ViewConfiguration;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.text.style.TextAlign;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.Dp;
import androidx.compose.ui.unit.LayoutDirection;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import se.dorvivia.bandbond.R;

final class ComposableSingletons$FestivalsFragmentKt$1 extends Lambda implements Function3 {
    public static final ComposableSingletons$FestivalsFragmentKt$1 INSTANCE = new ComposableSingletons$FestivalsFragmentKt$1();

    ComposableSingletons$FestivalsFragmentKt$1() {
        super(3);
    }

    @Override
    public Object invoke(Object itemScope, Object composer, Object changed) {
        invoke((LazyItemScope) itemScope, (Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(LazyItemScope $this$item, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter($this$item, "$this$item");
        // Example: changed = 16 gives (16 & 81) ^ 16 = 0, so a skipping composer jumps to the
        // group end and keeps the column it emitted before.
        if (((changed & 81) ^ 16) != 0 || !composer.getSkipping()) {
            // Background comes after padding in the chain, so the black fills only the area inside
            // the 24 dp of padding, across the full width.
            Modifier background = BackgroundKt.background_bw27NRU$default(PaddingKt.padding_VpY3zN4$default(SizeKt.fillMaxWidth$default((Modifier) Modifier.Companion_2, 0.0F, 1, null), 0.0F, Dp.constructor_impl(24), 1, null), Color.Companion.getBlack_0d7_KjU(), null, 2, null);

            // Column layout
            composer.startReplaceableGroup(-483455358);
            // sourceInformation only records tooling metadata for the group just opened; layout
            // does not read it.
            ComposerKt.sourceInformation(composer, "C(Column)P(2,3,1)76@3834L61,77@3900L133:Column.kt#2w3rfo");
            // Top arrangement with Start alignment stacks the children from the top; because both
            // texts fill the width, TextAlign does the centring.
            MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion_2.getStart(), composer, 0);
            composer.startReplaceableGroup(-1323940314);
            ComposerKt.sourceInformation(composer, "C(Layout)P(!1,2)74@2915L7,75@2970L7,76@3029L7,77@3041L460:Layout.kt#80mrfh");
            // The three composition-local reads come before the node exists so their values can be
            // written into it below; each consume records a dependency, so a change in any of them
            // runs this body again.
            CompositionLocal<Density> localDensity = (CompositionLocal) CompositionLocalsKt.getLocalDensity();
            ComposerKt.sourceInformationMarkerStart(composer, 2023513938, "C:CompositionLocal.kt#9igjgp");
            Object densityValue = composer.consume(localDensity);
            ComposerKt.sourceInformationMarkerEnd(composer);
            Density density = (Density) densityValue;
            CompositionLocal<LayoutDirection> localLayoutDirection = (CompositionLocal) CompositionLocalsKt.getLocalLayoutDirection();
            ComposerKt.sourceInformationMarkerStart(composer, 2023513938, "C:CompositionLocal.kt#9igjgp");
            Object layoutDirectionValue = composer.consume(localLayoutDirection);
            ComposerKt.sourceInformationMarkerEnd(composer);
            LayoutDirection layoutDirection = (LayoutDirection) layoutDirectionValue;
            CompositionLocal<ViewConfiguration> localViewConfiguration = (CompositionLocal) CompositionLocalsKt.getLocalViewConfiguration();
            ComposerKt.sourceInformationMarkerStart(composer, 2023513938, "C:CompositionLocal.kt#9igjgp");
            Object viewConfigurationValue = composer.consume(localViewConfiguration);
            ComposerKt.sourceInformationMarkerEnd(composer);
            ViewConfiguration viewConfiguration = (ViewConfiguration) viewConfigurationValue;
            Function0<ComposeUiNode> nodeConstructor = ComposeUiNode.Companion_2.getConstructor();
            Function3<SkippableUpdater<ComposeUiNode>, Composer, Integer, Unit> materializer = LayoutKt.materializerOf(background);
            // The emitted node is a ComposeUiNode, so the composer must have an applier;
            // invalidApplier throws when this check fails.
            if (!(composer.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            // On first composition (inserting) a node is built from the constructor; on
            // recomposition the node already at this position is reused along with its state.
            if (composer.getInserting()) {
                composer.createNode(nodeConstructor);
            } else {
                composer.useNode();
            }
            composer.disableReusing();
            // Each set writes only when the node is new or the value differs from the one stored
            // last time, so an unchanged density or policy costs no node update.
            Composer updater = Updater.constructor_impl(composer);
            Updater.set_impl_2(updater, measurePolicy, ComposeUiNode.Companion_2.getSetMeasurePolicy());
            Updater.set_impl_2(updater, density, ComposeUiNode.Companion_2.getSetDensity());
            Updater.set_impl_2(updater, layoutDirection, ComposeUiNode.Companion_2.getSetLayoutDirection());
            Updater.set_impl_2(updater, viewConfiguration, ComposeUiNode.Companion_2.getSetViewConfiguration());
            composer.enableReusing();
            // The materializer applies the modifier chain (width, padding, background) to the
            // node; it runs after the node exists and before the children are emitted.
            materializer.invoke(SkippableUpdater.box_impl(SkippableUpdater.constructor_impl(composer)), composer, 0);
            composer.startReplaceableGroup(2058660585);
            composer.startReplaceableGroup(-1163856341);
            ComposerKt.sourceInformation(composer, "C78@3948L9:Column.kt#2w3rfo");
            ColumnScope columnScope = (ColumnScope) ColumnScopeInstance.INSTANCE;
            Modifier cantFindModifier = SizeKt.fillMaxWidth$default((Modifier) Modifier.Companion_2, 0.0F, 1, null);
            // First line: the cant_find string, bold and white, centred across the full width.
            TextKt.Text_fLXpl1I(StringResources_androidKt.stringResource(R.string.festival_list_cant_find, composer, 0), cantFindModifier, Color.Companion.getWhite_0d7_KjU(), 0L, null, FontWeight.Companion.getBold(), null, 0L, null, TextAlign.box_impl(TextAlign.Companion.getCenter_e0LSkKk()), 0L, 0, false, 0, null, null, composer, 197040, 0, 64984);
            Modifier tellThemModifier = SizeKt.fillMaxWidth$default((Modifier) Modifier.Companion_2, 0.0F, 1, null);
            // Second line: the same white centred style but not bold.
            TextKt.Text_fLXpl1I(StringResources_androidKt.stringResource(R.string.festival_list_tell_them, composer, 0), tellThemModifier, Color.Companion.getWhite_0d7_KjU(), 0L, null, null, null, 0L, null, TextAlign.box_impl(TextAlign.Companion.getCenter_e0LSkKk()), 0L, 0, false, 0, null, null, composer, 432, 0, 65016);
            // The five end calls close the opens in reverse order: the two content groups, then
            // the node, then the Layout and Column groups; dropping or reordering one would leave
            // the composer's groups unbalanced.
            composer.endReplaceableGroup();
            composer.endReplaceableGroup();
            composer.endNode();
            composer.endReplaceableGroup();
            composer.endReplaceableGroup();
        } else {
            composer.skipToGroupEnd();
        }
    }
}
