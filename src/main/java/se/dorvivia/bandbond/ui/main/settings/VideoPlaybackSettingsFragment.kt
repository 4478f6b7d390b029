/*
 * Shows two video autoplay toggles and keeps their look in step with the view model's LiveData. A
 * click only asks the view model to flip and store a value, and the observers then repaint the
 * buttons, so the view never changes its own state. The cellular button depends on the
 * never-autoplay value: when that is true the button is greyed, half transparent and unclickable,
 * and when it is false the button is restored from the current cellular value.
 */
package se.dorvivia.bandbond.ui.main.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import se.dorvivia.bandbond.R
import se.dorvivia.bandbond.databinding.FragmentVideoPlaybackBinding

@AndroidEntryPoint
class VideoPlaybackSettingsFragment : Hilt_VideoPlaybackSettingsFragment() {
    /**
     * Scoped to this fragment by viewModels(), so it outlives configuration changes and its one
     * load in init is not repeated on rotation.
     */
    private val viewModel: VideoPlaybackSettingsViewModel by viewModels()

    private lateinit var binding: FragmentVideoPlaybackBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Must run before initObservers and initClickListeners, which both reach the buttons
        // through this binding.
        binding = FragmentVideoPlaybackBinding.inflate(inflater, container, false)

        setToolbarTitle("")
        setToolbarVisible(true)
        setToolbarTransparent(false)
        setUserAvatarVisible(false)

        // LiveData only delivers once the view lifecycle is started, after the listeners below are
        // set, so isClickable = false from turnOffCellButton is not undone by setOnClickListener
        // making the button clickable again.
        initObservers()
        initClickListeners()

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setFirebaseScreenView("settings_media", "VideoPlaybackSettingsFragment", null)
    }

    private fun initObservers() {
        // The cellular option is only usable while autoplay is allowed
        viewModel.neverAutoPlay.observe(viewLifecycleOwner){ neverAutoPlay ->
            if(neverAutoPlay != null) {
                // True paints this button inactive and disables the cellular one; false paints it
                // active and re-enables cellular.
                if(neverAutoPlay) {
                    setButtonInactive(binding.btnNeverAutoPlay)
                    turnOffCellButton()
                } else {
                    setButtonActive(binding.btnNeverAutoPlay)
                    turnOnCellButton()
                }
            }
        }

        // Null means the load has not finished, so the buttons keep their layout look until a real
        // value arrives.
        viewModel.autoPlayCell.observe(viewLifecycleOwner){ autoPlayCell ->
            if(autoPlayCell != null) {
                if(autoPlayCell) {
                    setButtonActive(binding.btnAutoPlayCell)
                } else {
                    setButtonInactive(binding.btnAutoPlayCell)
                }
            }
        }
    }

    private fun initClickListeners() {
        // Both clicks go to toggles in the view model, and the observers above repaint the buttons
        // from the new value.
        binding.btnAutoPlayCell.setOnClickListener {
            viewModel.setAutoPlayCell()
        }

        binding.btnNeverAutoPlay.setOnClickListener {
            viewModel.setNeverAutoPlay()
        }
    }

    /**
     * Active means a red background and a check drawable in the end (right) position.
     */
    private fun setButtonActive(button: Button) {
        button.setBackgroundColor(ContextCompat.getColor(this.requireContext(), R.color.colorBandbondRed))
        button.setCompoundDrawablesWithIntrinsicBounds(
            null,
            null,
            ResourcesCompat.getDrawable(resources, R.drawable.check, null),
            null
        )
    }

    /**
     * Clears the background to transparent and removes every compound drawable, including the
     * check.
     */
    private fun setButtonInactive(button: Button) {
        button.setBackgroundColor(ContextCompat.getColor(this.requireContext(), R.color.colorTransparent))
        button.setCompoundDrawablesWithIntrinsicBounds(
            null,
            null,
            null,
            null
        )
    }

    /**
     * Only the look and clickability change; the stored cellular preference is kept for when
     * autoplay is allowed again.
     */
    private fun turnOffCellButton() {
        binding.btnAutoPlayCell.setBackgroundColor(ContextCompat.getColor(this.requireContext(), R.color.colorColdGray))
        binding.btnAutoPlayCell.isClickable = false
        binding.btnAutoPlayCell.alpha = 0.5f
    }

    /**
     * Reads the cached value directly; if it is still null, nothing changes here and the
     * autoPlayCell observer paints the button once the value loads.
     */
    private fun turnOnCellButton() {
        val autoPlayCell = viewModel.autoPlayCell.value

        if(autoPlayCell != null) {
            binding.btnAutoPlayCell.alpha = 1f
            binding.btnAutoPlayCell.isClickable = true
            if(autoPlayCell) {
                setButtonActive(binding.btnAutoPlayCell)
            } else {
                setButtonInactive(binding.btnAutoPlayCell)
            }
        }
    }
}
