/*
 * Carries the navigation arguments for the event screen: a required event id and a fromFestival
 * flag that defaults to false. They convert to and from a Bundle or a SavedStateHandle using the
 * keys "eventId" and "fromFestival". Reading fails with IllegalArgumentException when the id is
 * missing.
 */
package se.dorvivia.bandbond.ui.main.events

import android.os.Bundle

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

import kotlin.jvm.JvmStatic

data class DetailedEventFragmentArgs(
	val eventId: Long,
	val fromFestival: Boolean = false,
) : NavArgs {
	/**
	 * Both values are always written, including a false fromFestival, so fromBundle reads back an
	 * equal object.
	 */
	@Suppress("UNCHECKED_CAST")
	fun toBundle(): Bundle =
		Bundle().apply {
			putLong("eventId", eventId)
			putBoolean("fromFestival", fromFestival)
		}

	fun toSavedStateHandle(): SavedStateHandle =
		SavedStateHandle().apply {
			set("eventId", eventId)
			set("fromFestival", fromFestival)
		}

	companion object {
		@JvmStatic
		fun fromBundle(bundle: Bundle): DetailedEventFragmentArgs {
			// The class loader is set on the Bundle before any values are read from it.
			bundle.setClassLoader(DetailedEventFragmentArgs::class.java.classLoader)
			val __eventId: Long
			if (bundle.containsKey("eventId")) {
				__eventId = bundle.getLong("eventId")
			} else {
				// A missing eventId is an error because it has no default, while a missing
				// fromFestival below simply becomes false.
				throw IllegalArgumentException("Required argument \"eventId\" is missing and does not have an android:defaultValue")
			}
			val __fromFestival: Boolean
			if (bundle.containsKey("fromFestival")) {
				__fromFestival = bundle.getBoolean("fromFestival")
			} else {
				__fromFestival = false
			}
			return DetailedEventFragmentArgs(__eventId, __fromFestival)
		}

		@JvmStatic
		@Suppress("UNCHECKED_CAST")
		fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): DetailedEventFragmentArgs {
			val __eventId : Long?
			if (savedStateHandle.contains("eventId")) {
				__eventId = savedStateHandle["eventId"]
				if (__eventId == null) {
					throw IllegalArgumentException("Argument \"eventId\" of type long does not support null values")
				}
			} else {
				throw IllegalArgumentException("Required argument \"eventId\" is missing and does not have an android:defaultValue")
			}
			val __fromFestival : Boolean?
			if (savedStateHandle.contains("fromFestival")) {
				__fromFestival = savedStateHandle["fromFestival"]
				if (__fromFestival == null) {
					throw IllegalArgumentException("Argument \"fromFestival\" of type boolean does not support null values")
				}
			} else {
				__fromFestival = false
			}
			return DetailedEventFragmentArgs(__eventId, __fromFestival)
		}
	}
}
