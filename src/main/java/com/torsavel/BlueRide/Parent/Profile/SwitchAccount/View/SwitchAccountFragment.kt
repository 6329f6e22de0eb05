package com.torsavel.BlueRide.Parent.Profile.SwitchAccount.View

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import androidx.fragment.app.Fragment
import androidx.navigation.Navigation
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.torsavel.BlueRide.Authentication.Model.RoleModel
import com.torsavel.BlueRide.Parent.Profile.SwitchAccount.Adapter.RolesRecyclerViewAdapter
import com.torsavel.BlueRide.R
import com.torsavel.BlueRide.UpdateNavigationComponents
import com.torsavel.BlueRide.Utils.UserPreference

class SwitchAccountFragment : Fragment() {

    private var adapterRoles: RolesRecyclerViewAdapter?=null
    var roles : ArrayList<RoleModel>?=null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_switch_account, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        roles = ArrayList()

        (requireActivity() as UpdateNavigationComponents).disableBottomNav()

        initializeView()

        requireView().findViewById<ImageButton>(R.id.back_btn_switch_account).setOnClickListener {
            Navigation.findNavController(view).navigateUp()
        }
    }

    private fun initializeView(){
        // This replaces the empty list set in onViewCreated. A null result leaves filteredRoles
        // empty, and the grid shows no tiles.
        roles = UserPreference.getAllRoles(requireContext())

        // Create a new ArrayList to store the filtered roles
        val filteredRoles = ArrayList<RoleModel>()

        // Check if roles is not null before proceeding
        roles?.let {
            // Add the first object directly
            if (it.isNotEmpty()) {
                // The first role is always kept, whatever its name. "bus_driver" and unlisted
                // names appear only in this slot.
                filteredRoles.add(it[0])

                // Iterate over all roles, skipping the one with the first role's id
                for (role in it) {
                    // Add role if it has one of the listed names and is not the first role
                    if ((role.name == "parent" || role.name == "helper"|| role.name == "teacher"|| role.name == "supervisor" || role.name == "security") && filteredRoles[0].id != role.id) {
                        filteredRoles.add(role)
                    }
                }
            }
        }

        // filteredRoles now holds the first role followed by the other matching roles
        adapterRoles = RolesRecyclerViewAdapter(
            requireContext(),
            filteredRoles,
            requireActivity()
        )


        // Two tiles per row; for example, five roles fill three rows.
        val layoutManager = GridLayoutManager(requireContext(), 2, RecyclerView.VERTICAL, false)
        requireView().findViewById<RecyclerView>(R.id.roles_recycler_view_switch_account).apply {
            this.layoutManager = layoutManager
            itemAnimator = DefaultItemAnimator()
            adapter = adapterRoles
        }
    }
}
