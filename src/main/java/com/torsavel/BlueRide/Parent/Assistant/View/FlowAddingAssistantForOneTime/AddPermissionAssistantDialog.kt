/*
 * Previews the students a one-time assistant QR access will cover, and lets the user create that
 * access, edit the selection or cancel. When the view is created it registers a signal handler
 * with the activity-scoped view model, requests all students, and observes two LiveData streams.
 * Both streams feed setData, which rebuilds the avatar row and the id list sent on creation.
 * Editing hides this dialog's root and opens a student picker whose confirm callback replaces the
 * id list. A success signal dismisses this dialog and opens the QR dialog, while the shared view
 * model carries the assistant name through the flow.
 */
package com.torsavel.BlueRide.Parent.Assistant.View.FlowAddingAssistantForOneTime

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.fragment.app.activityViewModels
import com.bumptech.glide.Glide
import com.torsavel.BlueRide.Common.Manager.UserManager
import com.torsavel.BlueRide.Common.base.BaseDialogFragment
import com.torsavel.BlueRide.Common.utility.Load
import com.torsavel.BlueRide.Common.utility.Navigate
import com.torsavel.BlueRide.Common.utility.Signal
import com.torsavel.BlueRide.Common.utility.SomethingWentWrong
import com.torsavel.BlueRide.Common.utility.StopLoading
import com.torsavel.BlueRide.Parent.Assistant.ViewModel.AddingAssistantOneTimeViewModel
import com.torsavel.BlueRide.Parent.Assistant.ViewModel.BaseAssistantViewModel
import com.torsavel.BlueRide.Parent.Profile.Model.StudentModel
import com.torsavel.BlueRide.R
import com.torsavel.BlueRide.Utils.UserPreference
import com.torsavel.BlueRide.databinding.DialogPermissionAssistantBinding

class AddPermissionAssistantDialog : BaseDialogFragment() {
    private var _binding: DialogPermissionAssistantBinding? = null
    private val binding get() = _binding!!
    /**
     * Activity-scoped, so the assistant name set earlier in the flow and the emitted signals are
     * shared with the other dialogs of the same activity.
     */
    private val oneTimeVM: AddingAssistantOneTimeViewModel by activityViewModels()
    /**
     * Ids sent on creation; setData and the edit confirm callback each replace it wholesale, so
     * whichever ran last decides what is sent.
     */
    private var listOfStudentIds: List<Int> = mutableListOf()
    /**
     * Full list from studentsLive, handed to the edit dialog as its choices; assignedStudentsLive
     * does not change it.
     */
    private var listOfStudents: List<StudentModel> = mutableListOf()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DialogPermissionAssistantBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registered before getAllStudents runs, so the Load and StopLoading signals from that
        // request reach the handler.
        signalsReceiver.initializeSignalsReceiver(signalsHandler, oneTimeVM)
        dialog!!.setCanceledOnTouchOutside(false);
        dialog!!.window!!.setBackgroundDrawableResource(R.drawable.bg_dialog_logout)
        oneTimeVM.getAllStudents(requireContext())
        subscribeObservers()
        btnListener()
    }

    private fun btnListener() {
        binding.btnCreateQr.setOnClickListener {
            UserManager.userModel?.let { it1 -> addLogEvent(
                "android_view_add_qr_code_user", it1.national_id, "create_qr") }
            // With no assistant name in the view model, the tap only logs the event and creates
            // nothing.
            oneTimeVM.assistantName?.let { assistantName ->
                oneTimeVM.createOneTimeQrAccess(requireContext() , assistantName, listOfStudentIds as ArrayList<Int>)
            }
        }

        binding.btnCancel.setOnClickListener {
            UserManager.userModel?.let { it1 -> addLogEvent(
                "android_view_add_qr_code_user", it1.national_id, "click_on_cancel") }
            clearViewModel()
            dialog?.dismiss()
        }

        binding.txtEdit.setOnClickListener {
            UserManager.userModel?.let { it1 -> addLogEvent(
                "android_view_add_qr_code_user", it1.national_id, "edit_permission") }
            // Hidden rather than dismissed, so the edit dialog's callbacks can show it again with
            // its state kept.
            binding.root.visibility = View.GONE
            openEditStudentDialog()
        }

    }

    private fun subscribeObservers() {
        // A null emission is ignored, and null entries inside the list are dropped before
        // rendering.
        oneTimeVM.studentsLive.observe(viewLifecycleOwner) { listStudents ->
            listStudents?.let {
                listOfStudents = listStudents.filterNotNull()
                setData(listOfStudents)
            }
        }

        // Selected students replace the shown avatars and ids but leave listOfStudents unchanged.
        oneTimeVM.assignedStudentsLive.observe(viewLifecycleOwner) { studentList ->
            studentList?.let { setData(studentList) } // set selected students
        }
    }

    private fun openQrAssistantDialog() {
        QrAssistantDialog().apply {
            isCancelable = false
            show(this@AddPermissionAssistantDialog.requireActivity().supportFragmentManager, "qr_assistant")
        }
    }

    private fun openEditStudentDialog() {
        // Both callbacks make the root visible again; confirm also replaces the ids, but the
        // avatar row is not redrawn from the new selection.
        EditStudentsDialog(listOfStudents, onConfirmClicked = onConfirmClickedCallback,
            onCancelClicked = {  binding.root.visibility = View.VISIBLE }).apply {
            isCancelable = false
            show(this@AddPermissionAssistantDialog.requireActivity().supportFragmentManager, "select_student")
        }
    }

    private fun setData(listOfStudents: List<StudentModel>) {
        // Cleared first so that each emission redraws the row instead of adding avatars to it.
        binding.layoutImgStudent.removeAllViews()
        listOfStudentIds = listOfStudents.map { it.id  }
        // Caps the row at six avatars regardless of list length.
        val size = listOfStudents.size.let{ if(it > 6) 6 else listOfStudents.size}
        for (index in 0 until size) {
            val myLayout = LayoutInflater.from(requireContext()).inflate(R.layout.item_img_student, null)
            myLayout?.let {
                val imgBack: ImageView = myLayout.findViewById(R.id.img_student)
                Glide.with(requireContext())
                    .load("https://media-host.example:555" + listOfStudents[index].image_path)
                    .placeholder(R.drawable.ic_placeholder_student)
                    .error(R.drawable.ic_placeholder_student)
                    .circleCrop()
                    .into(imgBack)
                val params = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                )
                // overlap the avatars; the overlapping side follows the language direction
                if(index != (size - 1)){
                    // Only the exact stored value "en" puts the negative margin on the end side;
                    // any other language value puts it on the start side.
                    if(UserPreference.getUserLanguage(requireContext()) == "en"){
                        params.setMargins(0, 0, -30, 0);
                    }else{
                        params.setMargins(-30, 0, 0, 0);
                    }
                }
                binding.layoutImgStudent.addView(myLayout, params)
            }

        }

        // For example, 8 students draw 6 avatars and set the text to "+2".
        if(listOfStudents.size > 6){
            binding.txtSizeList.visibility = View.VISIBLE
            binding.txtSizeList.text = "+" + (listOfStudents.size - 6)
        }
    }

    /**
     * Signals not matched here fall through the when and are ignored.
     */
    private val signalsHandler: (Signal) -> Unit = { signal ->
        when (signal) {
            is Load -> showLoadingIndicator()
            is StopLoading -> hideLoadingIndicator()
            is Navigate.OnSuccessCreatedOneTimeQrAccess -> {
                // Dismissed before the QR dialog is shown; that dialog uses the activity's
                // fragment manager, so it outlives this one.
                dialog?.dismiss()
                openQrAssistantDialog()
            }
            is SomethingWentWrong.ConnectionFailure -> makeToast(BaseAssistantViewModel.errorMessage)
        }
    }

    private val onConfirmClickedCallback: (List<StudentModel>) -> Unit = { listOfStudents ->
        binding.root.visibility = View.VISIBLE
        listOfStudentIds = listOfStudents.map { it ->  it.id  }
    }

    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }

    /**
     * FLAG_NOT_TOUCHABLE blocks taps on the dialog window while a request runs;
     * hideLoadingIndicator clears the same flag.
     */
    private fun showLoadingIndicator() {
        binding.progressBar.visibility = View.VISIBLE
        dialog?.window?.setFlags(
            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
        )
    }

    private fun hideLoadingIndicator() {
        binding.progressBar.visibility = View.GONE
        dialog?.window?.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
    }

    // the flow is left: the next one starts with an empty name
    private fun clearViewModel() {
        oneTimeVM.assistantName = null
    }
}
