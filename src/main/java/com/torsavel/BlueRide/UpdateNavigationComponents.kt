package com.torsavel.BlueRide

/**
 * Lets screens drive the host's bottom navigation and progress bar; idRes may be null.
 */
interface UpdateNavigationComponents {
    fun setBottomNavigationSelectedItem(idRes: Int?)
    fun enableBottomNav()
    fun disableBottomNav()
    fun showProgressBar()
    fun hideProgressBar()
    fun showConnectionFailureDialog(responseCallback: (Boolean) -> Unit)
}
