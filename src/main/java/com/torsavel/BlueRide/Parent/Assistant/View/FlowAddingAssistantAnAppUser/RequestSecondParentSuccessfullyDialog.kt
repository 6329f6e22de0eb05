/*
 * Confirms that the second parent request succeeded, using a fixed title, description and green
 * icon. The close button and the close image both mark success on the activity-scoped view model
 * before dismissing. A tap outside dismisses without setting that flag.
 */
package com.torsavel.BlueRide.Parent.Assistant.View.FlowAddingAssistantAnAppUser

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.activityViewModels

import com.torsavel.BlueRide.R
import com.torsavel.BlueRide.Common.base.BaseDialogFragment
import com.torsavel.BlueRide.Parent.Assistant.ViewModel.AddingAssistantAppUserViewModel
import com.torsavel.BlueRide.databinding.DialogValidationBinding

class RequestSecondParentSuccessfullyDialog : BaseDialogFragment() {
    private var _binding: DialogValidationBinding? = null
    private val binding get() = _binding!!
    private val appUserVM: AddingAssistantAppUserViewModel by activityViewModels()



    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {

        _binding = DialogValidationBinding.inflate(inflater, container, false)
        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Outside taps close the dialog but skip setAssistantAddedSuccessfully, so only the two
        // close controls report success to the view model.
        dialog!!.setCanceledOnTouchOutside(true)
        dialog!!.window!!.setBackgroundDrawableResource(R.drawable.bg_dialog_logout)
        initView()


        btnListener()


    }

    /**
     * Text and icon are set from resources each time the view is created.
     */
    private fun initView(){
        binding.txtTitleDialog.text = getString(R.string.parent_added_successfully)
        binding.txtDescDialog.text = getString(R.string.desc_parent_added_successfully)
        binding.imgValidation.setImageResource(R.drawable.ic_circle_scucess_green)
    }


    private fun btnListener() {
        binding.btnClose.setOnClickListener {
            // The flag is set before dismissing, so observers of the shared view model see success
            // even though this dialog is gone.
            appUserVM.setAssistantAddedSuccessfully(true)
            dialog?.dismiss()
        }
        binding.imgClose.setOnClickListener {
            appUserVM.setAssistantAddedSuccessfully(true)
            dialog?.dismiss()
        }
    }



    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }

}
