/*
 * Shows a text post in detail by feeding this fragment's navigation arguments and inflated views
 * into the shared DetailedPostBaseFragment logic. onCreateView runs in a fixed order: initArgs
 * gets the post state and the exclusive flag first, then the base onCreateView runs, then the
 * layout is inflated, and only then can setupViews receive the bound views.
 */
package se.dorvivia.bandbond.ui.main.detailedpost

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.navArgs
import dagger.hilt.android.AndroidEntryPoint
import se.dorvivia.bandbond.databinding.FragmentDetailedTextPostBinding

@AndroidEntryPoint
class DetailedTextPostFragment : Hilt_DetailedTextPostFragment() {
    private lateinit var binding: FragmentDetailedTextPostBinding
    private val args: DetailedTextPostFragmentArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        super.initArgs(
            args.detailedPostState, args.fromExclusive
        )
        super.onCreateView(inflater, container, savedInstanceState)
        // Passing false leaves the root unattached, because the fragment manager adds the returned
        // view to the container itself.
        binding = FragmentDetailedTextPostBinding.inflate(inflater, container, false)
        super.setupViews(
            binding.commentInputLayout,
            binding.commentListLayout,
            binding.btnMore,
            binding.socialBar,
            binding.content,
            binding.scrollView,
            binding.txtTitleHeader,
            binding.postHeader,
            binding.txtPostTitle,
            binding.tags
        )
        return binding.root
    }
}
