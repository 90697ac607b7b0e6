package com.pelvazo.estatemanagement.helper

import android.app.Activity
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.pelvazo.estatemanagement.R

/**
 * A dialog that can't be cancelled, with a progress bar and a message, shown while a request runs.
 */
class LoadingDialog(private val activity: Activity) {
    private var dialog: AlertDialog? = null

    fun show(message: String) {
        val view = activity.layoutInflater.inflate(R.layout.dialog_loading, null)
        view.findViewById<TextView>(R.id.tvMessage).text = message
        dialog?.dismiss()
        dialog = AlertDialog.Builder(activity).setView(view).setCancelable(false).create()
        dialog?.show()
    }

    fun hide() {
        dialog?.dismiss()
        dialog = null
    }
}
