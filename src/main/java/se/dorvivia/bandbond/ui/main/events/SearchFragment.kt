/*
 * Shows a full-screen Compose search screen inside a fragment, made of a top bar with back arrow,
 * text field and clear or progress icon, a results list and a modal bottom sheet. State is read
 * from the fragment's view model on each composition, and user input reaches it through small
 * wrapper objects. The list and the sheet share one coroutine scope and one sheet state. Back
 * presses hide the sheet while it is visible.
 */
package se.dorvivia.bandbond.ui.main.events

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.TextField
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.navigation.NavController
import androidx.navigation.findNavController
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import se.dorvivia.bandbond.ui.theme.almostBlack
import se.dorvivia.bandbond.ui.theme.bottomSheetShape
import se.dorvivia.bandbond.utils.BackPressHandler

@AndroidEntryPoint
class SearchFragment : Hilt_SearchFragment() {

    /**
     * Scoped to this fragment, created lazily on first access and kept across configuration
     * changes.
     */
    val viewModel: SearchViewModel by viewModels()

    @OptIn(ExperimentalMaterialApi::class)
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Both are called with false each time the fragment's view is created, before the Compose
        // view is built.
        setToolbarVisible(false)
        setNavBarVisible(false)

        return ComposeView(requireContext()).apply {
            setContent {
                SearchScreen(viewModel, findNavController())
            }
        }
    }

    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    fun SearchScreen(viewModel: SearchViewModel, navController: NavController) {
        val searching = viewModel.isSearching
        val recent = viewModel.isInRecentSate
        val text = viewModel.searchText
        // The recent flag picks the data source: stored entries when true, otherwise the current
        // search results. The same flag later picks which list layout shows them.
        val resultList = if (recent) viewModel.storedList
        else viewModel.searchList
        val scope = rememberCoroutineScope()

        // Starts hidden and is remembered across recompositions, so sheet visibility persists
        // while the screen stays composed.
        val sheetState = rememberModalBottomSheetState(
            initialValue = ModalBottomSheetValue.Hidden
        )

        //Handle BackPress
        if (sheetState.isVisible) {
            // This handler is composed only while the sheet is visible, so it receives back
            // presses only then. Hiding suspends while the sheet animates, so it runs in the
            // remembered coroutine scope.
            BackPressHandler {
                scope.launch { sheetState.hide() }
            }
        }

        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.Black),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            //top bar
            SearchBar(
                onTextChanged = TextChangeHandler(viewModel),
                onBackPressed = { navController.popBackStack() },
                isLoading = searching,
                text = text,
                clearText = ClearSearchAction(viewModel)
            )

            //List Results
            if (recent)
                LazyColumn(modifier = Modifier.fillMaxSize()) {
                    // Gets the same scope and sheet state as the sheet layout and back handler,
                    // and adds its items by being invoked on the LazyColumn's scope.
                    SearchListWithHeader(resultList, viewModel, this@SearchFragment, scope, sheetState).invoke(this)
                }
            else
                LazyColumn(modifier = Modifier.fillMaxSize()) {
                    // Non-recent results use the plain list, which receives no scope or sheet
                    // state.
                    SearchList(resultList, viewModel, this@SearchFragment).invoke(this)
                }
        }

        // Its content is empty, so this layout only hosts the sheet. It is composed after the
        // column, so the sheet and its scrim draw over the column.
        ModalBottomSheetLayout(
            sheetContent = { SearchSheetContent(viewModel, scope, sheetState).invoke(this) },
            sheetState = sheetState,
            sheetShape = bottomSheetShape,
            sheetBackgroundColor = almostBlack,
            sheetContentColor = almostBlack,
            content = { },
        )
    }

    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    fun SearchBar(
        modifier: Modifier = Modifier,
        onTextChanged: (String) -> Unit,
        onBackPressed: () -> Unit,
        isLoading: Boolean,
        text: String,
        clearText: () -> Unit
    ) {
        // The back arrow, text field and trailing icon sit in one row inside the app bar. The
        // field only displays the text passed in, so typed characters appear once the view model's
        // text reflects what onTextChanged received.
        TopAppBar(
            modifier = modifier.fillMaxWidth(),
            backgroundColor = almostBlack,
            content = {
                IconButton(onClick = SearchBarBackPressedAction(onBackPressed)) {
                    Icon(Icons.Filled.ArrowBack, contentDescription = null)
                }
                TextField(
                    value = text,
                    onValueChange = SearchBarTextChangedAction(onTextChanged),
                    singleLine = true,
                    trailingIcon = {
                        if (isLoading) {
                            // While loading, the spinner replaces the clear button, so the text
                            // cannot be cleared until searching ends.
                            CircularProgressIndicator()
                        } else {
                            IconButton(onClick = SearchBarClearTextAction(clearText)) {
                                Icon(Icons.Filled.Clear, contentDescription = null)
                            }
                        }
                    }
                )
            }
        )
    }
}
