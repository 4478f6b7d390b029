package se.dorvivia.bandbond.ui.main.newpost

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Holds one lambda instance, created on first access to this object and shared by every caller
 * afterwards.
 */
object TagFragmentComposables {
    // List item that fills the width and is at least 128dp tall
    internal val bottomSpacerItem: @Composable LazyItemScope.() -> Unit = {
        Box(Modifier.fillMaxWidth().sizeIn(minHeight = 128.dp))
    }
}
