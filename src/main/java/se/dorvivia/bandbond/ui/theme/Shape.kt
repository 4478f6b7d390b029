package se.dorvivia.bandbond.ui.theme

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp

// Bottom sheets have rounded top corners only.
val bottomSheetShape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp)
