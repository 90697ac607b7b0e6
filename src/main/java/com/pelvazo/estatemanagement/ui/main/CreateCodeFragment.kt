/*
 * Loads the member's visitor codes with the stored JWT through CreateCodeViewModel and shows them
 * with the inner adapter. A button opens the screen for entering a new code. The ViewModel is
 * activity-scoped, so VisitorCodeFragment reads from the same instance. The list request is sent
 * again each time the view is created.
 */
package com.pelvazo.estatemanagement.ui.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.Navigation
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pelvazo.estatemanagement.R
import com.pelvazo.estatemanagement.data.model.VisitorCode
import com.pelvazo.estatemanagement.data.remote.Resource
import com.pelvazo.estatemanagement.helper.MySharedPreference
import com.pelvazo.estatemanagement.viewModel.CreateCodeViewModel
import dagger.hilt.android.AndroidEntryPoint

/**
 * The member's visitor codes, and the way to create one.
 */
@AndroidEntryPoint(Fragment::class)
class CreateCodeFragment : Hilt_CreateCodeFragment() {
    /**
     * Activity-scoped so later screens in the code flow share this instance.
     */
    private val createCodeViewModel: CreateCodeViewModel by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_create_codes, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val rvAccessCodes: RecyclerView = view.findViewById(R.id.rvAccessCodes)
        // Set before any adapter arrives. Until Success, the list has no adapter and shows
        // nothing.
        rvAccessCodes.layoutManager = LinearLayoutManager(requireContext())
        view.findViewById<Button>(R.id.btnCreateCode).setOnClickListener {
            Navigation.findNavController(view).navigate(R.id.action_create_code_to_input_code)
        }
        // The stored token is sent with a "Bearer " prefix.
        val jwt = MySharedPreference(requireContext()).getString("JWT")
        // Loading does nothing visible. Success installs a new adapter over any old one. Error
        // only shows a toast and leaves the list as it was.
        createCodeViewModel.getVisitorRequests("Bearer $jwt").observe(viewLifecycleOwner) { result ->
            when (result) {
                is Resource.Loading -> {}
                is Resource.Success -> rvAccessCodes.adapter = AccessCodeAdapter(result.data.data)
                is Resource.Error -> Toast.makeText(activity, result.message ?: "An error occurred", Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * One access_code_card per code, or a single empty_card when there are none.
     */
    private class AccessCodeAdapter(private val codes: List<VisitorCode>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        /**
         * Reports at least one row so the empty card can appear: 0 codes give 1 row, and 3 codes
         * give 3 rows.
         */
        override fun getItemCount(): Int = maxOf(codes.size, 1)

        /**
         * The layout resource id serves as the view type, so onCreateViewHolder can inflate it
         * directly.
         */
        override fun getItemViewType(position: Int): Int =
            if (codes.isEmpty()) R.layout.empty_card else R.layout.access_code_card

        /**
         * A bare holder is enough because views are looked up on every bind.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(viewType, parent, false)) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // The empty card has no fields to fill.
            if (codes.isEmpty()) return
            // When codes is not empty, the row count equals its size, so every position is a valid
            // index.
            val code = codes[position]
            val card = holder.itemView
            card.findViewById<TextView>(R.id.itemCode).text = code.code
            card.findViewById<TextView>(R.id.itemName).text = code.fullName
            card.findViewById<TextView>(R.id.itemFrom).text = "From: ${code.createdDate}"
            card.findViewById<TextView>(R.id.itemTo).text = "To: ${code.endDate}"
            card.findViewById<TextView>(R.id.tvStatusBadge).text = code.status
        }
    }
}
