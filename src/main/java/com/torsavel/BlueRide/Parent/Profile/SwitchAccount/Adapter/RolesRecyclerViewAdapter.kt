/*
 * Shows each role in a grid cell with a translated label and an icon, and switches the app to the
 * tapped role. The hosting screen passes in a prepared list. onCreateViewHolder inflates the cell,
 * and onBindViewHolder fills it by position and wires the tap, which saves the role and restarts
 * MainActivity in a fresh task.
 */
package com.torsavel.BlueRide.Parent.Profile.SwitchAccount.Adapter

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.torsavel.BlueRide.Authentication.Model.RoleModel
import com.torsavel.BlueRide.MainActivity
import com.torsavel.BlueRide.R
import com.torsavel.BlueRide.Utils.UserPreference

/**
 * context supplies the label strings and the intent's source. activity stores the chosen role,
 * launches the new task and is then finished. roles is read by position, and its size is the item
 * count.
 */
class RolesRecyclerViewAdapter(
    private val context: Context,
    private val roles: ArrayList<RoleModel>,
    private val activity: Activity
    ) :RecyclerView.Adapter<RolesRecyclerViewAdapter.ViewHolder>() {

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.switch_account_item,parent,false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val model = roles[position]

        // Label matching ignores case, so "Parent" and "PARENT" both get Parent_role. A name that
        // matches none of the six branches leaves the label text unchanged.
        if (model.name.equals("parent", ignoreCase = true)){
            holder.itemView.findViewById<TextView>(R.id.role_name_switch_account_item).text = context.getString(R.string.Parent_role)
        } else if (model.name.equals("SuperVisor",ignoreCase = true)){
            holder.itemView.findViewById<TextView>(R.id.role_name_switch_account_item).text = context.getString(R.string.mentor_role)
        } else if (model.name.equals("Helper",ignoreCase = true)){
            holder.itemView.findViewById<TextView>(R.id.role_name_switch_account_item).text = context.getString(R.string.helper_role)
        } else if (model.name.equals("Teacher",ignoreCase = true)){
            holder.itemView.findViewById<TextView>(R.id.role_name_switch_account_item).text = context.getString(R.string.teacher_role)
        } else if (model.name.equals("Security",ignoreCase = true)){
            holder.itemView.findViewById<TextView>(R.id.role_name_switch_account_item).text = context.getString(R.string.guard_role)
        }else if (model.name.equals("bus_driver",ignoreCase = true)){
            holder.itemView.findViewById<TextView>(R.id.role_name_switch_account_item).text = context.getString(R.string.driver_role)
        }

        // Unlike the label, the icon test is case-sensitive. "teacher" gets teacher_icon,
        // "security" gets profile, and any other string, such as "helper", falls to helpers_main.
        val resId = if (model.name == "teacher" || model.name == "supervisor"){
            R.drawable.teacher_icon
        } else if (model.name == "parent" || model.name == "security" || model.name == "bus_driver" ){
            R.drawable.profile
        }else{
            R.drawable.helpers_main
        }


        holder.itemView.findViewById<ImageView>(R.id.role_img_switch_account_item)
            .setImageResource(resId)

        holder.itemView.findViewById<LinearLayout>(R.id.root_switch_account_item).setOnClickListener {
            // Taps on a bus_driver cell do nothing. For any other role, the role is saved before
            // the restart. CLEAR_TASK with NEW_TASK drops the current back stack, so MainActivity
            // starts as the only activity, and this activity is then finished.
            if (model.name != "bus_driver"){
                val intent = Intent(context , MainActivity::class.java).apply {
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK                }
                UserPreference.setUserRole(activity,model.name)
                activity.startActivity(intent)
                activity.finish()

            }
        }
    }

    override fun getItemCount(): Int {
        return roles.size
    }
}
