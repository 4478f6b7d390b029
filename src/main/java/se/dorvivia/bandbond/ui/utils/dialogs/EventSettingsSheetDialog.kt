/*
 * Shows a bottom sheet of event actions and hands each choice back to the caller through the
 * lambdas given at construction. Every button closes the sheet after it acts. The notification
 * button's visibility, its label and which lambda it calls are all fixed by the two booleans
 * passed in when the sheet is built.
 */
package se.dorvivia.bandbond.ui.utils.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import se.dorvivia.bandbond.R
import se.dorvivia.bandbond.databinding.DialogEventSettingsBinding

class EventSettingsSheetDialog(
    private val unSaveEvent : () -> Unit,
    private val isNotificationActive : Boolean,
    private val addNotifications : () -> Unit,
    private val removeNotifications : () -> Unit,
    private val canManageNotifications: Boolean,
) : BottomSheetDialogFragment() {
    private lateinit var binding: DialogEventSettingsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Applies the custom sheet theme here because setStyle has to be called before the dialog
        // is created.
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,savedInstanceState: Bundle?): View {
        binding = DialogEventSettingsBinding.inflate(inflater, container,false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupButtons()
    }

    private fun setupButtons() {
        binding.btnEventClose.setOnClickListener {
            dismiss()
        }

        // The callback runs before dismiss(), so the caller's code executes while the fragment is
        // still attached.
        binding.btnEventUnSave.setOnClickListener {
            unSaveEvent.invoke()
            dismiss()
        }

        // When canManageNotifications is false, the button is hidden and gets no listener or text.
        binding.btnEventNotifications.visibility = if (canManageNotifications) {View.VISIBLE} else {View.GONE}
        if (canManageNotifications) {
            val btnText =
                if (isNotificationActive) {
                    getString(R.string.turn_of_notification)
                } else {
                    getString(R.string.add_notification)
                }
            binding.btnEventNotificationsText.setText(btnText)

            binding.btnEventNotifications.setOnClickListener {
                // This branches on the constructor value, not a fresh lookup. A sheet built with
                // isNotificationActive true shows the turn-off label and calls only
                // removeNotifications.
                if (isNotificationActive) {
                    removeNotifications.invoke()
                } else {
                    addNotifications.invoke()
                }
                dismiss()
            }
        }
    }

}
