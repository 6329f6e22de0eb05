/*
 * Shows one notification-sound switch and sends its state back through ProfileViewModel. When the
 * view is created, it registers signalsHandler with the view model, requests the current settings
 * and observes notificationSettingsLive to set the switch. The view model then reports loading,
 * errors and success as Signal values. Save only calls setSettings when isThereChange is true; the
 * success signal shows a toast and pops the screen. Bottom navigation is disabled when the view is
 * created.
 */
package com.torsavel.BlueRide.Parent.Profile.View

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.SwitchCompat
import androidx.fragment.app.viewModels
import androidx.navigation.Navigation

import com.torsavel.BlueRide.Common.base.BaseFragment
import com.torsavel.BlueRide.Common.utility.Load
import com.torsavel.BlueRide.Common.utility.Navigate
import com.torsavel.BlueRide.Common.utility.Signal
import com.torsavel.BlueRide.Common.utility.SomethingWentWrong
import com.torsavel.BlueRide.Common.utility.StopLoading
import com.torsavel.BlueRide.Common.view.component.AppBarView
import com.torsavel.BlueRide.Parent.Profile.Model.SettingObject
import com.torsavel.BlueRide.Parent.Profile.ViewModel.ProfileViewModel
import com.torsavel.BlueRide.R
import com.torsavel.BlueRide.UpdateNavigationComponents

class NotificationsEditsFragment : BaseFragment() {

    /**
     * Flipped on every tap of the switch rather than set, so it records whether the number of taps
     * is odd.
     */
    private var isThereChange = false
    /**
     * Sent under the notification_settings key; settingObject is appended to it on each save that
     * has a change.
     */
    private var settingObjects = ArrayList<SettingObject>()
    /**
     * One instance is reused for every save; its is_enabled and name fields are rewritten just
     * before each send.
     */
    private var settingObject = SettingObject()

    private val vm: ProfileViewModel by viewModels()

    /**
     * Both error kinds show vm.errorMessage, so the view model has to fill that field before
     * emitting either signal.
     */
    private val signalsHandler: (Signal) -> Unit = { signal ->
        when(signal){
            is Load ->{
                showLoadingIndicator()
            }
            is StopLoading ->{
                hideLoadingIndicator()
            }
            is Navigate.ToAppSettingsFromNotifications ->{
                navigate()
            }
            is SomethingWentWrong.ErrorMessage -> {
                makeToast(vm.errorMessage)
            }
            is SomethingWentWrong.ConnectionFailure ->{
                makeToast(vm.errorMessage)
            }
        }
    }

    private val backButtonCallBackFunction:()->Unit = {
        Navigation.findNavController(requireView()).navigateUp()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_notifications_edits, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        signalsReceiver.initializeSignalsReceiver(signalsHandler, vm)

        initAppBar()
        // The result does not come back here; it arrives through notificationSettingsLive, which
        // subscribeData observes.
        vm.getSettings(requireContext())
        (requireActivity() as UpdateNavigationComponents).disableBottomNav()

        btnListeners()
        subscribeData()
    }

    private fun initAppBar(){
        requireView().findViewById<AppBarView>(R.id.app_bar_notification_edit)
            .setTitleString( getString(R.string.notification_edits_title_sb) )

        requireView().findViewById<AppBarView>(R.id.app_bar_notification_edit)
            .useBackButton(true, backButtonCallBackFunction)
    }

    /**
     * Runs on the success signal: confirms with a toast, then pops this screen off the back stack.
     */
    private fun navigate(){
        makeToast( getString(R.string.success_update) )
        Navigation.findNavController(requireView()).navigateUp()
    }

    private fun subscribeData(){
        // Tied to viewLifecycleOwner, so the observer is removed when the view is destroyed rather
        // than when the fragment is.
        vm.notificationSettingsLive.observe(viewLifecycleOwner) {
            initSwitch(it)
        }
    }

    /**
     * Only a value of 1 checks the switch; 0 or any other value leaves it off.
     */
    private fun initSwitch(it : Int){
        requireView().findViewById<SwitchCompat>(R.id.switch_btn_notification_sounds).isChecked = (it == 1)
    }

    private fun btnListeners(){
        requireView().findViewById<AppCompatButton>(R.id.save_btn_notification_edis)
            .setOnClickListener{
                if (isThereChange){
                    // The switch is read at save time, so a checked switch sends is_enabled 1 and
                    // an unchecked one sends 0.
                    if (requireView().findViewById<SwitchCompat>(R.id.switch_btn_notification_sounds).isChecked) {
                        settingObject.is_enabled = 1
                    } else {
                        settingObject.is_enabled = 0
                    }
                    // This is the only setting name this screen sends.
                    settingObject.name = "new_pickup_request"

                    settingObjects.add(settingObject)

                    // The request body maps the key notification_settings to the list of setting
                    // objects.
                    val data = HashMap<String, ArrayList<SettingObject>> ()
                    data.put("notification_settings", settingObjects)

                    vm.setSettings(requireContext(), data)
                }else{
                    makeToast(getString(R.string.no_updates))
                }
            }

        requireView().findViewById<SwitchCompat>(R.id.switch_btn_notification_sounds)
            .setOnClickListener{
                // Example: tapping on and then off leaves isThereChange false, so Save shows the
                // no-updates toast even though the switch was touched.
                isThereChange = !isThereChange
            }
    }
}
