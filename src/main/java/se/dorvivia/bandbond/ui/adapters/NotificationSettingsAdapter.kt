/*
 * Lists notification settings as rows showing a title, a bell icon and a background colour, all
 * driven by each entity's boolean value. The adapter keeps the list it was given and never
 * replaces it. A tap flips value on that same entity object and hands the object to onItemClicked,
 * so the list and the caller share the change. Icon and colour are set only in bind, so a tap does
 * not repaint the row until it is bound again.
 */
package se.dorvivia.bandbond.ui.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import se.dorvivia.bandbond.R
import se.dorvivia.bandbond.data.source.remote.entities.UserNotificationSettingsEntity
import se.dorvivia.bandbond.databinding.ListItemNotificationBinding

class NotificationSettingsAdapter(
    private val dataList: List<UserNotificationSettingsEntity>,
    private val onItemClicked: (UserNotificationSettingsEntity?) -> Unit
) : RecyclerView.Adapter<NotificationSettingsAdapter.NotificationListItem>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NotificationListItem {
        val binding =
            ListItemNotificationBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        return NotificationListItem(binding, onItemClicked)
    }

    override fun onBindViewHolder(holder: NotificationListItem, position: Int) {
        val item = dataList[position]
        holder.bind(item)
    }

    override fun getItemCount(): Int = dataList.size

    class NotificationListItem(
        private val binding: ListItemNotificationBinding, private val onItemClicked:
            (UserNotificationSettingsEntity?) -> Unit
    ) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(
            entity: UserNotificationSettingsEntity
        ) {

            with(binding) {
                txtNotifications.text = entity.title
                // true picks bell_on and, below, the red background. false picks bell_off and
                // black.
                imgNotification.setImageResource(if (entity.value) R.drawable.bell_on else R.drawable.bell_off)
                // The listener is replaced on every bind, so it always captures the entity now
                // shown rather than one from a recycled position.
                root.setOnClickListener {
                    // The flip happens before the callback, so a row that was true passes its
                    // entity with value false.
                    entity.value = !entity.value
                    onItemClicked(entity)
                }
                root.setBackgroundResource(if (entity.value) R.color.colorBandbondRed else R.color.colorBlack)
            }
        }
    }
}
