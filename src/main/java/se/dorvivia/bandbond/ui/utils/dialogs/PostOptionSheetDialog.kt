/*
 * Presents a bottom sheet of actions for one post and reports the chosen action to a
 * PostOptionDialogListener, passing the post's list position where the listener takes it.
 * onCreateView inflates the binding, then onViewCreated caches its views in lateinit fields before
 * setupButtons wires them, so that order must hold. Which options appear depends on whether the
 * post is marked own, its author id, the sources gathered from the post and its group entries, and
 * two constructor flags. Every action dismisses the sheet.
 */
package se.dorvivia.bandbond.ui.utils.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.cardview.widget.CardView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import se.dorvivia.bandbond.R
import se.dorvivia.bandbond.data.source.remote.entities.PostRemoteEntity
import se.dorvivia.bandbond.data.source.remote.entities.SourceEntity
import se.dorvivia.bandbond.databinding.DialogPostOptionBinding
import se.dorvivia.bandbond.ui.interfaces.PostOptionDialogListener

class PostOptionSheetDialog(
    private val position :Int,
    private val post :PostRemoteEntity,
    private val canShowOriginalPost :Boolean,
    private val postOptionsClickedListener: PostOptionDialogListener,
    private val sendFirebaseEvent: ((type: String, parts: List<Pair<String,String>>) -> Unit),
    private val showTaggedPostInfoOptions: Boolean,
    ) :BottomSheetDialogFragment() {

    /**
     * These fields are lateinit and are assigned in setupViews. Reading any of them before
     * onViewCreated has run would throw.
     */
    private lateinit var binding :DialogPostOptionBinding
    private lateinit var close : CardView
    private lateinit var showOriginalPost : TextView
    private lateinit var showOriginalPostExtra : TextView
    private lateinit var edit : TextView
    private lateinit var delete : TextView
    private lateinit var report : TextView
    private lateinit var mute : TextView


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        binding = DialogPostOptionBinding.inflate(inflater,container,false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        setupButtons()
    }

    private fun setupViews() {
        close = binding.postOptionClose
        delete = binding.postOptionDelete
        edit = binding.postOptionsEditPost
        showOriginalPost = binding.postOptionShowOriginal
        showOriginalPostExtra = binding.postOptionShowOriginalExtra
        report = binding.postOptionReport
        mute = binding.postOptionMute
    }

    private fun setupButtons() {
        close.setOnClickListener {
            dismiss()
        }

        // Gathers the post's own source followed by each group entry's source, skipping nulls. For
        // example, a post with a source and two group entries that each have one yields three
        // entries. The list's size then picks the single-source or several-source branch below.
        val sourceTypeList = mutableListOf<SourceEntity?>()
        post.source?.let { sourceTypeList.add(it) }
        post.group?.forEach { group -> group.source?.let { sourceTypeList.add(it) } }

        // Delete and edit are only offered for our own posts
        if (post.isOwn == true){
            delete.visibility = View.VISIBLE
            delete.setOnClickListener {
                postOptionsClickedListener.onDeleteClicked(post.id,position)
                dismiss()
            }

            edit.visibility = View.VISIBLE
            edit.setOnClickListener {
                postOptionsClickedListener.onEditClicked(post,position)
                dismiss()
            }
        } else {
            delete.visibility = View.GONE
            edit.visibility = View.GONE
            // Reached only when isOwn is false or null. Report and mute are made visible unless
            // the author id is exactly 1. A null author also passes this check, since null != 1L.
            if (post.author?.id != 1L) {
                report.visibility = View.VISIBLE
                mute.visibility = View.VISIBLE
            }
        }

        // These listeners are attached whatever the ownership, so whether they can be tapped
        // depends only on the visibility set above. Mute forwards nothing when the author is null
        // but still closes the sheet.
        report.setOnClickListener {
            postOptionsClickedListener.onReportClicked(post.id)
            dismiss()
        }
        mute.setOnClickListener {
            post.author?.let { postOptionsClickedListener.onMuteClicked(it) }
            dismiss()
        }

        // Show original post option
        if (canShowOriginalPost && sourceTypeList.isNotEmpty()) {
            // Each facebook entry sets up showOriginalPost and each instagram entry sets up
            // showOriginalPostExtra. When two entries share a type, the later one's text and
            // listener replace the earlier's. Entries of any other or null type show nothing.
            if (sourceTypeList.size > 1) {
                // Several sources: offer the Facebook and the Instagram original separately
                sourceTypeList.forEach { sourcePost ->
                    when (sourcePost?.type) {
                        "facebook" -> {
                            showOriginalPost.visibility = View.VISIBLE
                            showOriginalPost.text = getString(R.string.show_original_post_fb)
                            showOriginalPost.setOnClickListener {
                                openExternalUrl(sourcePost?.type,sourcePost?.url)
                            }
                        }
                        "instagram" -> {
                            showOriginalPostExtra.visibility = View.VISIBLE
                            showOriginalPostExtra.text = getString(R.string.show_original_post_insta)
                            showOriginalPostExtra.setOnClickListener {
                                openExternalUrl(sourcePost?.type,sourcePost?.url)
                            }
                        }
                    }
                }
            } else {
                // Had just one. Simpler to handle this case
                showOriginalPost.visibility = View.VISIBLE
                // The single entry is read only when tapped. No text is set here, so the button
                // keeps the text from its layout, unlike the labelled buttons above.
                showOriginalPost.setOnClickListener {
                    val sourcePost = sourceTypeList[0]
                    openExternalUrl(sourcePost?.type,sourcePost?.url)
                }
            }
        }


        // The explanation is offered only when the caller asks for tagged-post info and the post
        // is not marked own. The sheet is dismissed before the alert is built and shown.
        if (showTaggedPostInfoOptions){
            if (post.isOwn != true){
                binding.whyAmISeeingThis.visibility = View.VISIBLE
                binding.whyAmISeeingThis.setOnClickListener {
                    dismiss()
                    MaterialAlertDialogBuilder(requireContext())
                        .setTitle("Tagged post")
                        .setMessage(
                            "Bandbond 2.0 introduces the option to follow tagged posts for " +
                                "your bonds. This is such a post.\n" +
                                "When a user, artist or band tags one of your bonds in their post, " +
                                "that post will show up in your feed.\n\n" +
                                "You can fine tune what bands you want to see posts about on their" +
                                " profile page. Just tap the cogwheel icon.")
                        .setPositiveButton(getString(R.string.ok), null)
                        .show()
                }
            }
        }
    }
    /**
     * Shared by both source branches. It logs a show_original_post event whose only part is the
     * URL, then passes type and URL to the listener and closes the sheet.
     */
    private fun openExternalUrl(postType: String?, postUrl: String?) {
        val firebaseParts = mutableListOf<Pair<String, String>>()
        // A null URL is logged as the text "null" because of toString(); the listener receives a
        // missing type or URL as empty text, which it treats as it would null.
        firebaseParts.add(Pair("url", postUrl.toString()))
        sendFirebaseEvent("show_original_post", firebaseParts)
        postOptionsClickedListener.onShowOriginalClicked(postType.orEmpty(), postUrl.orEmpty())
        dismiss()
    }
}
