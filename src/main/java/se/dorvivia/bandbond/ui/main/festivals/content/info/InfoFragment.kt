/*
 * Shows a festival's title and body text on a scrollable screen, taking both strings from
 * navigation arguments. onCreateView inflates the layout, sets up the toolbar and navigation bar,
 * and hands the two arguments to the FestivalInfo composable inside a ComposeView. The binding
 * exists only between onCreateView and onDestroyView, and the composition is tied to that same
 * view lifecycle.
 */
package se.dorvivia.bandbond.ui.main.festivals.content.info

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.fragment.navArgs
import dagger.hilt.android.AndroidEntryPoint
import se.dorvivia.bandbond.databinding.FragmentFestivalInfoBinding
import se.dorvivia.bandbond.ui.main.shared.DefaultLinkifyText

@AndroidEntryPoint
class InfoFragment : Hilt_InfoFragment() {

    //region Binding

    private var _binding: FragmentFestivalInfoBinding? = null
    /**
     * Non-null access to the binding; it throws if read before onCreateView sets _binding or after
     * onDestroyView clears it.
     */
    private val binding get() = _binding!!

    //endregion

    //region Args

    private val args: InfoFragmentArgs by navArgs()

    //endregion

    //region LifeCycle

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the returned root is attached to the container by the
        // fragment machinery, not here.
        _binding = FragmentFestivalInfoBinding.inflate(inflater, container, false)

        setToolbarTransparent(false)
        setToolbarVisible(true)
        setNavBarVisible(false)
        // A null title leaves the toolbar title empty rather than passing null.
        setToolbarTitle(args.title ?: "")

        binding.infoComposeView.apply {
            // Disposes the composition when the fragment's view lifecycle is destroyed, so it ends
            // with the view rather than with the fragment, which may live on in the back stack.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                FestivalInfo(args.title, args.text)
            }
        }

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the reference lets the destroyed view hierarchy be released while the fragment
        // instance itself stays alive.
        _binding = null
    }

    //endregion

    //region Compose

    @Composable
    private fun FestivalInfo(title: String?, text: String?) {
        val scrollState = rememberScrollState()
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(16.dp)
                .verticalScroll(scrollState),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // With a null title no heading is drawn and the body starts right at the top padding.
            title?.let {
                Text(
                    modifier = Modifier.padding(bottom = 8.dp),
                    text = it,
                    color = Color.White,
                    fontWeight = FontWeight.SemiBold,
                    fontSize = 20.sp
                )
            }

            // The body text sits outside the title block, so it shows even when the title is null.
            text?.let {
                DefaultLinkifyText(
                    text = it,
                    color = Color.White.toArgb()
                )
            }
        }
    }

    //endregion

}
