package se.dorvivia.bandbond.ui.theme

import androidx.compose.ui.graphics.Color

// Compose colours of the app, the same values as the colour resources of the views
// (colorAlmostBlack, colorBandbondRed, colorColdGray). The screens import both spellings.
val AlmostBlack = Color(0xFF121212)
val BandbondRed = Color(0xFFD32F2F)
val ColdGray = Color(0xFF8A8A8E)

// The JVM names differ from the capitalised ones, whose getters would have the same name.
@get:JvmName("almostBlack")
val almostBlack = AlmostBlack
@get:JvmName("bandbondRed")
val bandbondRed = BandbondRed
@get:JvmName("coldGray")
val coldGray = ColdGray

// Background of a link preview that does not come from Bandbond; its text is almostBlack.
val linkBackground = Color(0xFFEEEEEE)

// Second stripe of the schedule rows and headers, behind white text, beside almostBlack.
val postTopBarTitle = Color(0xFF2A2A2A)

// White at a third of full opacity, for tracks and backgrounds over the dark screens.
val whiteTransparent33 = Color(0x54FFFFFF)
