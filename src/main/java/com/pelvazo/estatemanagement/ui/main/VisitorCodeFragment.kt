/*
 * Shows the code just created by reading the fields of the activity-scoped CreateCodeViewModel,
 * each observed and bound to one view. The Share button builds a text message from the current
 * values and opens a chooser. The Back button navigates to the main screen. This fragment has no
 * Hilt annotation and uses no injection.
 */
package com.pelvazo.estatemanagement.ui.main

import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Bundle
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.Navigation
import com.pelvazo.estatemanagement.R
import com.pelvazo.estatemanagement.viewModel.CreateCodeViewModel

/**
 * The code just created, as InputCodeFragment saved it in the activity's CreateCodeViewModel,
 * with its QR image and a way to share it.
 */
class VisitorCodeFragment : Fragment() {
    /**
     * Must be activity-scoped, because the values were set on an earlier screen; a fragment-scoped
     * ViewModel would start empty.
     */
    private val createCodeViewModel: CreateCodeViewModel by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_visitor_code, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // All observers use the view lifecycle, so they are removed when the view is destroyed.
        val owner = viewLifecycleOwner
        createCodeViewModel.siteName.observe(owner) { view.findViewById<TextView>(R.id.titleText).text = it }
        createCodeViewModel.visitorCode.observe(owner) { view.findViewById<TextView>(R.id.tvVisitorCode).text = it }
        createCodeViewModel.visitorName.observe(owner) { view.findViewById<TextView>(R.id.tvVisitorName).text = it }
        createCodeViewModel.codeType.observe(owner) { view.findViewById<TextView>(R.id.subtitleText).text = it }
        // LiveData delivers its current value when observed, so fields that are already set appear
        // at once.
        createCodeViewModel.visitorCodeCreated.observe(owner) { view.findViewById<TextView>(R.id.tvCreatedDate).text = "Valid from: $it" }
        createCodeViewModel.visitorCodeExpiry.observe(owner) { view.findViewById<TextView>(R.id.tvExpireDate).text = "Valid to: $it" }
        createCodeViewModel.visitorQr.observe(owner) { qr ->
            // The server sends the QR as a base64 PNG
            val bytes = Base64.decode(qr, Base64.DEFAULT)
            // decodeByteArray returns null when the bytes are not a decodable image, and the
            // ImageView then has no bitmap.
            view.findViewById<ImageView>(R.id.icon).setImageBitmap(BitmapFactory.decodeByteArray(bytes, 0, bytes.size))
        }
        view.findViewById<Button>(R.id.btnShare).setOnClickListener {
            // Reads each value at click time. A value never set prints as "null".
            val message = "Your visitor code for ${createCodeViewModel.siteName.value} is ${createCodeViewModel.visitorCode.value}, " +
                "valid from ${createCodeViewModel.visitorCodeCreated.value} to ${createCodeViewModel.visitorCodeExpiry.value}."
            val intent = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, message)
            // A chooser is always shown instead of a default share target.
            startActivity(Intent.createChooser(intent, getString(R.string.share)))
        }
        view.findViewById<Button>(R.id.btnBack).setOnClickListener {
            // Navigates through the graph action rather than popping the back stack.
            Navigation.findNavController(view).navigate(R.id.action_visitor_code_to_main)
        }
    }
}
