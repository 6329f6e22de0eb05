/*
 * Shows a dialog that looks up an existing app user by phone number, with the selected country
 * code, or by national ID, and hands the lookup to a view model scoped to the host activity.
 * Results come back as signals through signalsHandler. Each signal shows or hides loading, toasts
 * a connection error, or opens the next dialog. Editing either field clears the other. Continue is
 * enabled only while the field just edited is non-empty.
 */
package com.torsavel.BlueRide.Parent.Assistant.View.FlowAddingAssistantAnAppUser

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import com.torsavel.BlueRide.Common.base.BaseDialogFragment
import com.torsavel.BlueRide.Common.utility.Load
import com.torsavel.BlueRide.Common.utility.Navigate
import com.torsavel.BlueRide.Common.utility.Signal
import com.torsavel.BlueRide.Common.utility.SomethingWentWrong
import com.torsavel.BlueRide.Common.utility.StopLoading
import com.torsavel.BlueRide.Parent.Assistant.ViewModel.AddingAssistantAppUserViewModel
import com.torsavel.BlueRide.Parent.Assistant.ViewModel.BaseAssistantViewModel
import com.torsavel.BlueRide.R
import com.torsavel.BlueRide.databinding.DialogLinkUserPhoneBinding

class LinkUserByPhoneDialog : BaseDialogFragment() {
    private var _binding: DialogLinkUserPhoneBinding? = null
    /**
     * Non-null view of _binding. It is valid only between onCreateView and onDestroy, and reading
     * it outside that window throws.
     */
    private val binding: DialogLinkUserPhoneBinding get() = _binding!!

    /**
     * Scoped to the host activity, so the view model and its lookup state outlive this dialog.
     */
    private val appUserVM by activityViewModels<AddingAssistantAppUserViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DialogLinkUserPhoneBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registers the handler with the shared view model so Load, StopLoading and result signals
        // from the lookups below reach this dialog.
        signalsReceiver.initializeSignalsReceiver(signalsHandler, appUserVM)

        // Outside taps do not close the dialog, so the Cancel button is the user's explicit exit.
        dialog!!.setCanceledOnTouchOutside(false)
        dialog!!.window!!.setBackgroundDrawableResource(R.drawable.bg_dialog_logout)

        btnListener()
    }

    private fun btnListener() {
        binding.btnContinue.setOnClickListener {
            val enteredPhoneNumber = binding.edTxtPhoneAssistant.text.toString().trim()
            val countryCode = binding.countryCode.selectedCountryCodeWithPlus
            val enteredNationalId = binding.edTxtNationalIdAssistant.text.toString().trim()

            // Phone takes precedence over national ID. For example, code "+1" and phone "5551234"
            // are sent as "+15551234". If both fields are empty, the click does nothing.
            if (enteredPhoneNumber.isNotEmpty())
                appUserVM.findUserByPhoneNumber(requireContext(), countryCode + enteredPhoneNumber)
            else if (enteredNationalId.isNotEmpty())
                appUserVM.findUserByNationalId(requireContext(), enteredNationalId)

        }

        binding.btnCancel.setOnClickListener {
            dialog?.dismiss()
        }

        binding.edTxtPhoneAssistant.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                binding.edTxtNationalIdAssistant.text?.clear()
                // An empty field disables Continue and dims it to 60% opacity. Any text enables it
                // at full opacity.
                if (s.isEmpty()) {
                    binding.btnContinue.isEnabled = false
                    binding.btnContinue.alpha = 0.6f
                } else {
                    binding.btnContinue.isEnabled = true
                    binding.btnContinue.alpha = 1.0f
                }
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun afterTextChanged(s: Editable) {}
        })

        binding.edTxtNationalIdAssistant.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                binding.edTxtPhoneAssistant.text?.clear()
                if (s.isEmpty()) {
                    binding.btnContinue.isEnabled = false
                    binding.btnContinue.alpha = 0.6f
                } else {
                    binding.btnContinue.isEnabled = true
                    binding.btnContinue.alpha = 1.0f
                }
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun afterTextChanged(s: Editable) {}
        })
    }

    /**
     * Drops the binding reference so the view hierarchy is not held after the fragment is
     * destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }

    /**
     * Signals not listed here fall through to the empty else branch and are ignored.
     */
    private val signalsHandler: (Signal) -> Unit = { signal: Signal ->
        when (signal) {
            is Load -> showLoadingIndicator()
            is StopLoading -> hideLoadingIndicator()
            is SomethingWentWrong.ConnectionFailure -> makeToast(BaseAssistantViewModel.errorMessage)
            is Navigate.FindUserAssistant -> {
                // Opens the next dialog first, on the activity's fragment manager, so it does not
                // depend on this dialog, which is dismissed right after.
                openPermissionAssistantOrSecondParentDialog()
                dialog?.dismiss()
            }
            is Navigate.NotFoundUser -> openCouldNotFindAccount()
            else -> {}
        }
    }

    /**
     * Shows the progress bar and makes the dialog window ignore touches, so no second lookup
     * starts while one is running.
     */
    private fun showLoadingIndicator() {
        binding.progressBar.isVisible = true
        // Block touches on the dialog while loading
        dialog?.window?.setFlags(
            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
        )
    }

    /**
     * Reverses showLoadingIndicator by hiding the bar and clearing the not-touchable flag so input
     * works again.
     */
    private fun hideLoadingIndicator() {
        binding.progressBar.isGone = true
        dialog?.window?.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
    }

    private fun openPermissionAssistantOrSecondParentDialog() {
        PermissionAssistantOrSecondParentDialog().apply {
            // Not cancelable, so the back press cannot dismiss it and the user must act inside it.
            isCancelable = false
        }.show(requireActivity().supportFragmentManager, "permission_assistant_or_second_parent")
    }

    private fun openCouldNotFindAccount() {
        WrongAccountDialog().apply {
            // Also non-cancelable. It is shown on the activity's fragment manager, while this
            // dialog stays open underneath.
            isCancelable = false
        }.show(requireActivity().supportFragmentManager, "wrong_account")
    }
}
