package se.dorvivia.bandbond.ui.main.detailedpost

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import se.dorvivia.bandbond.R
import se.dorvivia.bandbond.ui.theme.almostBlack
import se.dorvivia.bandbond.ui.theme.bandbondRed
import se.dorvivia.bandbond.ui.theme.coldGray

/**
 * The suppression covers the RowScope and LazyItemScope receivers these lambdas never use. The
 * receivers must stay because Button content and lazy list item slots expect those receiver types.
 */
@Suppress("UnusedReceiverParameter")
object DetailedPostComposables {
  /**
   * Empty content.
   */
  internal val emptyContent: @Composable () -> Unit = {}

  /**
   * White close icon with a fixed "Close" description.
   */
  internal val closeIcon: @Composable () -> Unit = {
    Icon(
      painter = painterResource(id = R.drawable.close),
      contentDescription = "Close",
      tint = Color.White,
    )
  }

  /**
   * Button label "ok".
   */
  internal val okButtonLabel: @Composable RowScope.() -> Unit = {
    Text(text = stringResource(id = R.string.ok))
  }

  /**
   * Button label "cancel".
   */
  internal val cancelButtonLabel: @Composable RowScope.() -> Unit = {
    Text(text = stringResource(id = R.string.cancel))
  }

  /**
   * Title of the report-comment dialog.
   */
  internal val reportCommentTitle: @Composable () -> Unit = {
    Text(text = stringResource(id = R.string.report_comment_title))
  }

  /**
   * Gray hint text of the report dialog.
   */
  internal val reportHint: @Composable () -> Unit = {
    Text(text = stringResource(id = R.string.report_hint),
        color = coldGray)
  }

  /**
   * Full-width header of the comments list.
   */
  internal val commentsHeader: @Composable LazyItemScope.() -> Unit = {
    Box(modifier = Modifier.fillMaxWidth().background(almostBlack)) {
      // Padding sits on the Text, not the Box, so the dark background also covers the padding. The
      // header is the text's line height plus 12dp tall and always spans the full width.
      Text(text = stringResource(id = R.string.comments),
          modifier = Modifier.padding(start = 18.dp, top = 6.dp, bottom = 6.dp),
          color = Color.White,
          fontSize = 14.sp)
    }
  }

  /**
   * White close icon with a localized description.
   */
  internal val closeIconLocalized: @Composable () -> Unit = {
    Icon(
      painter = painterResource(id = R.drawable.close),
      contentDescription = stringResource(id = R.string.close),
      tint = Color.White,
    )
  }

  /**
   * Button label "save".
   */
  internal val saveButtonLabel: @Composable RowScope.() -> Unit = {
    Text(text = stringResource(id = R.string.save))
  }

  /**
   * Centered loading indicator.
   */
  internal val loadingIndicator: @Composable () -> Unit = {
    Box(modifier = Modifier, contentAlignment = Alignment.TopStart) {
      // The child's own align(Center) overrides the Box's TopStart for this indicator only. The
      // indicator stays a fixed 32dp whatever space the caller gives.
      CircularProgressIndicator(
        modifier = Modifier.size(size = 32.dp).align(alignment = Alignment.Center),
        color = bandbondRed,
      )
    }
  }
}
