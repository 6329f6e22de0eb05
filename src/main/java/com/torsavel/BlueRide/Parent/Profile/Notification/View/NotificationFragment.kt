/*
 * Shows the parent's list of school messages and opens a detail screen when one is tapped.
 * onViewCreated wires things up in a fixed order: it hooks the signal handler to the
 * activity-scoped NotificationsVM, sets up the app bar, observes the notifications LiveData,
 * builds the RecyclerView adapter and then asks the view model to fetch the list. Each list the
 * view model publishes flows into initializeView, which either hands it to the adapter or shows
 * the empty-state text. Loading and error signals from the view model become a loading indicator
 * or a toast.
 */
package com.torsavel.BlueRide.Parent.Profile.Notification.View

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.activityViewModels
import androidx.navigation.Navigation
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.torsavel.BlueRide.Common.base.BaseFragment
import com.torsavel.BlueRide.Common.utility.Load
import com.torsavel.BlueRide.Common.utility.Signal
import com.torsavel.BlueRide.Common.utility.SomethingWentWrong
import com.torsavel.BlueRide.Common.utility.StopLoading
import com.torsavel.BlueRide.Common.view.component.AppBarView
import com.torsavel.BlueRide.Parent.Profile.Notification.Adapter.NotificationsRecyclerViewAdapter
import com.torsavel.BlueRide.Parent.Profile.Notification.Model.NotificationModel
import com.torsavel.BlueRide.Parent.Profile.Notification.ViewModel.NotificationsVM
import com.torsavel.BlueRide.R
import com.torsavel.BlueRide.UpdateNavigationComponents
import com.torsavel.BlueRide.Utils.UserPreference
import com.torsavel.BlueRide.Utils.Utils

/**
 * Acts as the adapter's EventListener, so taps on a row arrive in onEvent.
 */
class NotificationFragment : BaseFragment(), NotificationsRecyclerViewAdapter.EventListener {

    private var adapterNotification: NotificationsRecyclerViewAdapter? = null
    /**
     * Holds the last list delivered by the view model; the adapter is created with this same
     * reference while it is still the initial empty list.
     */
    private var notifications: ArrayList<NotificationModel> = ArrayList()
    /**
     * Scoped to the activity, so the fetched list and the error fields outlive this fragment, and
     * a list from an earlier visit is delivered again as soon as it is re-observed.
     */
    private val vm: NotificationsVM by activityViewModels()

    /**
     * Maps view-model signals to UI; both failure kinds read errorMessage, which the view model
     * fills in before it enqueues the signal.
     */
    private val signalsHandler: (Signal) -> Unit = {
        when (it) {
            is Load ->
                showLoadingIndicator()
            is StopLoading ->
                hideLoadingIndicator()
            is SomethingWentWrong.ErrorMessage ->
                errorHandle(vm.errorCode, vm.errorMessage)
            is SomethingWentWrong.ConnectionFailure ->
                errorHandle(vm.errorCode, vm.errorMessage)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_notification, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (requireActivity() as UpdateNavigationComponents).disableBottomNav()

        signalsReceiver.initializeSignalsReceiver(signalsHandler, vm)

        initAppBar()

        // The observer only fires once the view lifecycle reaches STARTED, after onViewCreated
        // returns, so the adapter built by initRecyclerView below already exists when
        // initializeView runs.
        subscribeData()

        initRecyclerView()

        appLanguage()

        vm.getAllNotifications(requireContext())
    }

    private fun subscribeData() {

        vm.notificationsListLive.observe(viewLifecycleOwner) {
            notifications = it
            initializeView()
        }
    }

    /**
     * The app bar's back button pops this screen off the navigation stack.
     */
    private val backButtonCallBackFunction: () -> Unit = {
        Navigation.findNavController(requireView()).navigateUp()
    }

    private fun initAppBar() {
        view!!.findViewById<AppBarView>(R.id.app_bar_notification).setTitle(R.string.school_messages)
        view!!.findViewById<AppBarView>(R.id.app_bar_notification).useBackButton(true, backButtonCallBackFunction)
    }

    private fun initRecyclerView() {
        adapterNotification = NotificationsRecyclerViewAdapter(requireContext(), notifications, this)
        val notificationsLayoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        val recyclerView = view!!.findViewById<RecyclerView>(R.id.notifications_recycler_view_notifications)
        recyclerView.layoutManager = notificationsLayoutManager
        recyclerView.itemAnimator = DefaultItemAnimator()
        recyclerView.adapter = adapterNotification
    }

    private fun appLanguage() {
        val language = UserPreference.getUserLanguage(requireContext())
        Utils.appLanguageAndScreenZoom(requireActivity().baseContext, language)
    }

    /**
     * Only the message reaches the user as a toast; the code is not used here.
     */
    private fun errorHandle(errorCode: Int, errorMessage: String) {
        makeToast(errorMessage)
    }

    private fun initializeView() {
        // An empty list hides the RecyclerView and shows the no-messages text in its place.
        if (notifications.isEmpty()) {
            view!!.findViewById<RecyclerView>(R.id.notifications_recycler_view_notifications).visibility = View.GONE
            view!!.findViewById<TextView>(R.id.no_notifications_tv).visibility = View.VISIBLE
        } else {
            view!!.findViewById<RecyclerView>(R.id.notifications_recycler_view_notifications).visibility = View.VISIBLE
            // Relies on initRecyclerView having run first, since the adapter is only created
            // there.
            adapterNotification!!.addAll(notifications)
            view!!.findViewById<TextView>(R.id.no_notifications_tv).visibility = View.GONE
        }
    }

    override fun onEvent(notificationItem: NotificationModel) {
        val bundle = Bundle()
        // The tapped item is passed whole as a Serializable under the key "message", so the
        // details screen reads it back by that key.
        bundle.putSerializable("message", notificationItem)
        navigateToNotificationsDetails(bundle)
    }

    private fun navigateToNotificationsDetails(args: Bundle) {
        // Follows the navigation action to the details destination, carrying the bundle built in
        // onEvent.
        Navigation.findNavController(requireView()).navigate(R.id.action_to_notification_details, args)
    }
}
