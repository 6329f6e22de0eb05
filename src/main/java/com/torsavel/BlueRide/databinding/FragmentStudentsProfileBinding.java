/*
 * Builds the student profile screen's typed view holder. The inflate methods turn the layout
 * resource into a view tree and hand its root to bind. bind finds each required child by ID and,
 * only when all are found, passes them with the root to the private constructor. Callers then
 * reach the attendance, general-info and helpers widgets through the public final fields, and the
 * root through getRoot. The fields are set once, so an instance stays tied to the one view tree it
 * was built from. If any lookup fails, no instance is made and a NullPointerException names the
 * missing ID.
 */
package com.torsavel.BlueRide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torsavel.BlueRide.Common.view.component.AppBarView;
import com.torsavel.BlueRide.R;

/**
 * Implements ViewBinding so callers can use it through getRoot like any other binding. It keeps no
 * state beyond the view references captured when bind succeeded.
 */
public final class FragmentStudentsProfileBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it with its ConstraintLayout
   * type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public view field is non-null once construction succeeds, because bind calls the
   * constructor only after every lookup has found a view.
   */
  @NonNull
  public final TextView absentDays;

  @NonNull
  public final AppBarView appBarStudentProfile;

  @NonNull
  public final CardView attendanceReportCard;

  @NonNull
  public final TextView attendanceReportTitle;

  @NonNull
  public final TextView classFieldStudentProfile;

  @NonNull
  public final TextView classTitleStudentProfile;

  @NonNull
  public final ImageButton editIconStudentProfile;

  @NonNull
  public final ImageButton editImageStudentProfile;

  @NonNull
  public final TextView gateFieldStudentProfile;

  @NonNull
  public final TextView gateTitleStudentProfile;

  @NonNull
  public final CardView generalInfoCard;

  @NonNull
  public final TextView generalInfoTitle;

  @NonNull
  public final TextView gradeFieldStudentProfile;

  @NonNull
  public final TextView gradeTitleStudentProfile;

  @NonNull
  public final ImageView greenDot;

  @NonNull
  public final CardView helpersCard;

  @NonNull
  public final LinearLayout helpersLayout;

  @NonNull
  public final TextView idFieldStudentProfile;

  @NonNull
  public final TextView idTitleStudentProfile;

  @NonNull
  public final TextView lateDays;

  @NonNull
  public final TextView permittedUsersTile;

  @NonNull
  public final TextView presentDays;

  @NonNull
  public final ImageView redDot;

  @NonNull
  public final ImageButton reportIcon;

  /**
   * Refers to the same object as rootView, because bind casts the root itself instead of searching
   * for a child.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView schoolFieldStudentProfile;

  @NonNull
  public final TextView schoolTitleStudentProfile;

  @NonNull
  public final ImageView studentImageStudentProfile;

  @NonNull
  public final TextView studentNameStudentProfile;

  @NonNull
  public final ImageView yellowDot;

  /**
   * Private, so bind is the only way to build an instance. Arguments must follow this parameter
   * order: swapping two same-typed ones, such as any of the many TextViews, would still compile
   * but would wire the wrong widgets to the fields.
   */
  private FragmentStudentsProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView absentDays, @NonNull AppBarView appBarStudentProfile,
      @NonNull CardView attendanceReportCard, @NonNull TextView attendanceReportTitle,
      @NonNull TextView classFieldStudentProfile, @NonNull TextView classTitleStudentProfile,
      @NonNull ImageButton editIconStudentProfile, @NonNull ImageButton editImageStudentProfile,
      @NonNull TextView gateFieldStudentProfile, @NonNull TextView gateTitleStudentProfile,
      @NonNull CardView generalInfoCard, @NonNull TextView generalInfoTitle,
      @NonNull TextView gradeFieldStudentProfile, @NonNull TextView gradeTitleStudentProfile,
      @NonNull ImageView greenDot, @NonNull CardView helpersCard,
      @NonNull LinearLayout helpersLayout, @NonNull TextView idFieldStudentProfile,
      @NonNull TextView idTitleStudentProfile, @NonNull TextView lateDays,
      @NonNull TextView permittedUsersTile, @NonNull TextView presentDays,
      @NonNull ImageView redDot, @NonNull ImageButton reportIcon,
      @NonNull ConstraintLayout rootLayout, @NonNull TextView schoolFieldStudentProfile,
      @NonNull TextView schoolTitleStudentProfile, @NonNull ImageView studentImageStudentProfile,
      @NonNull TextView studentNameStudentProfile, @NonNull ImageView yellowDot) {
    this.rootView = rootView;
    this.absentDays = absentDays;
    this.appBarStudentProfile = appBarStudentProfile;
    this.attendanceReportCard = attendanceReportCard;
    this.attendanceReportTitle = attendanceReportTitle;
    this.classFieldStudentProfile = classFieldStudentProfile;
    this.classTitleStudentProfile = classTitleStudentProfile;
    this.editIconStudentProfile = editIconStudentProfile;
    this.editImageStudentProfile = editImageStudentProfile;
    this.gateFieldStudentProfile = gateFieldStudentProfile;
    this.gateTitleStudentProfile = gateTitleStudentProfile;
    this.generalInfoCard = generalInfoCard;
    this.generalInfoTitle = generalInfoTitle;
    this.gradeFieldStudentProfile = gradeFieldStudentProfile;
    this.gradeTitleStudentProfile = gradeTitleStudentProfile;
    this.greenDot = greenDot;
    this.helpersCard = helpersCard;
    this.helpersLayout = helpersLayout;
    this.idFieldStudentProfile = idFieldStudentProfile;
    this.idTitleStudentProfile = idTitleStudentProfile;
    this.lateDays = lateDays;
    this.permittedUsersTile = permittedUsersTile;
    this.presentDays = presentDays;
    this.redDot = redDot;
    this.reportIcon = reportIcon;
    this.rootLayout = rootLayout;
    this.schoolFieldStudentProfile = schoolFieldStudentProfile;
    this.schoolTitleStudentProfile = schoolTitleStudentProfile;
    this.studentImageStudentProfile = studentImageStudentProfile;
    this.studentNameStudentProfile = studentNameStudentProfile;
    this.yellowDot = yellowDot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the exact view that bind received. After the one-argument inflate, that view has no
    // parent until the caller adds it somewhere.
    return rootView;
  }

  @NonNull
  public static FragmentStudentsProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so LayoutInflater has no container from which to build the root's
    // layout params, and the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStudentsProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets layout params suited to that container. Attach is
    // always false, so LayoutInflater returns the layout's own root rather than parent, and
    // attaching happens only through the addView below.
    View root = inflater.inflate(R.layout.fragment_students_profile, parent, false);
    // If attachToParent is true, parent must not be null; with a null parent, addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so if a view is missing the exception is thrown after the
    // root has already been added to parent.
    return bind(root);
  }

  /**
   * Also accepts a root inflated elsewhere. That root must be a ConstraintLayout, or the cast
   * further down throws ClassCastException.
   */
  @NonNull
  public static FragmentStudentsProfileBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // Labeled block: a failed lookup breaks out with id still holding the ID that was searched, so
    // the code after the block knows which view was missing without one variable per view.
    missingId: {
      id = R.id.absent_days;
      // findChildViewById searches below rootView for this ID and returns null when nothing
      // matches. Its generic return type lets the result be assigned straight to a TextView.
      TextView absentDays = ViewBindings.findChildViewById(rootView, id);
      if (absentDays == null) {
        break missingId;
      }

      // Example: if absent_days is found but this lookup returns null, id still equals
      // R.id.app_bar_student_profile when the break fires, so the exception names
      // app_bar_student_profile.
      id = R.id.app_bar_student_profile;
      // The generic result is cast on assignment. If the view with this ID is of another type,
      // ClassCastException is thrown here instead of taking the break.
      AppBarView appBarStudentProfile = ViewBindings.findChildViewById(rootView, id);
      if (appBarStudentProfile == null) {
        break missingId;
      }

      id = R.id.attendance_report_card;
      CardView attendanceReportCard = ViewBindings.findChildViewById(rootView, id);
      if (attendanceReportCard == null) {
        break missingId;
      }

      id = R.id.attendance_report_title;
      TextView attendanceReportTitle = ViewBindings.findChildViewById(rootView, id);
      if (attendanceReportTitle == null) {
        break missingId;
      }

      id = R.id.class_field_student_profile;
      TextView classFieldStudentProfile = ViewBindings.findChildViewById(rootView, id);
      if (classFieldStudentProfile == null) {
        break missingId;
      }

      id = R.id.class_title_student_profile;
      TextView classTitleStudentProfile = ViewBindings.findChildViewById(rootView, id);
      if (classTitleStudentProfile == null) {
        break missingId;
      }

      id = R.id.edit_icon_student_profile;
      ImageButton editIconStudentProfile = ViewBindings.findChildViewById(rootView, id);
      if (editIconStudentProfile == null) {
        break missingId;
      }

      id = R.id.edit_image_student_profile;
      ImageButton editImageStudentProfile = ViewBindings.findChildViewById(rootView, id);
      if (editImageStudentProfile == null) {
        break missingId;
      }

      id = R.id.gate_field_student_profile;
      TextView gateFieldStudentProfile = ViewBindings.findChildViewById(rootView, id);
      if (gateFieldStudentProfile == null) {
        break missingId;
      }

      id = R.id.gate_title_student_profile;
      TextView gateTitleStudentProfile = ViewBindings.findChildViewById(rootView, id);
      if (gateTitleStudentProfile == null) {
        break missingId;
      }

      id = R.id.general_info_card;
      CardView generalInfoCard = ViewBindings.findChildViewById(rootView, id);
      if (generalInfoCard == null) {
        break missingId;
      }

      id = R.id.general_info_title;
      TextView generalInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (generalInfoTitle == null) {
        break missingId;
      }

      id = R.id.grade_field_student_profile;
      TextView gradeFieldStudentProfile = ViewBindings.findChildViewById(rootView, id);
      if (gradeFieldStudentProfile == null) {
        break missingId;
      }

      id = R.id.grade_title_student_profile;
      TextView gradeTitleStudentProfile = ViewBindings.findChildViewById(rootView, id);
      if (gradeTitleStudentProfile == null) {
        break missingId;
      }

      id = R.id.green_dot;
      ImageView greenDot = ViewBindings.findChildViewById(rootView, id);
      if (greenDot == null) {
        break missingId;
      }

      id = R.id.helpers_card;
      CardView helpersCard = ViewBindings.findChildViewById(rootView, id);
      if (helpersCard == null) {
        break missingId;
      }

      id = R.id.helpers_layout;
      // A view with this ID that is not a LinearLayout fails here with a cast error rather than
      // being reported as missing.
      LinearLayout helpersLayout = ViewBindings.findChildViewById(rootView, id);
      if (helpersLayout == null) {
        break missingId;
      }

      id = R.id.id_field_student_profile;
      TextView idFieldStudentProfile = ViewBindings.findChildViewById(rootView, id);
      if (idFieldStudentProfile == null) {
        break missingId;
      }

      id = R.id.id_title_student_profile;
      TextView idTitleStudentProfile = ViewBindings.findChildViewById(rootView, id);
      if (idTitleStudentProfile == null) {
        break missingId;
      }

      id = R.id.late_days;
      TextView lateDays = ViewBindings.findChildViewById(rootView, id);
      if (lateDays == null) {
        break missingId;
      }

      id = R.id.permitted_users_tile;
      TextView permittedUsersTile = ViewBindings.findChildViewById(rootView, id);
      if (permittedUsersTile == null) {
        break missingId;
      }

      id = R.id.present_days;
      TextView presentDays = ViewBindings.findChildViewById(rootView, id);
      if (presentDays == null) {
        break missingId;
      }

      id = R.id.red_dot;
      ImageView redDot = ViewBindings.findChildViewById(rootView, id);
      if (redDot == null) {
        break missingId;
      }

      id = R.id.report_icon;
      ImageButton reportIcon = ViewBindings.findChildViewById(rootView, id);
      if (reportIcon == null) {
        break missingId;
      }

      // The root itself serves as rootLayout, so there is no lookup or null check here. A root of
      // another type throws ClassCastException at this point, before the school, image, name and
      // yellow-dot lookups run.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.school_field_student_profile;
      TextView schoolFieldStudentProfile = ViewBindings.findChildViewById(rootView, id);
      if (schoolFieldStudentProfile == null) {
        break missingId;
      }

      id = R.id.school_title_student_profile;
      TextView schoolTitleStudentProfile = ViewBindings.findChildViewById(rootView, id);
      if (schoolTitleStudentProfile == null) {
        break missingId;
      }

      id = R.id.student_image_student_profile;
      ImageView studentImageStudentProfile = ViewBindings.findChildViewById(rootView, id);
      if (studentImageStudentProfile == null) {
        break missingId;
      }

      id = R.id.student_name_student_profile;
      TextView studentNameStudentProfile = ViewBindings.findChildViewById(rootView, id);
      if (studentNameStudentProfile == null) {
        break missingId;
      }

      id = R.id.yellow_dot;
      ImageView yellowDot = ViewBindings.findChildViewById(rootView, id);
      if (yellowDot == null) {
        break missingId;
      }

      // Reached only when every lookup found a view. The root is cast to ConstraintLayout again
      // for the private rootView field.
      return new FragmentStudentsProfileBinding((ConstraintLayout) rootView, absentDays,
          appBarStudentProfile, attendanceReportCard, attendanceReportTitle,
          classFieldStudentProfile, classTitleStudentProfile, editIconStudentProfile,
          editImageStudentProfile, gateFieldStudentProfile, gateTitleStudentProfile,
          generalInfoCard, generalInfoTitle, gradeFieldStudentProfile, gradeTitleStudentProfile,
          greenDot, helpersCard, helpersLayout, idFieldStudentProfile, idTitleStudentProfile,
          lateDays, permittedUsersTile, presentDays, redDot, reportIcon, rootLayout,
          schoolFieldStudentProfile, schoolTitleStudentProfile, studentImageStudentProfile,
          studentNameStudentProfile, yellowDot);
    }
    // Runs only after a break, so id is the first missing view. getResourceName turns the numeric
    // ID into its package:type/entry form, which makes the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown before any instance exists, so callers never receive a binding with unfilled fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
