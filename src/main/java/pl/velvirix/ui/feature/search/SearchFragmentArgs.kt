/*
 * Carries the four navigation arguments of the search screen and converts them to and from a
 * Bundle or a SavedStateHandle under the keys "query", "groupId", "requestingFragment" and
 * "searchInputTransitionData". The two readers require the first three keys to be present and
 * non-null and throw IllegalArgumentException otherwise, while a missing transition-data key
 * becomes null. The two writers put values under the same keys, so what one writer produces its
 * matching reader can read back. Renaming a key means changing it in all four methods.
 */
package pl.velvirix.ui.feature.search

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import pl.velvirix.lib_ui_common.search.SearchInputTransitionData
import pl.velvirix.lib_ui_common.search.SearchRequestingFragment

// Unmodifiable arguments for the [SearchFragment]
data class SearchFragmentArgs(
    val query: String,
    val groupId: String,
    /*
     * Fragment that requested search process
     */
    val requestingFragment: SearchRequestingFragment,
    val searchInputTransitionData: SearchInputTransitionData? = null
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SearchFragmentArgs {
            // Setting the class loader before any read lets the bundle unparcel requestingFragment
            // and searchInputTransitionData with classes known to this module. Without it, a
            // bundle restored from a parcel may fail to find those classes.
            bundle.setClassLoader(SearchFragmentArgs::class.java.classLoader)
            // Presence and nullness are checked separately: a missing key and a key mapped to null
            // both throw IllegalArgumentException, each with its own message.
            val __query : String?
            if (bundle.containsKey("query")) {
                __query = bundle.getString("query")
                if (__query == null) {
                    throw IllegalArgumentException("Argument \"query\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"query\" is missing and does not have an android:defaultValue")
            }
            // groupId follows the same rule as query: the key must exist and hold a non-null
            // String.
            val __groupId : String?
            if (bundle.containsKey("groupId")) {
                __groupId = bundle.getString("groupId")
                if (__groupId == null) {
                    throw IllegalArgumentException("Argument \"groupId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"groupId\" is missing and does not have an android:defaultValue")
            }
            val __requestingFragment : SearchRequestingFragment?
            if (bundle.containsKey("requestingFragment")) {
                // The check looks at the declared class, not the stored value, so it gives the
                // same answer on every call. If the key holds an object of another type, the cast
                // below throws ClassCastException instead.
                if (Parcelable::class.java.isAssignableFrom(SearchRequestingFragment::class.java) ||
                        Serializable::class.java.isAssignableFrom(SearchRequestingFragment::class.java)) {
                    __requestingFragment = bundle.get("requestingFragment") as SearchRequestingFragment?
                } else {
                    throw UnsupportedOperationException(SearchRequestingFragment::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but mapped to null still fails, because this argument is
                // required.
                if (__requestingFragment == null) {
                    throw IllegalArgumentException("Argument \"requestingFragment\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"requestingFragment\" is missing and does not have an android:defaultValue")
            }
            // Transition data is optional: a missing key and a key mapped to null both yield null
            // without throwing.
            val __searchInputTransitionData : SearchInputTransitionData?
            if (bundle.containsKey("searchInputTransitionData")) {
                if (Parcelable::class.java.isAssignableFrom(SearchInputTransitionData::class.java) ||
                        Serializable::class.java.isAssignableFrom(SearchInputTransitionData::class.java)) {
                    __searchInputTransitionData = bundle.get("searchInputTransitionData") as SearchInputTransitionData?
                } else {
                    throw UnsupportedOperationException(SearchInputTransitionData::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __searchInputTransitionData = null
            }
            // For example, a bundle with query "shoes", groupId "g1" and a requestingFragment but
            // no transition key gives args whose searchInputTransitionData is null.
            return SearchFragmentArgs(__query, __groupId, __requestingFragment, __searchInputTransitionData)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): SearchFragmentArgs {
            val __query : String?
            if (savedStateHandle.contains("query")) {
                __query = savedStateHandle["query"]
                if (__query == null) {
                    throw IllegalArgumentException("Argument \"query\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"query\" is missing and does not have an android:defaultValue")
            }
            val __groupId : String?
            if (savedStateHandle.contains("groupId")) {
                __groupId = savedStateHandle["groupId"]
                if (__groupId == null) {
                    throw IllegalArgumentException("Argument \"groupId\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"groupId\" is missing and does not have an android:defaultValue")
            }
            val __requestingFragment : SearchRequestingFragment?
            if (savedStateHandle.contains("requestingFragment")) {
                // As in fromBundle, this checks the declared type only. The stored value is taken
                // as it is.
                if (Parcelable::class.java.isAssignableFrom(SearchRequestingFragment::class.java) ||
                        Serializable::class.java.isAssignableFrom(SearchRequestingFragment::class.java)) {
                    __requestingFragment = savedStateHandle["requestingFragment"]
                } else {
                    throw UnsupportedOperationException(SearchRequestingFragment::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__requestingFragment == null) {
                    throw IllegalArgumentException("Argument \"requestingFragment\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"requestingFragment\" is missing and does not have an android:defaultValue")
            }
            val __searchInputTransitionData : SearchInputTransitionData?
            if (savedStateHandle.contains("searchInputTransitionData")) {
                if (Parcelable::class.java.isAssignableFrom(SearchInputTransitionData::class.java) ||
                        Serializable::class.java.isAssignableFrom(SearchInputTransitionData::class.java)) {
                    __searchInputTransitionData = savedStateHandle["searchInputTransitionData"]
                } else {
                    throw UnsupportedOperationException(SearchInputTransitionData::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                // A missing key gives null here too, matching the default value in the
                // constructor.
                __searchInputTransitionData = null
            }
            return SearchFragmentArgs(__query, __groupId, __requestingFragment, __searchInputTransitionData)
        }
    }

    /**
     * Writes every field, including a null transition value, under the keys that fromBundle reads.
     */
    fun toBundle(): Bundle {
        val __result = Bundle()
        __result.putString("query", this.query)
        __result.putString("groupId", this.groupId)
        // Parcelable is tested first, so a type implementing both interfaces is stored with
        // putParcelable. The reader's bundle.get accepts either form.
        if (Parcelable::class.java.isAssignableFrom(SearchRequestingFragment::class.java)) {
            __result.putParcelable("requestingFragment", this.requestingFragment as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(SearchRequestingFragment::class.java)) {
            __result.putSerializable("requestingFragment", this.requestingFragment as Serializable)
        } else {
            throw UnsupportedOperationException(SearchRequestingFragment::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        // Unlike requestingFragment, this has no throwing branch. A null value is still written
        // under the key, and fromBundle turns it back into null.
        if (Parcelable::class.java.isAssignableFrom(SearchInputTransitionData::class.java)) {
            __result.putParcelable("searchInputTransitionData", this.searchInputTransitionData as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(SearchInputTransitionData::class.java)) {
            __result.putSerializable("searchInputTransitionData", this.searchInputTransitionData as Serializable?)
        }
        return __result
    }

    /**
     * Mirrors toBundle using the same keys and type order, so fromSavedStateHandle can rebuild the
     * arguments from the result.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val __result = SavedStateHandle()
        __result["query"] = this.query
        __result["groupId"] = this.groupId
        if (Parcelable::class.java.isAssignableFrom(SearchRequestingFragment::class.java)) {
            __result["requestingFragment"] = this.requestingFragment as Parcelable
        } else if (Serializable::class.java.isAssignableFrom(SearchRequestingFragment::class.java)) {
            __result["requestingFragment"] = this.requestingFragment as Serializable
        } else {
            throw UnsupportedOperationException(SearchRequestingFragment::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A null transition value is stored under its key, which fromSavedStateHandle reads back
        // as null.
        if (Parcelable::class.java.isAssignableFrom(SearchInputTransitionData::class.java)) {
            __result["searchInputTransitionData"] = this.searchInputTransitionData as Parcelable?
        } else if (Serializable::class.java.isAssignableFrom(SearchInputTransitionData::class.java)) {
            __result["searchInputTransitionData"] = this.searchInputTransitionData as Serializable?
        }
        return __result
    }
}
