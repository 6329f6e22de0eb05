package com.torsavel.BlueRide.Parent.Students.View

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.torsavel.BlueRide.Parent.Home.Model.SchoolModel
import com.torsavel.BlueRide.Parent.Students.Adapter.BottomSheetSchoolsAdapter
import com.torsavel.BlueRide.R
import com.torsavel.BlueRide.UpdateNavigationComponents

class ChooseSchoolBottomSheet(private val clickAction: ((index: Int, schoolID: String, schoolModel: SchoolModel?) -> Unit)? = null): BottomSheetDialogFragment() {

    // a dialog the system shows again after a restart has lost what it was shown with: close it
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) dismiss()
    }

    /** ------------------------------------------------------------------------------------------------
     * Section: Properties.
     * **/

    // Schools List.
    var schools: ArrayList<SchoolModel>? = null

    // Adapter.
    var adapter: BottomSheetSchoolsAdapter? = null

    /** ------------------------------------------------------------------------------------------------
     * Section: On Create View.
     * **/

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_choose_school_bottom_sheet, container, false)
    }

    /** ------------------------------------------------------------------------------------------------
     * Section: On View Created.
     * **/

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Get Fragment Data.
        if (arguments != null) {
            // Get Schools.
            schools = requireArguments().getSerializable("schools") as ArrayList<SchoolModel>?
        }

        // Disable The Bottom Navigation.
        (requireActivity() as UpdateNavigationComponents).disableBottomNav()

        // Initialize The View.
        initView()

        // Initialize The Buttons Listeners.
        btnListeners()
    }

    /** ------------------------------------------------------------------------------------------------
     * Section: Buttons Listeners Initializer.
     * **/

    // Buttons Listeners Initializer Function.
    private fun btnListeners() {
        // Add New School Button.
        requireView().findViewById<TextView>(R.id.add_new_school).setOnClickListener {
            // Dismiss The View.
            dismiss()

            // Trigger Click Action With Action Add.
            clickAction?.invoke(-1, "", null)
        }
    }

    /** ------------------------------------------------------------------------------------------------
     * Section: Get Data.
     * **/

    // Data Initializer.
    private fun initView() {
        // Create Adapter.
        adapter = if (schools.isNullOrEmpty()) BottomSheetSchoolsAdapter(requireContext(), requireView(), ArrayList()) {  position, action, item ->
            // Dismiss The View.
            dismiss()

            // Trigger Click Action.
            clickAction?.invoke(position, action, item)
        }
        else BottomSheetSchoolsAdapter(requireContext(), requireView(), schools!!) {  position, action, item ->
            // Dismiss The View.
            dismiss()

            // Trigger Click Action.
            clickAction?.invoke(position, action, item)
        }

        // Set Adapter To The RecyclerView.
        requireView().findViewById<RecyclerView>(R.id.schools_rv).layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        requireView().findViewById<RecyclerView>(R.id.schools_rv).itemAnimator = DefaultItemAnimator()
        requireView().findViewById<RecyclerView>(R.id.schools_rv).adapter = adapter
    }

}
