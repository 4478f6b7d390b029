/*
 * Shows the user's notification settings, lets them toggle each one and saves the whole list when
 * Continue is tapped. The fragment only renders and forwards clicks, while NotificationViewModel
 * owns the settings as LiveData. One-shot results such as errors and save success are cleared back
 * to null once handled. A local LiveData tracks whether the system allows notifications at all,
 * and hides the per-setting list while it does not.
 */
package se.dorvivia.bandbond.ui.main.personalprofile.notifications

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.app.NotificationManagerCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import dagger.hilt.android.AndroidEntryPoint
import se.dorvivia.bandbond.R
import se.dorvivia.bandbond.data.source.remote.entities.UserNotificationSettingsEntity
import se.dorvivia.bandbond.databinding.FragmentNotificationsBinding
import se.dorvivia.bandbond.ui.adapters.NotificationSettingsAdapter

/**
 * The toolbar, nav bar, permission and analytics helpers used below come from the base class.
 */
@AndroidEntryPoint
class NotificationFragment : Hilt_NotificationFragment() {

    private val viewModel: NotificationViewModel by viewModels()

    /**
     * Rebuilt each time a non-empty settings list arrives. onItemClicked relies on it being set,
     * which holds because only the adapter calls that method.
     */
    private lateinit var adapter: NotificationSettingsAdapter

    private lateinit var binding: FragmentNotificationsBinding

    /**
     * Whether the system lets the app post notifications; read again on every resume, as the user
     * may have changed it in the system settings.
     */
    private val hasSystemNotification = MutableLiveData<Boolean>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentNotificationsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Together with the observer in initObservers, this hides the settings list while system
        // notifications are off and shows it again when the user returns from the system settings.
        hasSystemNotification.value = NotificationManagerCompat.from(requireContext()).areNotificationsEnabled()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        //set view properties
        initObservers()
        initClickListeners()
        setToolbarTransparent(false)
        setToolbarVisible(true)
        setNavBarVisible(false)

        viewModel.fetchNotificationSettings()
        binding.txtMainNotif.visibility = View.VISIBLE

        //firebase logging
        setFirebaseScreenView("settings_notifications", "NotificationFragment", null)
    }

    private fun initObservers() {
        // An error also ends a save in progress: the Continue button comes back and the spinner is
        // hidden.
        viewModel.errorMessage.observe(viewLifecycleOwner, Observer {
            if (it != null) {
                showErrorMessage(errorMessage = it)
                viewModel.handleErrorMessage()
                setContinueButtonVisible(true)
                binding.loadingSpinner.visibility = View.GONE
            }
        })

        // Only true shows the toast, but any non-null value is consumed and stops the spinner
        // started by the Continue click.
        viewModel.updatedNotificationSettingsSuccess.observe(viewLifecycleOwner, Observer {
            if (it != null) {
                if (it) {
                    //update view properties
                    setContinueButtonVisible(true)

                    Toast.makeText(requireContext(), "Settings updated", Toast.LENGTH_SHORT).show()
                }
                viewModel.handleUpdatedNotificationSettingsSuccess()
                binding.loadingSpinner.visibility = View.GONE
            }
        })

        viewModel.notificationSettingsList.observe(viewLifecycleOwner, Observer {
            if (it != null) {
                // The list starts empty in the ViewModel, so the heading stays hidden until a
                // fetch returns at least one setting.
                if (it.isNotEmpty()) {
                    binding.txtCustomSettings.visibility = View.VISIBLE
                    adapter = NotificationSettingsAdapter(it, ::onItemClicked)
                    binding.listSettings.adapter = adapter
                } else {
                    binding.txtCustomSettings.visibility = View.GONE
                }
            }
        })

        // Tapping flips the value in the ViewModel, which re-triggers this observer to repaint:
        // red with bell_on, or black with bell_off.
        viewModel.notificationEventReminder.observe(viewLifecycleOwner, Observer {
            if (it != null) {
                //set ui color depend on whether the notification is on or off
                if (it?.value == true) {
                    binding.txtEventsNotifications.setBackgroundResource(R.color.colorBandbondRed)
                    binding.imgEventNotification.setImageResource(R.drawable.bell_on)
                } else {
                    binding.txtEventsNotifications.setBackgroundResource(R.color.colorBlack)
                    binding.imgEventNotification.setImageResource(R.drawable.bell_off)
                }

                binding.txtEventsNotifications.setOnClickListener {
                    viewModel.handleEventNotificationClick()
                }
            }
        })

        getHasSystemNotification().observe(viewLifecycleOwner, Observer {
            binding.listSettings.visibility = if (it) View.VISIBLE else View.GONE
        })
    }

    private fun initClickListeners() {
        binding.btnContinue.setOnClickListener {
            // If the app lacks rights for this channel, false is passed and the ViewModel turns
            // every setting off before saving. The button stays hidden until the error or success
            // observer shows it again.
            viewModel.updateUserNotifications(hasNotificationRights(channelId = "fcm_fallback_notification_channel"))

            setContinueButtonVisible(false)
            setLoadingVisible(true)
        }
    }

    private fun onItemClicked(notificationSettings: UserNotificationSettingsEntity?) {
        notificationSettings ?: return
        // The ViewModel copies the new value onto the list entry with the same key, and the full
        // redraw then shows it.
        viewModel.addSettings(notificationSettings)
        adapter.notifyDataSetChanged()
    }

    private fun getHasSystemNotification(): LiveData<Boolean> = hasSystemNotification

    private fun setLoadingVisible(visible: Boolean) {
        binding.loadingSpinner.visibility = if (visible) View.VISIBLE else View.GONE
    }

    private fun setContinueButtonVisible(visible: Boolean) {
        binding.btnContinue.visibility = if (visible) View.VISIBLE else View.GONE
    }
}
