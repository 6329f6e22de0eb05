// The view accessors the kotlin-android-extensions plugin generated for layout fragment_search_requests (the plugin is gone)
package kotlinx.android.synthetic.main.fragment_search_requests.view

import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.RecyclerView
import com.torsavel.BlueRide.R

/**
 * These extend View, not Fragment: each read searches the receiver and its descendants and yields
 * null if the id is absent, so they work on an inflated view before it is attached.
 */
val View.searchView get() = findViewById<SearchView>(R.id.searchView)
val View.search_progress get() = findViewById<ProgressBar>(R.id.search_progress)
val View.empty_list_text get() = findViewById<TextView>(R.id.empty_list_text)
val View.searchRequestsRecyclerView get() = findViewById<RecyclerView>(R.id.searchRequestsRecyclerView)
val View.progressBarSearchRequests get() = findViewById<ProgressBar>(R.id.progressBarSearchRequests)
