/*
 * Shows a modal dialog that lists the constructor's students in a vertical RecyclerView through
 * SelectEditStudentsAdapter. Confirm stores the adapter's assigned students in the activity-scoped
 * AddingAssistantOneTimeViewModel and passes them to the confirm callback. Cancel only closes the
 * dialog and calls the cancel callback. The list and callbacks come only from the constructor, and
 * the binding exists from onCreateView until onDestroy clears it.
 */
package com.torsavel.BlueRide.Parent.Assistant.View.FlowAddingAssistantForOneTime

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.torsavel.BlueRide.Common.base.BaseDialogFragment
import com.torsavel.BlueRide.Parent.Assistant.Adapter.SelectEditStudentsAdapter
import com.torsavel.BlueRide.Parent.Assistant.ViewModel.AddingAssistantOneTimeViewModel
import com.torsavel.BlueRide.Parent.Profile.Model.StudentModel
import com.torsavel.BlueRide.R
import com.torsavel.BlueRide.databinding.EditStudentsDialogBinding

class EditStudentsDialog(
    private val list: List<StudentModel> = emptyList(),
    private val onConfirmClicked: (List<StudentModel>) -> Unit = {},
    private val onCancelClicked: () -> Unit = {},
) : BaseDialogFragment() {

    // a dialog the system shows again after a restart has lost what it was shown with: close it
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) dismiss()
    }

    private var _binding: EditStudentsDialogBinding? = null
    // Throws if read before onCreateView sets _binding or after onDestroy clears it.
    private val binding get() = _binding!!

    // Scoped to the host activity, so other screens of that activity see what setStudents stores
    // here.
    private val oneTimeVM: AddingAssistantOneTimeViewModel by activityViewModels()

    private lateinit var selectEditStudentsAdapter: SelectEditStudentsAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        _binding = EditStudentsDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tapping outside the dialog does not close it, so the buttons are the intended way out.
        dialog!!.setCanceledOnTouchOutside(false)
        dialog!!.window!!.setBackgroundDrawableResource(R.drawable.bg_dialog_logout)
        initView()
        btnListener()
    }

    private fun initView() {
        // Must run before submitList because it assigns the lateinit adapter, and reading it
        // earlier would throw.
        initListStudents()
        selectEditStudentsAdapter.submitList(list)
    }

    private fun btnListener() {
        binding.btnConfirm.setOnClickListener {
            dialog?.dismiss()
            // The view model and the callback each get the result of a separate
            // getAssignedStudentsModel call, both made after dismiss is requested.
            oneTimeVM.setStudents(selectEditStudentsAdapter.getAssignedStudentsModel())
            onConfirmClicked(selectEditStudentsAdapter.getAssignedStudentsModel())
        }

        binding.btnCancel.setOnClickListener {
            dialog?.dismiss()
            onCancelClicked()
        }
    }

    private fun initListStudents() {
        selectEditStudentsAdapter = SelectEditStudentsAdapter()
        binding.rcVwStudents.apply {
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
            itemAnimator = DefaultItemAnimator()
            adapter = selectEditStudentsAdapter
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }

}
