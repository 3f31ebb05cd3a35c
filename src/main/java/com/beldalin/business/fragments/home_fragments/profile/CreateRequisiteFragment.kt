/*
 * Shows a form for a bank requisite and either creates a new one or edits an existing one,
 * depending on whether the fragment has arguments. onCreateView binds the fields, builds the
 * presenter with this fragment as its view, and sets the button listeners; the presenter then
 * calls back through showCreated, showRequisite, showUser and showError. User info is loaded in
 * both modes, and showUser decides whether to prefill the full name and whether the bank spinner
 * fills in the BIK and account prefix.
 */
package com.beldalin.business.fragments.home_fragments.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.EditText
import android.widget.ImageView
import android.widget.Spinner
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.google.android.material.button.MaterialButton
import com.beldalin.business.R
import com.beldalin.business.helpers.BankBikHelper
import com.beldalin.business.helpers.UserHelper
import com.beldalin.business.models.RequisitesModel
import com.beldalin.business.models.User
import com.beldalin.business.models.dto.RequisitesDTO
import com.beldalin.business.presenters.CreateRequisitePresenter
import com.beldalin.business.views.CreateRequisiteView

class CreateRequisiteFragment: Fragment(), CreateRequisiteView {

    private lateinit var backBtn: ImageView

    private lateinit var presenter: CreateRequisitePresenter

    private lateinit var requisiteNameEt: EditText
    private lateinit var nameOfBankSpinner: Spinner
    private lateinit var bikEt: EditText
    private lateinit var binIinEt: EditText
    private lateinit var personalAccountEt: EditText
    private lateinit var fullNameEt: EditText

    private lateinit var createBtn: MaterialButton




    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_create_requisite,container,false)

        // Built before any listener or load call, because they all use it; the presenter's results
        // come back through this fragment's view methods.
        presenter = CreateRequisitePresenter(this)

        backBtn = view.findViewById(R.id.create_requisite_back_btn)
        requisiteNameEt = view.findViewById(R.id.create_requisite_requisite_name_et)
        nameOfBankSpinner = view.findViewById(R.id.create_requisite_name_of_bank_spinner)
        bikEt = view.findViewById(R.id.create_requisite_bik_et)
        binIinEt = view.findViewById(R.id.create_requisite_bin_iin_et)
        personalAccountEt = view.findViewById(R.id.create_requisite_personal_account_et)
        fullNameEt = view.findViewById(R.id.create_requisite_full_name_et)
        createBtn = view.findViewById(R.id.create_requisite_create_btn)

        backBtn.setOnClickListener{
            findNavController().popBackStack()
        }

        createBtn.setOnClickListener {
            // BIN/IIN is not required. The check runs on untrimmed text, so a field holding only
            // spaces passes and is sent as an empty string after trim.
            if(requisiteNameEt.text.isNotEmpty() && bikEt.text.isNotEmpty() && personalAccountEt.text.isNotEmpty() && fullNameEt.text.isNotEmpty()){
                val requisitesDTO = RequisitesDTO(
                    userId = UserHelper.getId(),
                    requisiteName = requisiteNameEt.text.toString().trim(),
                    bankBik = bikEt.text.toString().trim(),
                    binIin = binIinEt.text.toString().trim(),
                    personalAccount = personalAccountEt.text.toString().trim(),
                    fullName = fullNameEt.text.toString().trim()
                )

                // On success showCreated pops back to the previous screen; on failure showError
                // shows a toast.
                presenter.createRequisite(requisitesDTO)
            } else {
                Toast.makeText(requireContext(), "Нужно заполнить все поля", Toast.LENGTH_SHORT).show()
            }
        }

        // requisiteId is non-null whenever the fragment has an arguments bundle, and that switches
        // the screen to edit mode.
        val requisiteId = arguments?.getLong("requisite_id")
        if(requisiteId != null){
            // In edit mode only showRequisite sets fullNameEt, so the saved name is kept whatever
            // the order of the results.
            presenter.loadRequisite(requisiteId)

            // Only the label changes; the same button serves both modes.
            createBtn.text = getString(R.string.update_requisites)
            // This replaces the create listener, so in edit mode a tap only updates the requisite
            // with requisiteId.
            createBtn.setOnClickListener {
                if(requisiteNameEt.text.isNotEmpty() && bikEt.text.isNotEmpty() && personalAccountEt.text.isNotEmpty() && fullNameEt.text.isNotEmpty()){
                    val requisitesDTO = RequisitesDTO(
                        userId = UserHelper.getId(),
                        requisiteName = requisiteNameEt.text.toString().trim(),
                        bankBik = bikEt.text.toString().trim(),
                        binIin = binIinEt.text.toString().trim(),
                        personalAccount = personalAccountEt.text.toString().trim(),
                        fullName = fullNameEt.text.toString().trim()
                    )

                    // The id travels beside the DTO, which carries no id of its own.
                    presenter.updateRequisite(requisitesDTO, requisiteId)
                } else {
                    Toast.makeText(requireContext(), "Нужно заполнить все поля", Toast.LENGTH_SHORT).show()
                }
            }
        }

        // Runs in both modes; showUser uses arguments to tell them apart.
        presenter.loadUserInfo()


        return view
    }

    override fun showCreated(requisite: RequisitesModel) {
        // The returned requisite is not used; leaving the screen is the only effect.
        findNavController().popBackStack()
    }

    override fun showRequisite(requisite: RequisitesModel) {
        // Overwrites whatever the user has typed in these fields so far.
        requisiteNameEt.setText(requisite.requisiteName)
        fullNameEt.setText(requisite.fullName)
        bikEt.setText(requisite.bankBik)
        binIinEt.setText(requisite.binIin)
        personalAccountEt.setText(requisite.personalAccount)
    }

    override fun showUser(user: User) {
        // A null bundle means create mode, so the user's own full name is prefilled.
        if(arguments == null){
            fullNameEt.setText(user.fullName)
        }
        // Compares the country with the localized resource string, so it matches only when
        // user.country holds the same text as that resource.
        if(user.country == getString(R.string.kazakhstan)){
            // Any selection replaces the BIK and resets the account field to "KZ", discarding text
            // typed or loaded there.
            nameOfBankSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener{
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    // If parent is null, this gives the string "null", which is then looked up as
                    // a bank name.
                    val selectedValue = parent?.getItemAtPosition(position).toString()
                    val selectedBik = BankBikHelper.getBik(selectedValue)
                    bikEt.setText(selectedBik)
                    personalAccountEt.setText("KZ")
                    // Puts the cursor after the two-letter prefix so typing continues the account
                    // number.
                    personalAccountEt.setSelection(2)
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {

                }

            }
        } else {
            // For other countries the BIK is entered by hand.
            nameOfBankSpinner.visibility = View.GONE
        }
    }

    override fun showError(error: String) {
        Toast.makeText(requireContext(), "Error: $error", Toast.LENGTH_SHORT).show()
    }

    /**
     * Both loading hooks are empty, so no progress is shown while the presenter works.
     */
    override fun startLoading() {

    }

    override fun endLoading() {

    }


}
