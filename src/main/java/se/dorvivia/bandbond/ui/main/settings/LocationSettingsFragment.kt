/*
 * Lets the user view, search and edit their saved location filters, which are cities and
 * countries, and add new ones from the device's last known position. LiveData from
 * LocationSettingsViewModel drives the screen. storedLocations puts the list in stored mode, and
 * locationFound puts it in search mode. The isInSearch flag is shared by those observers, the
 * search-bar watcher, row binding and the swipe callback. It decides whether rows show their icon
 * and whether swipe-to-remove is allowed. Tapping a row stores it through the view model. The
 * detect and track buttons get coarse-location permission first, then pass the most accurate
 * cached fix to the view model.
 */
package se.dorvivia.bandbond.ui.main.settings

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Canvas
import android.location.Location
import android.location.LocationManager
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

import dagger.hilt.android.AndroidEntryPoint

import java.util.Locale

import se.dorvivia.bandbond.R
import se.dorvivia.bandbond.data.domain.models.City
import se.dorvivia.bandbond.data.source.remote.entities.UserLocationSettingsEntity
import se.dorvivia.bandbond.databinding.FragmentLocationSettingsBinding
import se.dorvivia.bandbond.databinding.ListItemLocationHeaderBinding
import se.dorvivia.bandbond.databinding.ListItemLocationItemBinding

@AndroidEntryPoint
class LocationSettingsFragment: Hilt_LocationSettingsFragment() {

    private val viewModel: LocationSettingsViewModel by viewModels()
    private lateinit var binding: FragmentLocationSettingsBinding
    private lateinit var adapter: LocationAdapter
    private lateinit var swipeCallback: ItemTouchHelper.SimpleCallback
    /**
     * True while the list shows search results and false while it shows stored locations. Rows
     * read it only when bound or drawn, so a change shows up fully only after the next updateList.
     */
    private var isInSearch: Boolean = false

    /**
     * Registered as a property initializer because the Activity Result API needs registration
     * before the fragment starts. A grant goes straight on to getLocationFromSystem, and a denial
     * only shows a toast.
     */
    private val requestPermissionLauncher =
        registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) { isGranted: Boolean ->
            if (isGranted) {
                getLocationFromSystem()
            } else {
                Toast.makeText(requireContext(), "App need permission to check for closes locations", Toast.LENGTH_SHORT).show()
            }
        }

    /**
     * An inner class, so rows can read the fragment's isInSearch and context. Header rows and
     * location rows share one flat list, and a list index equals the adapter position.
     */
    inner class LocationAdapter(private val onItemClicked: (LocationListItem) -> (Unit)): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        private val listItems: MutableList<LocationListItem> = mutableListOf()

        /**
         * Rebuilds the whole list: an optional "Cities" header with its cities, then an optional
         * "Countries" header with its country codes. For example, two cities and no countries give
         * three rows: header, city, city. An empty section gets no header.
         */
        fun updateList(locationSettings: UserLocationSettingsEntity) {
            listItems.clear()
            if(locationSettings.cities.isNotEmpty()) {
                listItems.add(HeaderItem("Cities"))
                locationSettings.cities.forEach { city ->
                    listItems.add(LocationItemCity(city))
                }
            }
            if(locationSettings.countries.isNotEmpty()) {
                listItems.add(HeaderItem("Countries"))
                locationSettings.countries.forEach { country ->
                    listItems.add(LocationItemCountry(country))
                }
            }

            // A full refresh rebinds every visible row, so the search icon and the reset
            // foreground offset are applied to all of them.
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): RecyclerView.ViewHolder {
            val inflater = LayoutInflater.from(requireContext())
            return when (viewType) {
                // View type 0 is the header type and matches HeaderItem.type, so the header layout
                // is inflated only for HeaderItem rows.
                0 -> {
                    val itemBinding = ListItemLocationHeaderBinding.inflate(inflater, parent, false)
                    LocationHeaderViewHolder(itemBinding)
                }
                TYPE_ITEM_CITY, TYPE_ITEM_COUNTRY -> {
                    val itemBinding = ListItemLocationItemBinding.inflate(inflater, parent, false)
                    LocationItemViewHolder(itemBinding, onItemClicked)
                }
                else -> throw IllegalStateException("Unsupported item type")
            }
        }

        /**
         * The holder class was chosen from the same position's view type, so the HeaderItem cast
         * holds as long as only HeaderItem reports type 0.
         */
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            when (holder) {
                is LocationHeaderViewHolder -> {
                    holder.bind(listItems[position] as HeaderItem)
                }
                is LocationItemViewHolder -> {
                    holder.bind(listItems[position])
                }
            }
        }

        override fun getItemCount(): Int = listItems.size


        /**
         * Each item reports its own type, which onCreateViewHolder maps to a layout.
         */
        override fun getItemViewType(position: Int): Int {
            return if (listItems.isNotEmpty())
                listItems[position].type
            else 0
        }


        /**
         * Base type for every row: the text to show and the view type that selects its layout.
         */
        abstract inner class LocationListItem {
            abstract val label: String
            abstract val type: Int
        }

        inner class HeaderItem(override val label: String) : LocationListItem() {
            override val type: Int = 0
        }
        inner class LocationItemCity(val city: City) : LocationListItem() {
            /**
             * Joins name, region and country display name with commas. Each comma is added only if
             * the text so far is non-blank and doesn't already end with one. For example, name
             * "Lund", region "Skåne" and country "SE" give "Lund," then "Lund, Skåne," then "Lund,
             * Skåne, Sweden".
             */
            override val label: String get() {
                var info = ""
                if(city.name.isNotBlank()) info += city.name
                if (info.isNotBlank()) if (info.last() != ',') info += ","
                if(!city.region.isNullOrBlank()) info += " ${city.region}"
                if (info.isNotBlank()) if (info.last() != ',') info += ","
                if(city.country.isNotBlank()) {
                    // The country field is used as a country code with an empty language. The name
                    // is always shown in English, whatever the device locale.
                    val countryName = Locale("", city.country).getDisplayCountry(Locale.ENGLISH)
                    info += " $countryName"
                }
                return info
            }
            override val type: Int = TYPE_ITEM_CITY
        }
        inner class LocationItemCountry(val countryCode: String) : LocationListItem() {
            /**
             * Turns a country code into its English display name, for example "SE" becomes
             * "Sweden".
             */
            override val label: String get() = Locale("", countryCode).getDisplayCountry(Locale.ENGLISH)
            override val type: Int = TYPE_ITEM_COUNTRY
        }

        inner class LocationHeaderViewHolder(val binding: ListItemLocationHeaderBinding): RecyclerView.ViewHolder(binding.root) {
            private var headerItem: HeaderItem? = null

            fun bind(headerItem: HeaderItem) {
                this.headerItem = headerItem
                binding.header.text = headerItem.label
            }
        }

        /**
         * locationListItem and foreground are lateinit and set in bind. The swipe callback reads
         * both, so they are valid only on a holder that has been bound.
         */
        inner class LocationItemViewHolder(val binding: ListItemLocationItemBinding, val onItemClicked: (LocationListItem) -> (Unit)): RecyclerView.ViewHolder(binding.root) {
            lateinit var locationListItem: LocationListItem
            lateinit var foreground: View

            fun bind(locationListItem: LocationListItem) {
                // The icon shows only for search results.
                binding.img.visibility = if(isInSearch) View.VISIBLE else View.GONE
                foreground = binding.foreground
                // Recycled holders may still carry the horizontal offset that the swipe drawing
                // gave their foreground, so it is reset to 0 on each bind.
                foreground.x = 0F
                this.locationListItem = locationListItem
                binding.label.text = locationListItem.label
                // A tap passes this row's item to the fragment's onItemClicked, which stores it
                // through the view model.
                binding.root.setOnClickListener { onItemClicked(locationListItem) }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        setToolbarTransparent(false)
        // binding is lateinit and used by every init step in onViewCreated, so it must be inflated
        // here first.
        binding = FragmentLocationSettingsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter is created before the observers because LiveData can deliver a value as soon
        // as it is observed, and the observers call adapter.updateList. The stored-locations fetch
        // runs last to load the first list.
        initAdapter()
        setToolbarTitle(getString(R.string.edit_event_location))
        setUserAvatarVisible(false)
        initSwipeCallback()
        initObservers()
        initClickListeners()
        fetchUserStoredLocation()
    }

    private fun initAdapter() {
        adapter = LocationAdapter(::onItemClicked)
        binding.listLocations.adapter = adapter
    }

    private fun initSwipeCallback() {
        // Drag directions are 0, so only left swipes are handled and rows never move by drag.
        swipeCallback = object: ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT) {
            override fun onMove(
                recyclerView: RecyclerView,
                viewHolder: RecyclerView.ViewHolder,
                target: RecyclerView.ViewHolder
            ): Boolean {
                return true
            }

            override fun onSwiped(
                viewHolder: RecyclerView.ViewHolder,
                direction: Int
            ) {
                // Removal starts only for location rows (never headers), only when no removal is
                // in progress and only outside search mode.
                if (viewHolder is LocationAdapter.LocationItemViewHolder && !viewModel.isRemoving && !isInSearch) {
                    val locationListItem = viewHolder.locationListItem
                    viewModel.removeSavedLocation(locationListItem)
                }
            }

            override fun getSwipeThreshold(viewHolder: RecyclerView.ViewHolder): Float {
                // 0.7 means a 70% swipe across the row removes it. 1000F can't be reached, so
                // while blocked a swipe never completes and the row springs back.
                return if (!viewModel.isRemoving && !isInSearch) 0.7f else 1000F
            }

            override fun onChildDraw(
                c: Canvas,
                recyclerView: RecyclerView,
                viewHolder: RecyclerView.ViewHolder,
                dX: Float,
                dY: Float,
                actionState: Int,
                isCurrentlyActive: Boolean
            ) {
                // Only the foreground view is moved, which uncovers whatever lies behind it in the
                // row layout. Headers and blocked rows aren't drawn as moving at all.
                if (viewHolder is LocationAdapter.LocationItemViewHolder && !viewModel.isRemoving && !isInSearch) {

                    val foreground = viewHolder.foreground

                    getDefaultUIUtil().onDraw(c, recyclerView, foreground, dX, dY, actionState, isCurrentlyActive)
                }
            }

        }
        val touchHelper = ItemTouchHelper(swipeCallback)
        touchHelper.attachToRecyclerView(binding.listLocations)
    }

    private fun initObservers() {
        // If the user changed location, pass it back to a previous "Events" destination
        viewModel.hasUserChangedLocation.observe(viewLifecycleOwner) { hasChangedLocation ->
            val navController = findNavController()
            // Only when the previous back-stack destination's label contains "Events", in any
            // case, is the flag written into that entry's savedStateHandle under
            // "user-loc-updated".
            val label = navController.previousBackStackEntry?.destination?.label
            if(label != null && label.toString().contains("Events", true)) {
                navController.previousBackStackEntry?.savedStateHandle?.set("user-loc-updated", hasChangedLocation)
            }
        }

        viewModel.errorMessage.observe(viewLifecycleOwner) { errorMessage ->
            errorMessage?.let {
                // handleErrorMessage is called after each message is shown.
                showErrorMessage(errorMessage)
                viewModel.handleErrorMessage()
            }
        }

        viewModel.locationFound.observe(viewLifecycleOwner) { userLocations ->
            userLocations?.let {
                // Search mode is set before updateList so the rebound rows show their icon and
                // refuse swipes.
                isInSearch = true
                adapter.updateList(userLocations)
                val noLocationsFound = userLocations.cities.isEmpty() && userLocations.countries.isEmpty()
                binding.txtNoLocations.visibility = if(noLocationsFound) View.VISIBLE else View.GONE
                binding.grpNoTracking.visibility = View.GONE
            }
        }

        viewModel.storedLocations.observe(viewLifecycleOwner) { userLocations ->
            userLocations?.let {
                // Leaves search mode before clearing the search bar. The onTextChanged that the
                // clear triggers then sees blank text outside a search, so it hides the clear
                // button and sends no query.
                isInSearch = false
                val hasUserStoredLocations = userLocations.cities.isNotEmpty() || userLocations.countries.isNotEmpty()
                binding.grpNoTracking.visibility = if(hasUserStoredLocations) View.GONE else View.VISIBLE
                binding.txtNoLocations.visibility = View.GONE
                adapter.updateList(it)
                binding.searchBar.text.clear()
                closeKeyBoard()
            }
        }

        // Searches locations as the user types in the search bar
        binding.btnClearSearch.visibility = View.GONE
        binding.searchBar.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Blank text during a search sends an empty query. Outside a search the clear
                // button is hidden.
                if (s?.isBlank() == true) {
                    if (isInSearch) {
                        binding.btnClearSearch.visibility = View.VISIBLE
                        // Text that goes blank during a search sends an empty query, and the clear
                        // button stays visible to leave the search.
                        viewModel.findLocationsByStringQuery("")
                    } else {
                        binding.btnClearSearch.visibility = View.GONE
                    }
                } else {
                    // Any non-blank text enters search mode and sends the trimmed text, so each
                    // keystroke starts a new query.
                    isInSearch = true
                    binding.btnClearSearch.visibility = View.VISIBLE
                    viewModel.findLocationsByStringQuery(s.toString().trim())
                    // The listener is set again on each non-blank change with the same body.
                    // isInSearch is reset before the text is cleared for the same reason as in the
                    // storedLocations observer, and then the stored list is reloaded.
                    binding.btnClearSearch.setOnClickListener {
                        closeKeyBoard()
                        isInSearch = false
                        binding.searchBar.text.clear()
                        viewModel.fetchUserStoredLocations()
                    }
                }
            }

            override fun afterTextChanged(s: Editable?) {}
        })
    }


    private fun initClickListeners() {
        // Both buttons take the same permission-then-locate path.
        binding.btnDetectLocation.setOnClickListener {
            requestUserSystemLocation()
        }
        binding.btnTrackLocation.setOnClickListener {
            requestUserSystemLocation()
        }
    }

    private fun fetchUserStoredLocation() {
        viewModel.fetchUserStoredLocations()
    }

    private fun requestUserSystemLocation() {
        // Only coarse location is checked and requested. If it is missing, the launcher's result
        // decides whether getLocationFromSystem runs.
        if (ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            // Launch the system permission request dialog
            requestPermissionLauncher.launch(Manifest.permission.ACCESS_COARSE_LOCATION)
        } else {
            // Permission already granted, proceed with location retrieval
            getLocationFromSystem()
        }
    }

    /**
     * Reached only from requestUserSystemLocation after a permission check or from a granted
     * launcher result, which is why the lint warning is suppressed.
     */
    @SuppressLint("MissingPermission")
    private fun getLocationFromSystem() {
        val lastKnownLocation = getLastKnownLocation()
        if (lastKnownLocation == null) {
            Toast.makeText(requireContext(), "Could not find correct location data", Toast.LENGTH_SHORT).show()
        } else {
            viewModel.findLocationsBySystemLocations(lastKnownLocation)
        }
    }

    /**
     * Goes through the enabled providers and skips those with no cached fix. It keeps the fix with
     * the smallest accuracy radius, for example a 20 m GPS fix over a 150 m network fix. It
     * returns null when no provider has a fix.
     */
    private fun getLastKnownLocation(): Location? {
        val locationManager = requireContext().getSystemService(Context.LOCATION_SERVICE) as LocationManager
        val providers = locationManager.getProviders(true)
        var bestLocation: Location? = null

        for (provider in providers) {
            val currentLocation = locationManager.getLastKnownLocation(provider) ?: continue
            // Choose the best location (most accurate)
            if (bestLocation == null || currentLocation.accuracy < bestLocation.accuracy) {
                bestLocation = currentLocation
            }
        }
        return bestLocation
    }

    /**
     * Hands the tapped row to the view model, which gets either a city or a country item.
     */
    private fun onItemClicked(listItem: LocationAdapter.LocationListItem) {
        viewModel.storeSelectedLocation(listItem)
    }


}
