/*
 * Shows the helpers tied to the saved user's account and routes taps to helper screens. When the
 * view is created it registers the signal handler and updates the bottom navigation. It then wires
 * both add buttons, asks the view model for helpers by the saved profile id and observes the live
 * list. Each list emission rebuilds the visibility of the empty state, list and add button, and
 * builds a new adapter. Row taps come back through getitem, which looks up the tapped helper in
 * the same list by position.
 */
package com.torsavel.BlueRide.Parent.Helper.View

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.navigation.Navigation
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.torsavel.BlueRide.R
import com.torsavel.BlueRide.Authentication.Model.UserModel
import com.torsavel.BlueRide.Common.Manager.UserManager
import com.torsavel.BlueRide.Common.base.BaseFragment
import com.torsavel.BlueRide.Common.utility.Load
import com.torsavel.BlueRide.Common.utility.Signal
import com.torsavel.BlueRide.Common.utility.SomethingWentWrong
import com.torsavel.BlueRide.Common.utility.StopLoading
import com.torsavel.BlueRide.Common.view.component.AppBarView
import com.torsavel.BlueRide.Parent.Helper.Adapter.HelpersRecyclerViewAdapter
import com.torsavel.BlueRide.Parent.Helper.ViewModel.ChooseHelperVM
import com.torsavel.BlueRide.UpdateNavigationComponents
import com.torsavel.BlueRide.Utils.UserPreference

class ChooseHelperFragment : BaseFragment(), HelpersRecyclerViewAdapter.EventListener {

    private val vm: ChooseHelperVM by viewModels()

    /**
     * Both failure signals read errorCode and errorMessage from the view model, not from the
     * signal itself. Any other Signal subtype falls through the when with no action.
     */
    private val signalsHandler: (Signal) -> Unit = { signal ->
        when (signal) {
            is Load -> {
                showLoadingIndicator()
            }

            is StopLoading -> {
                hideLoadingIndicator()
            }
            is SomethingWentWrong.ErrorMessage -> {
                errorHandle(vm.errorCode, vm.errorMessage)
            }
            is SomethingWentWrong.ConnectionFailure -> {
                errorHandle(vm.errorCode, vm.errorMessage)
            }


        }

    }

    private var helperAdapter: HelpersRecyclerViewAdapter? = null
    /**
     * The observer replaces this whole list, and the adapter is built from the same reference.
     * That is why getitem can look up a position in it and get the row the user tapped.
     */
    private var helpers: java.util.ArrayList<UserModel> = ArrayList()
    private var myhelper: UserModel = UserModel()

    /**
     * errorCode is accepted but unused; only the message is shown as a toast.
     */
    private fun errorHandle(errorCode: Int, errorMessage: String?) {
        makeToast(errorMessage)
    }


    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_choose_helper, container, false)
    }

    override fun onViewCreated(
            view: View,
            savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // The handler is registered before getAllHelpers starts the request, so signals sent while
        // that request runs reach this fragment.
        signalsReceiver.initializeSignalsReceiver(signalsHandler, vm)
        //finds
        val appBar = requireView().findViewById<AppBarView>(R.id.app_bar_choose_helper)

        //setup
        appBar.setTitle(R.string.choose_helper)

        setupBottomNavigation()


        setBtnListeners()

        getAllHelpers()

        subscribeData()
        UserManager.getUserModel()?.let {
            addLogEvent("android_view_parent_assistants", it.national_id, "view_assistant_page")
        }

    }


    private fun setupBottomNavigation() {
        requireActivity().let {
            val bottomNavigationController = (it as UpdateNavigationComponents)
            // The cast throws ClassCastException if the host activity does not implement
            // UpdateNavigationComponents. The value passed is this fragment's own id.
            bottomNavigationController.setBottomNavigationSelectedItem(id)
            bottomNavigationController.enableBottomNav()
        }
    }


    private fun subscribeData() {

        // A null emission keeps the previous list but still calls initializeView, so the screen is
        // redrawn from the old data. An empty list switches to the empty state.
        vm.helpersModelLive.observe(viewLifecycleOwner) { data ->
            if (data != null) {
                this.helpers = data
            }

            initializeView()
        }
    }

    private fun setBtnListeners() {
        // ADD HELPER CLICK
        requireView().findViewById<AppCompatButton>(R.id.add_helper_btn_choose_helper)
            .setOnClickListener {
                UserManager.getUserModel()?.let {
                    addLogEvent("android_view_parent_assistants", it.national_id, "add_assistant")
                }

                Navigation.findNavController(requireView())
                    .navigate(R.id.action_chooseHelper_to_add_helper)
            }

        // CLICK ON BTN FROM EMPTY ROOT
        requireView().findViewById<AppCompatButton>(R.id.add_helper_btn_helpers_empty)
            .setOnClickListener {
                Navigation.findNavController(requireView())
                    .navigate(R.id.action_chooseHelper_to_add_helper)
            }
    }

    private fun initializeView() {
        // In the empty state the top add button is hidden because the empty layout has its own add
        // button with the same destination.
        if (helpers.isEmpty()) {
            // EMPTY ROOT
            requireView().findViewById<ConstraintLayout>(R.id.helpers_empty_root).visibility = View.VISIBLE

            requireView().findViewById<RecyclerView>(R.id.helpers_rv_choose_helper).visibility = View.GONE
            requireView().findViewById<AppCompatButton>(R.id.add_helper_btn_choose_helper)
                .visibility = View.GONE
        } else {

            requireView().findViewById<AppCompatButton>(R.id.add_helper_btn_choose_helper)
                .visibility = View.VISIBLE
            // EMPTY ROOT
            requireView().findViewById<ConstraintLayout>(R.id.helpers_empty_root).visibility = View.GONE

            requireView().findViewById<RecyclerView>(R.id.helpers_rv_choose_helper).visibility = View.VISIBLE

            // FINDS
            val helpersRecView = requireView().findViewById<RecyclerView>(R.id.helpers_rv_choose_helper)
            val appBar = requireView().findViewById<AppBarView>(R.id.app_bar_choose_helper)
            appBar.visibility = View.VISIBLE

            // Every non-empty emission creates a new adapter and layout manager, replacing the old
            // ones. For example, a second emission of 3 helpers discards the adapter built for the
            // first emission.
            helperAdapter = HelpersRecyclerViewAdapter(helpers, this)

            // SETUP
            with(helpersRecView) {
                layoutManager =
                    LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
                itemAnimator = DefaultItemAnimator()
                adapter = helperAdapter
            }
        }
    }

    private fun getAllHelpers() {
        val user = UserPreference.getSavedUserProfile(requireContext())

        // With no saved profile, no request is made, so the observer gets nothing from this call
        // and the screen keeps its layout defaults.
        user?.let {
            vm.getAllHelpers(requireContext(), it.id)
        }
    }


    override fun getitem(position: Int) {
        UserManager.getUserModel()?.let {
            addLogEvent("android_view_parent_assistants", it.national_id, "click_on_assistant")
        }

        // The position must be in range of helpers at tap time; an index equal to helpers.size
        // throws. The helper is also kept in myhelper.
        myhelper = helpers[position]

        val helperProfileBundle = Bundle().apply {
            // The helper profile destination must read the object under this same key.
            putSerializable("helper_object", myhelper)
        }

        Navigation.findNavController(requireView())
            .navigate(R.id.action_to_helper_profile, helperProfileBundle)

    }

    /**
     * This adapter callback is left empty, so item-count changes do not affect this screen.
     */
    override fun onEvent(newItemCount: Int) {}


}
