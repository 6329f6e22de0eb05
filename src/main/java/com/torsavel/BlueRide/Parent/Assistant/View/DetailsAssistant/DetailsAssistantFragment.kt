/*
 * Shows one assistant's details, loaded by an id taken from the fragment arguments, and lets the
 * user delete the assistant, edit its students in a dialog, or switch single students on and off.
 * onCreate starts the fetch, and the assistantLive observer fills the views, stores the model and
 * reveals the layout. Signals from the view model drive the loading indicator, a reload after
 * students are assigned, leaving the screen after a deletion, and error toasts. Callbacks given to
 * the dialogs and the adapter turn user actions into view model calls keyed by assistantId, and
 * nothing is sent while the id is null.
 */
package com.torsavel.BlueRide.Parent.Assistant.View.DetailsAssistant

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.torsavel.BlueRide.Common.Manager.UserManager
import com.torsavel.BlueRide.Common.base.BaseFragment
import com.torsavel.BlueRide.Common.utility.Load
import com.torsavel.BlueRide.Common.utility.Navigate
import com.torsavel.BlueRide.Common.utility.Signal
import com.torsavel.BlueRide.Common.utility.SomethingWentWrong
import com.torsavel.BlueRide.Common.utility.StopLoading
import com.torsavel.BlueRide.Parent.Assistant.Adapter.StudentsAssistantAdapter
import com.torsavel.BlueRide.Parent.Assistant.Model.AssignStudent
import com.torsavel.BlueRide.Parent.Assistant.Model.AssignStudentsRequest
import com.torsavel.BlueRide.Parent.Assistant.Model.AssistantModel
import com.torsavel.BlueRide.Parent.Assistant.Model.PickType
import com.torsavel.BlueRide.Parent.Assistant.Model.UserType
import com.torsavel.BlueRide.Parent.Assistant.ViewModel.BaseAssistantViewModel
import com.torsavel.BlueRide.Parent.Assistant.ViewModel.DetailsAssistantViewModel
import com.torsavel.BlueRide.R
import com.torsavel.BlueRide.databinding.FragmentViewAssistantBinding

class DetailsAssistantFragment : BaseFragment() {

    // ============ Binding =================//
    private var _binding: FragmentViewAssistantBinding? = null
    /**
     * Valid only between onCreateView and onDestroy; reading it outside that window throws
     * NullPointerException.
     */
    private val binding get() = _binding!!

    //=============== ViewModels ===========================//
    private val detailsAssistantVM: DetailsAssistantViewModel by viewModels()

    //============= Properties =============================//
    private var assistantId: Int? = null
    /**
     * Set only when assistantLive delivers a non-null model, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var assistant: AssistantModel
    /**
     * Built in initRecyclerViewActiveStudents, and setData submits to it, so it must exist before
     * any observer callback runs.
     */
    private lateinit var adapterStudents: StudentsAssistantAdapter


    //============= Lifecycle =============================//
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // Bundle.getInt returns 0 when the key is missing, so the id is null only when there
            // are no arguments at all.
            assistantId = it.getInt("ASSISTANT_ID")
        }
        // The fetch lives in onCreate, so it runs once per fragment instance rather than on every
        // view recreation.
        assistantId?.let { detailsAssistantVM.getAssistantDetails(requireContext(), it) }
    }

    //============= Lifecycle =============================//
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        _binding = FragmentViewAssistantBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        signalsReceiver.initializeSignalsReceiver(signalsHandler, detailsAssistantVM)
        // initView runs before subscribeObservers because LiveData can deliver a held value as
        // soon as it is observed, and setData needs adapterStudents already built.
        initView()
        subscribeObservers()
        btnListener()
    }

    //================ Main Functions ========================//
    private fun initView() {
        // Hidden until the observer receives a non-null assistant.
        binding.layoutViewAssistant.visibility = View.GONE
        binding.appBarAssistantRequest.useBackButton(true) {
            findNavController().popBackStack()
        }
        initRecyclerViewActiveStudents()
    }

    //================ listener ========================//
    private fun btnListener() {
        binding.btnDelete.setOnClickListener {
            // The event is logged only when a user model is present; the dialog opens either way.
            UserManager.userModel?.let {
                addLogEvent(
                    "android_view_view_assistant",
                    it.national_id,
                    "delete_assistant"
                )
            }
            openDeleteAssistantDialog(assistant)
        }
        binding.btnEdit.setOnClickListener {
            UserManager.userModel?.let {
                addLogEvent(
                    "android_view_view_assistant",
                    it.national_id,
                    "edit_assistant"
                )
            }
            openUpdateStudentsDialog()
        }
    }

    private fun openUpdateStudentsDialog() {
        val updateStudentsDialog = UpdateStudentsDialog(updateStudentsCallback)
        // With isCancelable false, back press and outside taps do not dismiss it.
        updateStudentsDialog.isCancelable = false
        updateStudentsDialog.show(
            requireActivity().supportFragmentManager,
            "update_students_dialog"
        )
    }

    private fun subscribeObservers() {
        detailsAssistantVM.assistantLive.observe(viewLifecycleOwner) {
            // A non-null model fills and shows the layout, and a null value hides it again.
            it?.let {
                setData(it)
                assistant = it
                binding.layoutViewAssistant.visibility = View.VISIBLE
            } ?: run {
                binding.layoutViewAssistant.visibility = View.GONE
            }
        }
    }

    private fun setData(assistant: AssistantModel) {
        binding.run {
            adapterStudents.submitList(assistant.students)
            appBarAssistantRequest.setTitleString(assistant.name)
            // The image URL is a fixed host prefix joined with imagePath; the placeholder is shown
            // while loading and on failure, and the result is cropped to a circle.
            Glide.with(requireContext())
                .load("https://server.example:555" + assistant.imagePath)
                .placeholder(R.drawable.ic_placeholder_profile)
                .error(R.drawable.ic_placeholder_profile)
                .circleCrop()
                .into(imgAssistant)
            txtNameAssistant.text = assistant.name
            // For example, code "+20", phone "100123" and three students give "+20100123 | 3 "
            // followed by the students string.
            txtPhoneStudents.text =
                "${assistant.countryCode}${assistant.phone} | ${assistant.students?.size} ${getString(R.string.students)}"
        }
    }

    private fun initRecyclerViewActiveStudents() {
        adapterStudents = StudentsAssistantAdapter(switchStudentCallback)
        binding.rcVwStudents.apply {
            // A top-to-bottom list with reverseLayout false.
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            itemAnimator = DefaultItemAnimator()
            adapter = adapterStudents
        }
    }

    private fun openDeleteAssistantDialog(assistant: AssistantModel) {
        val deleteAssistantDialog = DeleteAssistantDialog(assistant, deleteAssistantCallBack)
        deleteAssistantDialog.isCancelable = false
        deleteAssistantDialog.show(
            requireActivity().supportFragmentManager,
            "DeleteAssistantDialog"
        )
    }

    //================ signalsHandler ========================//
    private val signalsHandler: (signal: Signal) -> Unit = {
        when (it) {
            is Load -> {
                showLoadingIndicator()
            }
            is StopLoading -> {
                hideLoadingIndicator()
            }
            is Navigate.SuccessAssignStudentsToHelper -> {
                // After students are assigned, the details are fetched again, so the list and the
                // student count reflect the server.
                assistantId?.let { it1 -> detailsAssistantVM.getAssistantDetails(requireContext(), it1) }
            }
            is Navigate.OnSuccessDeletedAssistant -> {
                // After the assistant is deleted, the screen closes because its subject no longer
                // exists.
                findNavController().popBackStack()
            }
            is SomethingWentWrong.ConnectionFailure -> {
                // The message text is read from BaseAssistantViewModel.errorMessage, not from the
                // signal itself.
                makeToast(BaseAssistantViewModel.errorMessage)
            }
            else -> {
                // Every other signal is ignored.
                Unit
            }
        }

    }

    /**
     * Receives the full list chosen in UpdateStudentsDialog and sends it in a single request with
     * the HELPER user type.
     */
    private val updateStudentsCallback: (studentsList: List<AssignStudent>) -> Unit =
        { studentsList ->
            assistantId?.let {
                detailsAssistantVM.assignStudentsToAssistant(
                    requireContext(), it, AssignStudentsRequest(
                        UserType.HELPER.key,
                        studentsList
                    )
                )
            }
        }

    /**
     * Called by the adapter when a student's switch changes.
     */
    private val switchStudentCallback: (studentId: Int, isActive: Boolean) -> Unit =
        { studentId, isActive ->
            UserManager.userModel?.let {
                addLogEvent(
                    "android_view_view_assistant",
                    it.national_id,
                    "assign_student"
                )
            }
            assistantId?.let {
                // Switched on maps to PickType.ALWAYS and off to PickType.NONE, each sent as a
                // one-item list with fromViewAssistant set to true.
                if (isActive) detailsAssistantVM.assignStudentsToAssistant(
                    requireContext(), it, AssignStudentsRequest(
                        UserType.HELPER.key,
                        mutableListOf(AssignStudent(studentId, PickType.ALWAYS.key))
                    ), fromViewAssistant = true
                )
                else detailsAssistantVM.assignStudentsToAssistant(
                    requireContext(), it, AssignStudentsRequest(
                        UserType.HELPER.key,
                        mutableListOf(AssignStudent(studentId, PickType.NONE.key))
                    ), fromViewAssistant = true
                )
            }
        }

    /**
     * Run from DeleteAssistantDialog's delete button; a success comes back as
     * OnSuccessDeletedAssistant, which the signals handler turns into popBackStack.
     */
    private val deleteAssistantCallBack: () -> Unit =
        {
            assistantId?.let {
                detailsAssistantVM.unAssignAssistant(
                    requireContext(), it)
            }
        }

    //================ Lifecycle Destroy ========================//
    override fun onDestroy() {
        super.onDestroy()
        // Drops the binding reference; it is set again on the next onCreateView.
        _binding = null
    }


}
