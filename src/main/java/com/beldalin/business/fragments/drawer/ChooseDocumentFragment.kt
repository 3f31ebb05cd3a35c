/*
 * Builds the document-selection step of a registration form. It inflates the layout, binds its
 * views and shows or hides document rows according to the "person_type" and "with_nds" arguments.
 * Upload progress lives in companion flags rather than in the fragment, so it survives the view
 * being rebuilt. Each onCreateView reads those flags to lock the rows already loaded and to decide
 * whether the send button starts enabled. It shares a ChooseDocumentViewModel scoped to the
 * activity and clears that model's two image URIs every time the view is created.
 */
package com.beldalin.business.fragments.drawer

import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.button.MaterialButton
import com.google.android.material.switchmaterial.SwitchMaterial
import com.beldalin.business.R
import com.beldalin.business.fragments.bottom_sheet.IdCardPassportBottomSheet
import com.beldalin.business.viewmodels.ChooseDocumentViewModel

class ChooseDocumentFragment : Fragment() {

    /**
     * Companion members belong to the class, not to an instance, so every instance of this
     * fragment sees the same values for as long as the process lives.
     */
    companion object {

        /**
         * onCreateView sets this back to 0 each time the view is built.
         */
        var currentDocumentsCount = 0
        var allLoadedDocumentsCount = 0

        /**
         * The four flags are read in onCreateView and cleared by resetDoneParams and by the cancel
         * listener. idCardDone and passportDone are alternatives: either one satisfies the
         * identity-document requirement.
         */
        var idCardDone = false
        var passportDone = false
        var juridicalDone = false
        var taxDone = false

        /**
         * Clears only the four done flags and leaves both counters as they are.
         */
        fun resetDoneParams() {
            idCardDone = false
            passportDone = false
            juridicalDone = false
            taxDone = false
        }
    }

    private lateinit var chooseDocumentViewModel: ChooseDocumentViewModel

    private lateinit var titleTv: TextView
    private lateinit var cancelTv: TextView
    private lateinit var backBtn: ImageView
    private lateinit var sendBtn: MaterialButton

    private lateinit var documentArrayAdapter: ArrayAdapter<CharSequence>

    private lateinit var goodsLinear: LinearLayout
    private lateinit var goodsTv: TextView
    private lateinit var goodsEt: EditText
    private lateinit var iinBinLinear: LinearLayout
    private lateinit var inKzSwitch: SwitchMaterial
    private lateinit var confirmationCheck: CheckBox
    private lateinit var firstDocumentLinear: LinearLayout
    private lateinit var secondDocumentLinear: LinearLayout
    private lateinit var typeOfPropertySpinner: Spinner
    private lateinit var typeOfPropertyLinear: LinearLayout

    private lateinit var idCardPassportTv: TextView
    private lateinit var juridicalTv: TextView
    private lateinit var taxTv: TextView

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_reg_choose_document, container, false)

        // Scoping to requireActivity() returns the same instance to every fragment of this
        // activity, and that instance outlives this fragment's view.
        chooseDocumentViewModel =
            ViewModelProvider(requireActivity())[ChooseDocumentViewModel::class.java]

        goodsLinear = view.findViewById(R.id.partners_form_goods_linear)
        iinBinLinear = view.findViewById(R.id.partners_form_iin_bin_linear)
        goodsTv = view.findViewById(R.id.partners_form_goods_tv)
        goodsEt = view.findViewById(R.id.partners_form_goods_et)
        inKzSwitch = view.findViewById(R.id.partners_form_in_kz_switch)
        confirmationCheck = view.findViewById(R.id.partners_form_confirmation_check_box)
        typeOfPropertySpinner = view.findViewById(R.id.partners_form_type_of_property_spinner)
        firstDocumentLinear = view.findViewById(R.id.choose_document_juridical_linear)
        secondDocumentLinear = view.findViewById(R.id.choose_document_tax_linear)
        typeOfPropertyLinear = view.findViewById(R.id.partners_form_type_of_property_linear)

        idCardPassportTv = view.findViewById(R.id.choose_document_document_tv)
        juridicalTv = view.findViewById(R.id.choose_document_juridical_tv)
        taxTv = view.findViewById(R.id.choose_document_tax_tv)
        sendBtn = view.findViewById(R.id.partners_form_confirm_btn)
        cancelTv = view.findViewById(R.id.choose_document_cancel_tv)
        backBtn = view.findViewById(R.id.choose_document_back_btn)

        // Fires only when the checked state changes, so the layout decides the starting
        // visibility. Checked gives darker tints and shows the four sections. Unchecked uses GONE,
        // so the hidden sections take up no space.
        inKzSwitch.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                inKzSwitch.trackTintList = ColorStateList.valueOf(
                    Color.rgb(93, 103, 126)
                )
                inKzSwitch.thumbTintList = ColorStateList.valueOf(
                    Color.rgb(56, 63, 79)
                )
                iinBinLinear.visibility = View.VISIBLE
                firstDocumentLinear.visibility = View.VISIBLE
                secondDocumentLinear.visibility = View.VISIBLE
                typeOfPropertyLinear.visibility = View.VISIBLE
            }
            else {
                inKzSwitch.trackTintList = ColorStateList.valueOf(
                    Color.rgb(128, 141, 170)
                )
                inKzSwitch.thumbTintList = ColorStateList.valueOf(
                    Color.rgb(74, 83, 103)
                )
                iinBinLinear.visibility = View.GONE
                firstDocumentLinear.visibility = View.GONE
                secondDocumentLinear.visibility = View.GONE
                typeOfPropertyLinear.visibility = View.GONE
            }
        }

        // The view is rebuilt on each visit, so these blocks restore the locked state from the
        // companion flags and reveal cancelTv once any document is loaded.
        if (juridicalDone) {
            juridicalTv.isEnabled = false
            juridicalTv.text = "Загружен"
            cancelTv.visibility = View.VISIBLE
        }

        if (taxDone) {
            taxTv.isEnabled = false
            taxTv.text = "Загружен"
            cancelTv.visibility = View.VISIBLE
        }

        // If both identity flags are set, the id-card label wins.
        if (idCardDone || passportDone) {
            idCardPassportTv.isEnabled = false
            if (idCardDone) idCardPassportTv.text = "Удостоверение личности"
            else idCardPassportTv.text = "Паспорт"
            cancelTv.visibility = View.VISIBLE
        }

        // Runs on every onCreateView, so images chosen earlier are dropped whenever this screen is
        // shown again.
        currentDocumentsCount = 0
        chooseDocumentViewModel.firstImageUri.value = null
        chooseDocumentViewModel.secondImageUri.value = null

        // getBoolean returns false for a missing key, so withNds is null only when the fragment
        // has no arguments at all.
        val personType = arguments?.getString("person_type")
        val withNds = arguments?.getBoolean("with_nds")

        if (personType != null) {
            // "natural" hides both company rows. "juridical" and "ip" show the juridical row, show
            // the tax row only when withNds is true, and differ only in the spinner's string
            // array. Any other value leaves the layout defaults and no spinner adapter.
            when (personType) {
                "natural" -> {
                    juridicalTv.visibility = View.GONE
                    taxTv.visibility = View.GONE
                }
                "juridical" -> {
                    juridicalTv.visibility = View.VISIBLE
                    if (withNds!!) {
                        taxTv.visibility = View.VISIBLE
                    }

                    val typePropertiesAdapter = ArrayAdapter(
                        requireContext(),
                        android.R.layout.simple_spinner_dropdown_item,
                        resources.getStringArray(R.array.type_properties_juridical_array)
                    )

                    typeOfPropertySpinner.adapter = typePropertiesAdapter
                }
                "ip" -> {
                    juridicalTv.visibility = View.VISIBLE
                    if (withNds!!) {
                        taxTv.visibility = View.VISIBLE
                    }

                    val typePropertiesAdapter = ArrayAdapter(
                        requireContext(),
                        android.R.layout.simple_spinner_dropdown_item,
                        resources.getStringArray(R.array.type_properties_ip_array)
                    )

                    typeOfPropertySpinner.adapter = typePropertiesAdapter
                }
            }
        }

        // Position 0 hides the second document section and any other position shows it. This can
        // undo the switch: with the switch on and item 0 selected, secondDocumentLinear is hidden
        // again.
        typeOfPropertySpinner.onItemSelectedListener = object :
        AdapterView.OnItemSelectedListener {
            override fun onItemSelected(p0: AdapterView<*>?, p1: View?, p2: Int, p3: Long) {
                if (p2 == 0) {
                    secondDocumentLinear.visibility = View.GONE
                }
                else {
                    secondDocumentLinear.visibility = View.VISIBLE
                }
            }

            override fun onNothingSelected(p0: AdapterView<*>?) {
            }

        }

        // The button is only ever enabled here, never disabled. For example, with passportDone and
        // taxDone set, it is enabled when withNds is false but stays in its layout state when
        // withNds is true. If the arguments are missing, the !! throws a NullPointerException.
        if (withNds!!) {
            if ((idCardDone || passportDone) && juridicalDone && taxDone) {
                sendBtn.isEnabled = true
            }
        }
        else {
            if ((idCardDone || passportDone) && (juridicalDone || taxDone)) {
                sendBtn.isEnabled = true
            }
        }

        // Opens a fresh bottom sheet on each tap and maps the returned choice to a photo count:
        // "id_card" needs 2 photos and "passport" needs 1, both with finish false.
        idCardPassportTv.setOnClickListener {
            val bottomSheet = IdCardPassportBottomSheet()
            bottomSheet.setOnChoiceListener(object : IdCardPassportBottomSheet.OnChoiceListener{
                override fun onChoice(type: String) {
                    if (type == "id_card") {
                        val bundle = Bundle()
                        bundle.putInt("photos_count", 2)
                        bundle.putString("document_type", "id_card")
                        bundle.putString("document_name", "Удостоверение личности гражданина РК")
                        bundle.putBoolean("finish", false)
                    }
                    else if (type == "passport") {
                        val bundle = Bundle()
                        bundle.putInt("photos_count", 1)
                        bundle.putString("document_type", "passport")
                        bundle.putString("document_name", "Паспорт гражданина РК")
                        bundle.putBoolean("finish", false)
                    }
                }
            })
            // Uses the activity's fragment manager, so the sheet is attached at activity level
            // under the tag "id_card_passport".
            bottomSheet.show(requireActivity().supportFragmentManager, "id_card_passport")
        }

        // Does nothing once the juridical document is loaded. Otherwise it uses the same keys as
        // the identity choice, with 1 photo.
        juridicalTv.setOnClickListener {
            if (!juridicalDone) {
                val bundle = Bundle()
                bundle.putInt("photos_count", 1)
                bundle.putString("document_type", "juridical")
                bundle.putString(
                    "document_name",
                    "Свидетельство о государственной регистрации юридического лица РК"
                )
                bundle.putBoolean("finish", false)
            }
        }

        // Same pattern as the juridical row, keyed "tax" and guarded by taxDone.
        taxTv.setOnClickListener {
            if (!taxDone) {
                val bundle = Bundle()
                bundle.putInt("photos_count", 1)
                bundle.putString("document_type", "tax")
                bundle.putString(
                    "document_name",
                    "Свидетельство о постановке на регистрационный учет по налогу на добавленную стоимость"
                )
                bundle.putBoolean("finish", false)
            }
        }

        // Clears the same flags as resetDoneParams, restores the prompt texts and re-enables the
        // document labels. It changes no visibility.
        cancelTv.setOnClickListener {
            // These flags are shared in the companion, so the reset also holds for every later
            // view of this fragment.
            idCardDone = false
            passportDone = false
            juridicalDone = false
            taxDone = false
            idCardPassportTv.isEnabled = true
            idCardPassportTv.text = "Выберите документ"
            sendBtn.isEnabled = false
            taxTv.isEnabled = true
            taxTv.text = "Загрузите документ"
            juridicalTv.isEnabled = true
            juridicalTv.text = "Загрузите документ"
        }

        sendBtn.setOnClickListener {
        }

        // Returns to the previous destination without clearing the companion flags, so loaded
        // documents stay locked on the next visit.
        backBtn.setOnClickListener {
            findNavController().popBackStack()
        }

        return view
    }

}
