/*
 * Shows a staff screen that lists the students linked to a scanned parent and lets staff deliver
 * the selected ready ones. Parent details, ready and not-ready pickups and the scanned code come
 * from ReadQrViewModel, which is shared at activity scope. The delivery request and its signals go
 * through the fragment-scoped MatchingViewModel. onViewCreated registers the signal handler,
 * builds the adapters and only then observes LiveData, because the observers call submitList on
 * those adapters.
 */
package com.torsavel.BlueRide.Staff.Teacher.View

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.torsavel.BlueRide.Common.base.BaseFragment
import com.torsavel.BlueRide.Common.utility.Load
import com.torsavel.BlueRide.Common.utility.Navigate
import com.torsavel.BlueRide.Common.utility.Signal
import com.torsavel.BlueRide.Common.utility.SomethingWentWrong
import com.torsavel.BlueRide.Common.utility.StopLoading
import com.torsavel.BlueRide.Parent.Profile.Model.StudentModel
import com.torsavel.BlueRide.R
import com.torsavel.BlueRide.Staff.Teacher.Adapter.NotReadyMatchingStaffAdapter
import com.torsavel.BlueRide.Staff.Teacher.Adapter.ReadyMatchingStaffAdapter
import com.torsavel.BlueRide.Staff.Teacher.ViewModel.MatchingViewModel
import com.torsavel.BlueRide.Staff.Teacher.ViewModel.ReadQrViewModel
import com.torsavel.BlueRide.UpdateNavigationComponents
import kotlinx.android.synthetic.main.fragment_staff_matching.view.*

class StaffMatchingFragment : BaseFragment() {

    // vm lives only as long as this fragment, while vmReadQr is shared with the activity, so it
    // still holds the user, pickups and code set before this screen opened.
    private val vm: MatchingViewModel by viewModels()
    private val vmReadQr: ReadQrViewModel by activityViewModels()

    private lateinit var readyAdapter: ReadyMatchingStaffAdapter
    private lateinit var notReadyAdapter: NotReadyMatchingStaffAdapter

    // Holds the ready students flattened from every ready pickup, and is replaced on each
    // emission.
    private var readyStudents: ArrayList<StudentModel> = arrayListOf()


    // Turns signals from both view models into UI actions; a successful delivery and a successful
    // new QR request both pop back to the previous screen.
    private val signalsHandler: ((Signal) -> Unit) = { signal ->
        when (signal) {
            is Load -> showLoadingIndicator()
            is StopLoading -> hideLoadingIndicator()
            is SomethingWentWrong -> makeToast(vm.errorMessage)
            is Navigate.OnSuccessStaffDeliver -> navigateToHome()
            is Navigate.OnSuccessMakeNewRequestQr -> navigateToHome()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_staff_matching, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        signalsReceiver.initializeSignalsReceiver(signalsHandler, vm, vmReadQr)
        initView()
        setBtnListeners()
        subscribeData()
    }

    private fun initView() {
        (requireActivity() as UpdateNavigationComponents).disableBottomNav()
        requireView().app_bar_matching_staff.setTitle(R.string.create_request)
        requireView().app_bar_matching_staff.useBackButton(true) { navigateToHome() }
        setDataInfoParent()
        setupListReady()
        setupListNotReady()
    }

    private fun setBtnListeners() {
        requireView().cancel_btn_matching_staff.setOnClickListener { navigateToHome() }
        requireView().deliver_btn_matching_staff.setOnClickListener {
            // Loading starts before the selection check, so the empty branch must enqueue
            // StopLoading to clear it again.
            vm.enqueueSignal(Load)
            if (readyAdapter.getSelectedIds().isNotEmpty()) {
                // The request is only sent when a scanned code exists; it carries the user's id,
                // the ids selected in the ready list and that code.
                vmReadQr.codeQrReader?.let {
                    vm.staffRequestQR(
                        requireContext(),
                        vmReadQr.userModel.id,
                        readyAdapter.getSelectedIds(),
                        it
                    )
                }
            } else {
                makeToast(getString(R.string.toast_no_students))
                vm.enqueueSignal(StopLoading)
            }
        }
    }

    private fun setDataInfoParent() {
        Glide.with(requireContext())
            .load("https://media.example:555" + vmReadQr.userModel.image_path)
            .placeholder(R.drawable.ic_placeholder_profile)
            .error(R.drawable.ic_placeholder_profile)
            .circleCrop()
            .into(requireView().parent_img_matching_staff)
        requireView().parent_id_matching_staff.text = vmReadQr.userModel.national_id
        requireView().parent_name_matching_staff.text = vmReadQr.userModel.name
        // Shows the phone and the national id on one line, joined by " | ".
        requireView().parent_phone_matching_staff.text =
            vmReadQr.userModel.phone + " | " + vmReadQr.userModel.national_id
    }

    private fun subscribeData() {
        vmReadQr.readyPickupsLive.observe(viewLifecycleOwner) {
            // A null or empty list hides both the ready section and the action buttons, since
            // there is nothing to deliver.
            if (it.isNullOrEmpty()) {
                requireView().ready_layout_staff.visibility = View.GONE
                requireView().btns_frame.visibility = View.GONE
            } else {
                requireView().ready_layout_staff.visibility = View.VISIBLE
                requireView().btns_frame.visibility = View.VISIBLE
                // A new list is built on every emission so earlier students don't pile up; for
                // example, two pickups with 2 and 3 students give 5 rows.
                readyStudents = arrayListOf()
                it.forEach { listPickup ->
                    readyStudents.addAll(listPickup.students)
                }
                readyAdapter.submitList(readyStudents)
            }
        }
        vmReadQr.notReadyPickupsLive.observe(viewLifecycleOwner) {
            if (it.isNullOrEmpty()) {
                requireView().not_ready_layout_staff.visibility = View.GONE
            } else {
                requireView().not_ready_layout_staff.visibility = View.VISIBLE
                // Not-ready pickups are passed to the adapter as they are, without being flattened
                // into students.
                notReadyAdapter.submitList(it)
            }
        }
        // This observer also toggles btns_frame, so whichever of it and the ready-pickups observer
        // fires last decides whether the buttons show.
        vmReadQr.shouldViewNoStudentLayoutLive.observe(viewLifecycleOwner) {
            if (it) {
                requireView().no_students_text_matching_id_staff.visibility = View.VISIBLE
                requireView().btns_frame.visibility = View.GONE
            } else {
                requireView().no_students_text_matching_id_staff.visibility = View.GONE
                requireView().btns_frame.visibility = View.VISIBLE
            }
        }
    }

    private fun setupListReady() {
        // The adapter is created here, before subscribeData runs, because the lateinit fields
        // would throw if an observer reached them first.
        readyAdapter = ReadyMatchingStaffAdapter()
        requireView().ready_student_rv_matching_staff.run {
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            adapter = readyAdapter
        }
    }

    private fun setupListNotReady() {
        notReadyAdapter = NotReadyMatchingStaffAdapter()
        requireView().not_ready_student_rv_matching_staff.run {
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            adapter = notReadyAdapter
        }
    }

    private fun navigateToHome() {
        findNavController().navigateUp()
    }

}
