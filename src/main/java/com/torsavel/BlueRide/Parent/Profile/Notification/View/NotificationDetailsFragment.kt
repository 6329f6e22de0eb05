/*
 * Shows the details of one notification. It reads a notification id and a serialized model from
 * the fragment arguments, requests the message by id when the id is nonzero, and puts the passed
 * model into the shared view model. It observes the view model's live notification and renders
 * again whenever a non-null value arrives. Each render fills a WebView with HTML content, loads
 * the school image and name, sets the date and title, and fills a two-column list. Rendering also
 * marks the message as read through the view model, at most once per fragment instance.
 */
package com.torsavel.BlueRide.Parent.Profile.Notification.View

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.navigation.Navigation
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.torsavel.BlueRide.Common.base.BaseFragment
import com.torsavel.BlueRide.Common.utility.Load
import com.torsavel.BlueRide.Common.utility.Navigate
import com.torsavel.BlueRide.Common.utility.Signal
import com.torsavel.BlueRide.Common.utility.SomethingWentWrong
import com.torsavel.BlueRide.Common.utility.StopLoading
import com.torsavel.BlueRide.Common.view.component.AppBarView
import com.torsavel.BlueRide.Parent.Profile.Notification.Adapter.NotificationsDetailsRecyclerViewAdapter
import com.torsavel.BlueRide.Parent.Profile.Notification.Model.NotificationModel
import com.torsavel.BlueRide.Parent.Profile.Notification.ViewModel.NotificationsVM
import com.torsavel.BlueRide.R
import com.torsavel.BlueRide.UpdateNavigationComponents
import com.torsavel.BlueRide.Utils.UserPreference
import com.torsavel.BlueRide.Utils.Utils

class NotificationDetailsFragment : BaseFragment() {

    /**
     * Scoped to the activity, so this instance and its notification state are shared with other
     * fragments of the same activity.
     */
    private val vm: NotificationsVM by activityViewModels()
    /**
     * Zero means no id was supplied, and the fetch by id is skipped.
     */
    private var notificationId: Int = 0
    private var message: NotificationModel? = null
    private var adapterNotifications: NotificationsDetailsRecyclerViewAdapter? = null
    /**
     * Guards the read call, because initView runs once directly from onViewCreated and again each
     * time the observer sees a non-null model.
     */
    private var isCallForRead: Boolean = false


    /**
     * Both error cases go to errorHandle, using the error values held by the view model when the
     * signal arrives.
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
                errorHandle(errorCode = vm.errorCode, errorMessage = vm.errorMessage)
            }

            is SomethingWentWrong.ConnectionFailure -> {
                errorHandle(errorCode = vm.errorCode, errorMessage = vm.errorMessage)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        return inflater.inflate(R.layout.fragment_notification_details, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        Utils.appLanguageAndScreenZoom(requireContext(), UserPreference.getUserLanguage(requireContext()))
        // The handler is registered before getMessage is called below.
        signalsReceiver.initializeSignalsReceiver(signalsHandler, vm)

        (requireActivity() as UpdateNavigationComponents).disableBottomNav()

        initAppBar()

        if(arguments != null){
            // getInt returns 0 when the key is absent, which matches the skip check that follows.
            notificationId = requireArguments().getInt("notification_id")
            if(notificationId != 0){
                vm.getMessage(requireContext(),notificationId)
            }
            // A missing entry gives null, but a value of another type makes this cast throw
            // ClassCastException.
            message = requireArguments().getSerializable("message") as NotificationModel?
            vm.notificationModel.value = message
        }
        // Renders the argument model right away, before any fetched value reaches the observer.
        initView()
        subscribeData()
        appLanguage()

    }

    private fun errorHandle(errorCode: Int, errorMessage: String?) {
        makeToast(errorMessage)
    }

    private fun subscribeData(){
        // The observer is tied to the view lifecycle, so it stops when the view is destroyed. A
        // null update clears message but leaves the current screen as it was.
        vm.notificationModelLive.observe(viewLifecycleOwner){
            message = it
            if(it != null){
                initView()
            }
        }
    }

    private val backButtonCallBackFunction: () -> Unit = {

        Navigation.findNavController(requireView()).navigateUp()
    }

    private fun initAppBar(){
        requireView().findViewById<AppBarView>(R.id.app_bar_notification_details).setTitle(R.string.school_messages)
        requireView().findViewById<AppBarView>(R.id.app_bar_notification_details).useBackButton(true, backButtonCallBackFunction)
    }


    private fun appLanguage(){
        Utils.appLanguageAndScreenZoom(requireActivity(), UserPreference.getUserLanguage(requireContext()))
    }

    private fun initView(){

        // With no model, nothing is rendered and no read call is made.
        if(message != null){

            callApiForUserReadMessages()

            // Zoom and its controls are turned off so the HTML body keeps the layout width.
            requireView().findViewById<WebView>(R.id.notification_body_notification_details).settings.setSupportZoom(false)
            requireView().findViewById<WebView>(R.id.notification_body_notification_details).settings.setDisplayZoomControls(false)
            requireView().findViewById<WebView>(R.id.notification_body_notification_details).isHorizontalScrollBarEnabled = false

            if(message?.content != null){
                // The content is loaded as UTF-8 HTML with a null base URL.
                requireView().findViewById<WebView>(R.id.notification_body_notification_details).loadDataWithBaseURL(null, message!!.content, "text/html", "utf-8", null)
            }

            message?.school?.let {
                // image_path is appended to a fixed host. The school placeholder shows while the
                // image loads and if loading fails.
                if (it.image_path != null){
                    Glide.with(requireContext())
                        .load("https://school-transport.example:555${it.image_path}")
                        .error(R.drawable.ic_placeholder_school)
                        .placeholder(R.drawable.ic_placeholder_school)
                        .circleCrop()
                        .into(requireView().findViewById<ImageView>(R.id.school_img_notification_details))
                }

                if (it.name != null){
                    requireView().findViewById<TextView>(R.id.school_name_notification_details).text = it.name
                }
            }

            message?.createdAt?.let {
                requireView().findViewById<TextView>(R.id.notification_time_date_notification_details).text = it
            }

            message?.title?.let {
                requireView().findViewById<TextView>(R.id.notification_title).text = it
            }

            // Each render builds a new adapter that holds only this message, and it replaces any
            // adapter set before.
            adapterNotifications = NotificationsDetailsRecyclerViewAdapter(requireContext())
            adapterNotifications!!.add(message!!)

            // Lays the list out in two columns.
            val gridLayoutManager = GridLayoutManager(requireContext(), 2)

            requireView().findViewById<RecyclerView>(R.id.rv_notification_details).layoutManager = gridLayoutManager
            requireView().findViewById<RecyclerView>(R.id.rv_notification_details).adapter = adapterNotifications
        }

    }


    private fun callApiForUserReadMessages(){

        // The read call goes out only when pivot.isRead is exactly 0. A null pivot, a null isRead,
        // or a value such as 1 returns early.
        val notification: NotificationModel = message ?: return
        if (notification.pivot == null) return
        if (notification.pivot.isRead == null || notification.pivot.isRead != 0) return
        if (isCallForRead) return

        vm.userReadMessage(requireContext(), notification.id)
        // The flag is set whatever the outcome of the call, so a failed read is not retried while
        // this fragment instance lives.
        isCallForRead = true
    }

}
