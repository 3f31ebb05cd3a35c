/*
 * Screen for writing a new support ticket: the user enters a title and a description, may attach
 * picked files, and presses send to pass the text to CreateTicketPresenter. Picked files return
 * through onActivityResult, get a display name from the content resolver and are appended to the
 * attachment list in the recycler. The presenter is built with this fragment as its
 * CreateTicketView, so created, showError and the loading hooks are its way back in. The arguments
 * must hold the product type under "type" before send is pressed.
 */
package com.beldalin.business.fragments.home_fragments.profile.technical_support

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.provider.OpenableColumns
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.ImageView
import android.widget.Spinner
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.button.MaterialButton
import com.beldalin.business.R
import com.beldalin.business.adapters.services_adapters.ServiceAttachmentAdapter
import com.beldalin.business.helpers.PermissionHelper
import com.beldalin.business.models.enums.ProductType
import com.beldalin.business.models.enums.TechnicalSupportType
import com.beldalin.business.models.services_models.ServiceAttachmentModel
import com.beldalin.business.presenters.CreateTicketPresenter
import com.beldalin.business.views.CreateTicketView

import java.io.File

class CreateTicketFragment: Fragment(), CreateTicketView {
    private lateinit var backBtn: ImageView
    private lateinit var titleEt: EditText
    private lateinit var statusSpinner: Spinner
    private lateinit var overviewEt: EditText
    private lateinit var loadBtn: MaterialButton
    private lateinit var sendBtn: MaterialButton
    private lateinit var recyclerAttachments: RecyclerView
    private var arrayAdapter: ArrayAdapter<CharSequence>? = null
    private lateinit var permissionHelper: PermissionHelper
    private lateinit var presenter: CreateTicketPresenter
    private lateinit var attachmentAdapter: ServiceAttachmentAdapter

    /**
     * Request code that links the picker result in onActivityResult back to the load button.
     */
    private val PICK = 1
    /**
     * Last attachment id handed out; it is incremented before use, so ids run 1, 2, 3 for the life
     * of this fragment instance.
     */
    private var counter = 0

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_personal_area_ticket_create, container, false)

        presenter = CreateTicketPresenter(this)

        backBtn = view.findViewById(R.id.personal_area_ticket_create_back_btn)
        titleEt = view.findViewById(R.id.personal_area_ticket_create_title_et)
        statusSpinner = view.findViewById(R.id.personal_area_ticket_create_status_spinner)
        overviewEt = view.findViewById(R.id.personal_area_ticket_create_overview_et)
        loadBtn = view.findViewById(R.id.personal_area_ticket_create_load_btn)
        sendBtn = view.findViewById(R.id.personal_area_ticket_create_send_btn)
        recyclerAttachments = view.findViewById(R.id.personal_area_ticket_create_attachments_recycler)

        permissionHelper = PermissionHelper(requireContext(), requireActivity())

        recyclerAttachments.layoutManager = LinearLayoutManager(requireContext())
        attachmentAdapter = ServiceAttachmentAdapter(mutableListOf())
        recyclerAttachments.adapter = attachmentAdapter

        loadBtn.setOnClickListener{
            val photoPickerIntent = Intent(Intent.ACTION_PICK)
            photoPickerIntent.type = "*/*"
            startActivityForResult(photoPickerIntent, PICK)
        }
        sendBtn.setOnClickListener{
            // The title is trimmed of surrounding spaces, while the description is sent exactly as
            // typed.
            val overview = overviewEt.text.toString()
            val ticketTitle = titleEt.text.toString().trim()
            // The "type" argument must be present and match a ProductType constant name; a missing
            // value throws at !!, and an unknown name makes valueOf throw.
            val ticketType = arguments?.getString("type")!!
            // Every ticket from this screen is filed with TechnicalSupportType.PARTNER.
            presenter.create(
                overview,
                ticketTitle,
                ProductType.valueOf(ticketType),
                TechnicalSupportType.PARTNER
            )
        }

        backBtn.setOnClickListener{
            findNavController().popBackStack()
        }

        return view
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled picks and results for other request codes are ignored.
        if (requestCode == PICK && resultCode == Activity.RESULT_OK) {
            // The returned intent must carry a URI that has a path; otherwise !! throws before any
            // attachment is added.
            val file = File(data?.data?.path!!)
            val filePath = file.absolutePath

            if (filePath != null) {
                val fileUri = data?.data
                val name: String

                // Use the provider's display name when available, otherwise fall back to the URI path
                val resolver = requireActivity().contentResolver
                val cursor = resolver.query(fileUri!!, null, null, null, null)
                name = if (cursor == null) {
                    fileUri.path.toString()
                } else {
                    val idx = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                    // getColumnIndex gives -1 when the provider has no display-name column, so the
                    // URI path is used then, and also when the cursor has no row or the name is
                    // null; an empty cursor, for example, names the attachment after its URI path.
                    if (cursor.moveToFirst() && idx >= 0) cursor.getString(idx) ?: fileUri.path.toString()
                    else fileUri.path.toString()
                }
                // The cursor is closed only after the name has been read from it.
                cursor?.close()


                // The attachment keeps the picked content URI, not the File built above.
                attachmentAdapter.addAttachment(
                    ServiceAttachmentModel(
                        ++counter,
                        name,
                        "",
                        fileUri
                    )
                )
                Log.e("TAG", "onActivityResult: $name", )
            }
        }
    }

    /**
     * Pops back to the previous destination, leaving this screen.
     */
    override fun created() {
        findNavController().popBackStack()
    }

    override fun showError(error: String) {
        Toast.makeText(requireContext(), "Error: $error", Toast.LENGTH_SHORT).show()
    }

    override fun startLoading() {
    }

    override fun endLoading() {
    }
}
