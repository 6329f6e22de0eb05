/*
 * Shows a dialog that loads the user's students through ChooseAssistantViewModel, lists them in a
 * RecyclerView, and on confirm passes the students whose pick_type equals PickType.ALWAYS.key to
 * the callback given at construction. onViewCreated registers signalsHandler with the base class's
 * signalsReceiver, requests the students, builds the adapter, observes studentsLive and wires the
 * buttons. initView must run before subscribeObservers, because the observer uses the lateinit
 * adapter. Load and StopLoading signals show or hide a progress bar and block or allow touches on
 * the window.
 */
package com.torsavel.BlueRide.Parent.Assistant.View.ChooseAssistant

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.torsavel.BlueRide.Common.base.BaseDialogFragment
import com.torsavel.BlueRide.Common.utility.Load
import com.torsavel.BlueRide.Common.utility.Signal
import com.torsavel.BlueRide.Common.utility.SomethingWentWrong
import com.torsavel.BlueRide.Common.utility.StopLoading
import com.torsavel.BlueRide.Parent.Assistant.Adapter.SelectEditStudentsAdapter
import com.torsavel.BlueRide.Parent.Assistant.Model.AssignStudent
import com.torsavel.BlueRide.Parent.Assistant.Model.PickType
import com.torsavel.BlueRide.Parent.Assistant.ViewModel.BaseAssistantViewModel
import com.torsavel.BlueRide.Parent.Assistant.ViewModel.ChooseAssistantViewModel
import com.torsavel.BlueRide.R
import com.torsavel.BlueRide.databinding.SelectStudentsDialogBinding

/**
 * The default callback does nothing, so confirming a dialog built without one only closes it.
 */
class ChooseStudentsDialog(private val onContinueClicked: (List<AssignStudent>) -> Unit = {}) :
    BaseDialogFragment() {

    // a dialog the system shows again after a restart has lost what it was shown with: close it
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) dismiss()
    }

    private var _binding: SelectStudentsDialogBinding? = null
    // Throws if read before onCreateView sets _binding or after onDestroy clears it.
    private val binding get() = _binding!!
    // Set in initListStudents; reading it earlier throws UninitializedPropertyAccessException.
    private lateinit var selectEditStudentsAdapter: SelectEditStudentsAdapter

    private val assistantVM: ChooseAssistantViewModel by viewModels()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        dialog?.window?.let { window ->
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialog!!.window!!.requestFeature(Window.FEATURE_NO_TITLE)
        }
        return super.onCreateDialog(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        _binding = SelectStudentsDialogBinding.inflate(inflater, container, false)
        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        signalsReceiver.initializeSignalsReceiver(signalsHandler, assistantVM)
        // Taps outside the dialog do not close it, so it is normally closed through the two
        // buttons.
        dialog!!.setCanceledOnTouchOutside(false)
        dialog!!.window!!.setBackgroundDrawableResource(R.drawable.bg_dialog_logout)
        assistantVM.getAllStudents(requireContext())
        initView()
        subscribeObservers()
        btnListener()
    }

    private fun initView() {
        initListStudents()
    }

    private fun btnListener() {
        binding.btnConfirm.setOnClickListener {
            // Keeps only students marked ALWAYS: for three students with types ALWAYS, another
            // type and ALWAYS, the callback gets two; if none match, it gets an empty list.
            val list = selectEditStudentsAdapter.getAssignedStudents().filter {
                it.pick_type == PickType.ALWAYS.key
            }
            onContinueClicked.invoke(list)
            dialog?.dismiss()
        }
        binding.btnCancel.setOnClickListener {
            dialog?.dismiss()
        }

    }

    private fun subscribeObservers() {
        assistantVM.studentsLive.observe(viewLifecycleOwner) {
            // A null value is skipped, so the adapter keeps whatever list it last showed.
            if (it != null) {
                selectEditStudentsAdapter.submitList(it)
            }
        }
    }

    private fun initListStudents() {
        selectEditStudentsAdapter = SelectEditStudentsAdapter()
        binding.rcVwStudents.apply {
            layoutManager = LinearLayoutManager(
                requireContext(), LinearLayoutManager.VERTICAL, false
            )
            itemAnimator = DefaultItemAnimator()
            adapter = selectEditStudentsAdapter
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }

    private fun showLoadingIndicator() {
        binding.progressBar.visibility = View.VISIBLE
        // Passing FLAG_NOT_TOUCHABLE as both value and mask changes only that bit, so the window
        // ignores touches, including the buttons, until hideLoadingIndicator clears it.
        dialog?.window?.setFlags(
            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
        )
    }

    private fun hideLoadingIndicator() {
        binding.progressBar.visibility = View.GONE
        dialog?.window?.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
    }

    // The when has no else branch, so any other Signal subtype is ignored here.
    private val signalsHandler: (Signal) -> Unit = { signal ->
        when (signal) {

            is Load -> {
                showLoadingIndicator()
            }

            is StopLoading -> {
                hideLoadingIndicator()
            }

            is SomethingWentWrong.ConnectionFailure -> {
                // The toast text comes from a shared static field on BaseAssistantViewModel, not
                // from the signal itself.
                makeToast(BaseAssistantViewModel.errorMessage)
            }

        }
    }

}
