/*
 * Registers the app's generated Glide module and sets no options.
 */
package se.dorvivia.bandbond.ui.utils

import com.bumptech.glide.annotation.GlideModule
import com.bumptech.glide.module.AppGlideModule

@GlideModule
class BandbondGlideModule : AppGlideModule()
