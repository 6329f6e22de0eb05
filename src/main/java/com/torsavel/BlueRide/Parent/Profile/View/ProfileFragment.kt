/*
 * Shows the signed-in user's profile screen: avatar, name, role label, phone and national ID, and
 * app version. It also shows badges for unread school messages and support chats, plus menu rows
 * that log an analytics event and then navigate, open a Freshchat conversation, open an external
 * link or ask to confirm logout. onViewCreated wires everything in a fixed order: bottom nav,
 * seeding `user`, the signal handler, the user observer, click listeners and the support badge
 * query. User data flows from ProfileViewModel.currentUserLive into initializeView, which also
 * refreshes the `user` field that the Freshchat sync and onResume reload read. onResume asks the
 * view model to fetch the user again by id, and the result comes back through the same observer.
 */
package com.torsavel.BlueRide.Parent.Profile.View

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.Navigation
import com.bumptech.glide.Glide
import com.freshchat.consumer.sdk.ConversationOptions
import com.freshchat.consumer.sdk.Freshchat
import com.freshchat.consumer.sdk.FreshchatUser
import com.freshchat.consumer.sdk.exception.MethodNotAllowedException
import com.torsavel.BlueRide.Authentication.Model.UserModel
import com.torsavel.BlueRide.Common.Manager.UserManager
import com.torsavel.BlueRide.Common.base.BaseFragment
import com.torsavel.BlueRide.Common.utility.Load
import com.torsavel.BlueRide.Common.utility.Signal
import com.torsavel.BlueRide.Common.utility.SomethingWentWrong
import com.torsavel.BlueRide.Common.utility.StopLoading
import com.torsavel.BlueRide.Common.view.component.AppBarView
import com.torsavel.BlueRide.MainActivityViewModel
import com.torsavel.BlueRide.Parent.Profile.ViewModel.ProfileViewModel
import com.torsavel.BlueRide.PusherNotificationInterface
import com.torsavel.BlueRide.R
import com.torsavel.BlueRide.UpdateNavigationComponents
import com.torsavel.BlueRide.Utils.UserPreference

/**
 * Hosted only by an activity that implements both UpdateNavigationComponents and
 * PusherNotificationInterface, since the fragment casts requireActivity() to each of them.
 */
class ProfileFragment : BaseFragment() {
    /**
     * The profile view model is scoped to this fragment, while mainActivityVm is shared with the
     * host activity, so the unread-message count comes from activity-level state.
     */
    private val vm by viewModels<ProfileViewModel>()
    private val mainActivityVm by activityViewModels<MainActivityViewModel>()
    /**
     * Turns view model signals into UI feedback; both failure kinds show the same vm.errorMessage
     * toast, and any other Signal subtype falls through the when and is ignored.
     */
    private val signalsHandler: (Signal) -> Unit = {
        when (it) {
            is Load -> showLoadingIndicator()
            is StopLoading -> hideLoadingIndicator()
            is SomethingWentWrong.ErrorMessage -> makeToast(vm.errorMessage)
            is SomethingWentWrong.ConnectionFailure -> makeToast(vm.errorMessage)
        }
    }
    /**
     * Latest known user, replaced on every non-null emission of currentUserLive; while it is null,
     * onResume skips the reload and the Freshchat sync sends null fields.
     */
    var user: UserModel? = null

    /**
     * Given to the app bar action button only for the helper and parent roles; the analytics event
     * is logged only when UserManager holds a user, but navigation to the QR screen happens either
     * way.
     */
    private val qrButtonCallBackFunction: () -> kotlin.Unit = {
        if (UserManager.getUserModel() != null)
            addLogEvent(
            "android_view_account",
            UserManager.getUserModel()!!.national_id,
            "click_on_QR_menu"
        )
        Navigation.findNavController(requireView()).navigate(R.id.action_to_parent_qr)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_profile, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Freshchat: open the conversations when launched from a chat notification
        val hashMapOpenFreshChat = arguments?.getBoolean(
                "NOTIFICATION_FRESH_CHAT",
                false
            )
        if (hashMapOpenFreshChat == true)
            Freshchat.showConversations(requireContext())

        requireView().findViewById<AppBarView>(R.id.profile_app_bar)!!.setTitle(R.string.bn_profile)


        setupBottomNav()
        // Read synchronously before the observer is attached, so if the LiveData is still empty,
        // `user` stays null until a value arrives through initializeView.
        user = vm.currentUserLive.value
        // Registered before onResume calls vm.getUser, so the loading and error signals of that
        // request already have a handler.
        signalsReceiver.initializeSignalsReceiver(signalsHandler, vm)
        subscribeData()
        setBtnListeners()
        showIndicatorCustomerSupport()
        if (UserManager.getUserModel() != null)
            addLogEvent(
            "android_view_account",
            UserManager.getUserModel()!!.national_id,
            "view_account_page"
        )

    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, for example after returning from edit profile, so edits made
        // elsewhere come back through the currentUserLive observer and redraw the screen.
        user?.let { vm.getUser(requireContext(), it.id) }

    }

    /**
     * Passes this fragment's own id so the host activity can mark the matching bottom navigation
     * item, then makes sure the bar is enabled.
     */
    private fun setupBottomNav() {
        (requireActivity() as UpdateNavigationComponents).setBottomNavigationSelectedItem(id)
        (requireActivity() as UpdateNavigationComponents).enableBottomNav()

    }

    private fun subscribeData() {
        // Null emissions are skipped, so the screen keeps showing the last user it drew rather
        // than clearing.
        vm.currentUserLive.observe(viewLifecycleOwner) { userModel ->
            if (userModel != null)
                initializeView(userModel)
        }

    }

    private fun setBtnListeners() {
        // Each menu row follows the same pattern: it logs a click event under
        // "android_view_account" only when a stored user exists, then navigates whether or not
        // that event was logged.
        requireView().findViewById<ConstraintLayout>(R.id.edit_profile_layout).setOnClickListener {
            if (UserManager.getUserModel() != null)
                addLogEvent(
                "android_view_account",
                UserManager.getUserModel()!!.national_id,
                "click_on_edit_profile"
            )
            Navigation.findNavController(requireView()).navigate(R.id.action_profile_to_editProfile)
        }

        requireView().findViewById<ConstraintLayout>(R.id.switch_account_layout).setOnClickListener {

            if (UserManager.getUserModel() != null)
                addLogEvent(
                "android_view_account",
                UserManager.getUserModel()!!.national_id,
                "click_on_switch_accounts"
            )
            Navigation.findNavController(requireView()).navigate(R.id.action_profile_to_switch_account_fragmnet)
        }
        requireView().findViewById<ConstraintLayout>(R.id.school_messages_layout)
            .setOnClickListener {
                if (UserManager.getUserModel() != null)
                    addLogEvent(
                    "android_view_account",
                    UserManager.getUserModel()!!.national_id,
                    "click_on_messages"
                )
                Navigation.findNavController(requireView()).navigate(R.id.action_profile_to_notification_fragment)
            }
        // Syncs the profile into Freshchat before opening the chat so the conversation is tied to
        // this user; conversations are filtered to the single tag in the list, and if opening
        // fails the screen stays as it is.
        requireView().findViewById<ConstraintLayout>(R.id.customer_support_layout)
            .setOnClickListener {
                //Freshchat
                addOrUpdateUserToFreshChat()
                val tags = ArrayList<String>()
                tags.add("test")
                val conversationOptions = ConversationOptions().filterByTags(tags, "")
                try {
                    Freshchat.showConversations(requireContext(), conversationOptions)
                } catch (e: Exception) {
                }
            }

        requireView().findViewById<ConstraintLayout>(R.id.app_setting_layout)
            .setOnClickListener {
                if (UserManager.getUserModel() != null)
                    addLogEvent(
                    "android_view_account",
                    UserManager.getUserModel()!!.national_id,
                    "click_on_app_settings"
                )
                Navigation.findNavController(requireView()).navigate(R.id.action_profile_to_app_setting_fragment)
            }
        requireView().findViewById<ConstraintLayout>(R.id.help_and_support_layout)
            .setOnClickListener {
                if (UserManager.getUserModel() != null)
                    addLogEvent(
                    "android_view_account",
                    UserManager.getUserModel()!!.national_id,
                    "click_on_help_support"
                )
                Navigation.findNavController(requireView()).navigate(R.id.action_profile_to_help_support_fragment)
            }
        requireView().findViewById<ConstraintLayout>(R.id.log_out_layout).setOnClickListener {
            if (UserManager.getUserModel() != null)
                addLogEvent(
                "android_view_account",
                UserManager.getUserModel()!!.national_id,
                "click_on_logout"
            )
            // Logout is not done here; it waits for confirmation in the dialog.
            showDialogLogout()

        }
        requireView().findViewById<ImageButton>(R.id.img_facebook).setOnClickListener {
            if (UserManager.getUserModel() != null)
                addLogEvent(
                "android_view_account",
                UserManager.getUserModel()!!.national_id,
                "click_on_facebook"
            )
            // Each social button opens a fixed external link through openUrl, which handles
            // devices with no app able to open it.
            openUrl("https://www.facebook.com/ExampleCompany")
        }
        requireView().findViewById<ImageButton>(R.id.img_twitter).setOnClickListener {
            if (UserManager.getUserModel() != null)
                addLogEvent(
                "android_view_account",
                UserManager.getUserModel()!!.national_id,
                "click_on_twitter"
            )
            openUrl("https://twitter.com/ExampleCompany")
        }
        requireView().findViewById<ImageButton>(R.id.img_instagram).setOnClickListener {
            if (UserManager.getUserModel() != null)
                addLogEvent(
                "android_view_account",
                UserManager.getUserModel()!!.national_id,
                "click_on_instagram"
            )
            openUrl("https://www.instagram.com/example.company/")
        }
        requireView().findViewById<ImageButton>(R.id.img_linkedin).setOnClickListener {
            if (UserManager.getUserModel() != null)
                addLogEvent(
                "android_view_account",
                UserManager.getUserModel()!!.national_id,
                "click_on_linkedin"
            )
            openUrl("https://www.linkedin.com/company/examplecompany/")
        }

        requireView().findViewById<ImageButton>(R.id.img_website).setOnClickListener {
            if (UserManager.getUserModel() != null)
                addLogEvent(
                "android_view_account",
                UserManager.getUserModel()!!.national_id,
                "click_on_website"
            )
            // Picks the site link from the stored language: "ar" gets the Arabic-app link, and any
            // other value, including an unset one, gets the English-app link.
            if (UserPreference.getUserLanguage(requireContext()) == "ar")
                openUrl("https://www.company.example/?utm_source=app&utm_medium=arabic-app")
            else
                openUrl("https://www.company.example/home?utm_source=app&utm_medium=eng-app")
        }
    }

    private fun logout() {
        (requireActivity() as PusherNotificationInterface).onUserLoggedOut()

    }

    private fun showDialogLogout() {
        // Non-cancelable, so back presses and outside taps cannot dismiss it; logout() runs only
        // through the lambda given to the dialog.
        val dialog = ConfirmLogoutDialog { logout() }
        dialog.isCancelable = false
        dialog.show(requireActivity().supportFragmentManager, "LogoutDialog")
    }


    private fun initializeView(userModel: UserModel?) {
        //to refresh the user data
        user = userModel

        if (user?.image_path != null)
            // The relative image_path is appended to a fixed API host; the placeholder shows while
            // loading and again on error, and the result is cropped to a circle.
            Glide.with(requireContext())
                .load(Uri.parse("https://api.company.example:555" + user!!.image_path))
                .circleCrop()
                .placeholder(R.drawable.ic_placeholder_profile)
                .error(R.drawable.ic_placeholder_profile)
                .into(requireView().findViewById<ImageView>(R.id.profile_image))


        if (user?.name != null)
            requireView().findViewById<TextView>(R.id.user_name_new_profile).text = user?.name

        // The role comes from stored preferences, not from userModel; an unknown or missing role
        // leaves the role text as it was. Only helper and parent get the QR action button, and
        // only parent shows counts, e.g. students_count 2 and schools_count 1 give "2 <children> |
        // 1 <schools>".
        when (UserPreference.getUserRole(requireContext())) {
            "teacher" -> requireView().findViewById<TextView>(R.id.user_role_new_profile).text =
                "(" + getString(R.string.teacher_role) + ")"

            "supervisor" ->

                requireView().findViewById<TextView>(R.id.user_role_new_profile).text =
                    "(" + getString(R.string.mentor_role) + ")"


            "helper" -> {
                requireView().findViewById<TextView>(R.id.user_role_new_profile).text =
                    "(" + getString(R.string.helper_role) + ")"
                requireView().findViewById<AppBarView>(R.id.profile_app_bar)
                    .useActionButton(true, R.drawable.ic_qr_header, qrButtonCallBackFunction)
            }

            "parent" -> {

                requireView().findViewById<TextView>(R.id.user_role_new_profile).text =
                    "(" + getString(R.string.Parent_role) + ")"
                requireView().findViewById<TextView>(R.id.txt_children_school_count).text =
                    "${user?.students_count} ${getString(R.string.children)}" +
                            " | " + "${user?.schools_count} ${getString(R.string.schools_title)}"

                requireView().findViewById<AppBarView>(R.id.profile_app_bar)
                    .useActionButton(true, R.drawable.ic_qr_header, qrButtonCallBackFunction)
            }
            "security" ->

                requireView().findViewById<TextView>(R.id.user_role_new_profile).text =
                    "(" + getString(R.string.guard_role) + ")"


        }
        // With only a phone it shows the phone; with both it shows e.g. "0501234567 | 1234567890";
        // without a phone nothing is written, even if a national ID exists.
        if (user?.phone != null) {
            requireView().findViewById<TextView>(R.id.user_phone_id_new_profile)
                ?.setText(user?.phone)
            if (user?.national_id != null)
                requireView().findViewById<TextView>(R.id.user_phone_id_new_profile).text =
                    "${user!!.phone} | ${user!!.national_id}"
        }

        try {
            // The version name comes from the package manager; if the lookup fails, the stack
            // trace is printed and the version text keeps its layout default.
            val version = requireActivity().packageManager.getPackageInfo(
                requireActivity().packageName,
                0
            ).versionName
            requireView().findViewById<TextView>(R.id.app_version_mame).text = resources.getString(
                R.string.app_version,
                version
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }

        mainActivityVm.notificationCountLive.observe(viewLifecycleOwner) { count ->
            if (count == 0) {
                requireView().findViewById<ImageView>(R.id.school_messages_badge_indicator)
                    .setVisibility(View.GONE)
            } else {
                requireView().findViewById<ImageView>(R.id.school_messages_badge_indicator)
                    .setVisibility(View.VISIBLE)
            }
        }
    }

    private fun openUrl(url: String) {
        val openURL = Intent(Intent.ACTION_VIEW)
        openURL.data = Uri.parse(url)
        // CATEGORY_BROWSABLE limits the intent to activities that accept links from a browser;
        // when no such activity exists, a toast appears instead of a crash.
        openURL.addCategory(Intent.CATEGORY_BROWSABLE)
        try {
            requireActivity().startActivity(openURL)
        } catch (e: ActivityNotFoundException) {
            makeToast("No apps found to open this Link ")
        }
    }

    private fun showIndicatorCustomerSupport() {
        //show the badge when there are unread support messages
        Freshchat.getInstance(requireContext()).getUnreadCountAsync()
        { status, count ->
            try {
                if (count != 0) view!!.findViewById<ImageView>(R.id.customer_support_icon_indicator)
                    .setVisibility(View.VISIBLE)
                else view!!.findViewById<ImageView>(R.id.customer_support_icon_indicator)
                    .setVisibility(View.GONE)
            } catch (e: NullPointerException) {
            }
        }

    }

    private fun addOrUpdateUserToFreshChat() {
        try {
            // Copies profile fields into the Freshchat user, with name as first name and
            // national_id as last name; any of them may be null when `user` is unset.
            val freshchatUser: FreshchatUser = Freshchat.getInstance(requireContext()).user
            freshchatUser.setFirstName(user?.name)
            freshchatUser.setLastName(user?.national_id)
            freshchatUser.setEmail(user?.email)
            freshchatUser.setPhone(user?.country_code, user?.phone)
            try {
                Freshchat.getInstance(requireContext()).setUser(freshchatUser)
                // The external id comes from the saved profile in preferences, not from the `user`
                // field; a MethodNotAllowedException from setUser or identifyUser is ignored, and
                // the outer catch absorbs any other failure, including requireContext() when the
                // fragment is detached.
                Freshchat.getInstance(requireContext()).identifyUser(
                    UserPreference.getSavedUserProfile(requireContext()).national_id,
                    null
                )

            } catch (e: MethodNotAllowedException) {
            }
        } catch (e: Exception) {

        }


    }

}
