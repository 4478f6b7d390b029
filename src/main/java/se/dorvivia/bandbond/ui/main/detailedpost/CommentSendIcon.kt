/*
 * Shows a gray send icon, or a red progress spinner while a comment is being sent. It chooses
 * between them by reading the sendingComment state during composition.
 */
package se.dorvivia.bandbond.ui.main.detailedpost

import androidx.compose.foundation.layout.padding
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import se.dorvivia.bandbond.R
import se.dorvivia.bandbond.ui.theme.bandbondRed
import se.dorvivia.bandbond.ui.theme.coldGray

class CommentSendIcon(
    private val sendingComment: State<Boolean>
): @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // Reading value here subscribes this composition to the state. Flipping sendingComment
        // then swaps icon and spinner without creating a new instance.
        if (!sendingComment.value){
            Icon(
                painter = painterResource(id = R.drawable.ic_baseline_send_24),
                contentDescription = "Send message",
                tint = coldGray
            )
        }
        else {
            CircularProgressIndicator(
                modifier = Modifier
                    .padding(4.dp),
                color = bandbondRed
            )
        }
    }
}
