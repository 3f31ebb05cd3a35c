/*
 * Shows a partner sign-up form for the seller role named by the "title" argument and submits that
 * role through PartnersFormPresenter. onCreateView binds every view, then wires listeners that
 * show or hide the rows behind inKzSwitch, the second document row and the category pickers. It
 * also resets the document state shared with ChooseDocumentFragment and the activity-scoped
 * ChooseDocumentViewModel, and only then asks the presenter for the user's info. The presenter
 * answers through the PartnersFormView callbacks: showResult fills the contact fields, showSuccess
 * moves on to the SMS code screen and showError shows a toast.
 */
package com.beldalin.business.fragments.partners_fragments

import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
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
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController

import com.google.android.material.button.MaterialButton
import com.google.android.material.switchmaterial.SwitchMaterial
import com.beldalin.business.R
import com.beldalin.business.fragments.bottom_sheet.PartnerTypeBottomSheet
import com.beldalin.business.fragments.bottom_sheet.PartnerTypeEducationBottomSheet
import com.beldalin.business.fragments.drawer.ChooseDocumentFragment
import com.beldalin.business.models.User
import com.beldalin.business.models.enums.Role
import com.beldalin.business.mvp.presenters.PartnersFormPresenter
import com.beldalin.business.mvp.views.PartnersFormView
import com.beldalin.business.viewmodels.ChooseDocumentViewModel

class PartnersFormFragment : Fragment(), PartnersFormView {

    /**
     * Obtained from the activity's ViewModelProvider, so other fragments hosted by the same
     * activity see the same instance and the same image URIs.
     */
    private lateinit var chooseDocumentViewModel : ChooseDocumentViewModel
    private lateinit var presenter: PartnersFormPresenter
    private lateinit var backBtn: ImageView
    private lateinit var goodsLinear: LinearLayout
    private lateinit var iinBinLinear: LinearLayout
    private lateinit var goodsTv: TextView
    lateinit var goodsEt: EditText
    private lateinit var typeOfPropertySpinner: Spinner
    private lateinit var firstDocumentLinear: LinearLayout
    private lateinit var secondDocumentLinear: LinearLayout
    private lateinit var firstDocumentTv: TextView
    private lateinit var secondDocumentTv: TextView
    private lateinit var confirmBtn: MaterialButton
    private lateinit var phoneNumberEt: EditText
    private lateinit var inKzSwitch: SwitchMaterial
    private lateinit var confirmationCheck: CheckBox
    private lateinit var typeOfPropertyLinear: LinearLayout
    private lateinit var companyNameEt: EditText
    private lateinit var iinBinEt:EditText
    private lateinit var fullNameEt: EditText
    private lateinit var emailEt:EditText

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view: View =
            inflater.inflate(R.layout.fragment_partners_form, container, false)
        // The view model is scoped to requireActivity() rather than this fragment, so it outlives
        // this view and keeps its values across navigation within the activity.
        chooseDocumentViewModel = ViewModelProvider(requireActivity())[ChooseDocumentViewModel::class.java]
        // A new presenter is made on every view creation, with this fragment as its view, so its
        // callbacks always reach the freshly bound views.
        presenter = PartnersFormPresenter(this)

        backBtn = view.findViewById(R.id.partners_form_back_btn)
        goodsLinear = view.findViewById(R.id.partners_form_goods_linear)
        iinBinLinear = view.findViewById(R.id.partners_form_iin_bin_linear)
        goodsTv = view.findViewById(R.id.partners_form_goods_tv)
        goodsEt = view.findViewById(R.id.partners_form_goods_et)
        confirmBtn = view.findViewById(R.id.partners_form_confirm_btn)
        phoneNumberEt = view.findViewById(R.id.partners_form_phone_number_et)
        inKzSwitch = view.findViewById(R.id.partners_form_in_kz_switch)
        confirmationCheck = view.findViewById(R.id.partners_form_confirmation_check_box)
        typeOfPropertySpinner = view.findViewById(R.id.partners_form_type_of_property_spinner)
        firstDocumentLinear = view.findViewById(R.id.partners_form_first_document_linear)
        secondDocumentLinear = view.findViewById(R.id.partners_form_second_document_linear)
        firstDocumentTv = view.findViewById(R.id.partners_form_first_document_tv)
        secondDocumentTv = view.findViewById(R.id.partners_form_second_document_tv)
        typeOfPropertyLinear = view.findViewById(R.id.partners_form_type_of_property_linear)

        companyNameEt = view.findViewById(R.id.partners_form_company_name_et)
        iinBinEt = view.findViewById(R.id.partners_form_iin_bin_et)
        fullNameEt = view.findViewById(R.id.partners_form_full_name_et)
        emailEt = view.findViewById(R.id.partners_form_email_et)

        val princessGreen = Color.rgb(93, 103, 126) // серый цвет заднего фона в выбранном состоянии
        val princessGreenLight = Color.rgb(128, 141, 170) // светлый серый  цвет заднего фона в не выбранном состоянии
        val princessGreenDark = Color.rgb(56, 63, 79) // темный серый цвет утопленной круглой кнопки в выбранном состоянии
        val princessGreenSuperDark = Color.rgb(74, 83, 103) // светлый серый цвет утопленной круглой кнопки в не выбранном состоянии

        // The listener runs only when the switch changes, so until the first toggle these rows
        // keep the visibility of the inflated layout. Checked shows the IIN/BIN row, both document
        // rows and the property type row. Unchecked hides them with GONE so they take no space.
        inKzSwitch.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                inKzSwitch.trackTintList = ColorStateList.valueOf(princessGreen)
                inKzSwitch.thumbTintList = ColorStateList.valueOf(princessGreenDark)
                iinBinLinear.visibility = View.VISIBLE
                firstDocumentLinear.visibility = View.VISIBLE
                secondDocumentLinear.visibility = View.VISIBLE
                typeOfPropertyLinear.visibility = View.VISIBLE
            } else {
                // The unchecked state uses the lighter track and thumb tints, mirroring the
                // checked branch above.
                inKzSwitch.trackTintList = ColorStateList.valueOf(princessGreenLight)
                inKzSwitch.thumbTintList = ColorStateList.valueOf(princessGreenSuperDark)
                iinBinLinear.visibility = View.GONE
                firstDocumentLinear.visibility = View.GONE
                secondDocumentLinear.visibility = View.GONE
                typeOfPropertyLinear.visibility = View.GONE
            }
        }

        // Keeps the "+7" country prefix in the phone field
        phoneNumberEt.addTextChangedListener(object :TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            // Setting "+7" here fires this watcher again, but the new length is 2, so the branch
            // is not re-entered and there is no loop. Example: deleting down to "+" (length 1)
            // restores "+7" with the cursor at index 2.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s?.length!!<2){
                    phoneNumberEt.setText("+7")
                    phoneNumberEt.setSelection(phoneNumberEt.text.length)
                }
            }

            override fun afterTextChanged(s: Editable?) {
            }

        })
        // The spinner lists the strings of type_properties_ip_array in array order, so the
        // position checked below is an index into that array.
        val adapter = ArrayAdapter(
            requireContext(),
            android.R.layout.simple_spinner_dropdown_item,
            resources.getStringArray(R.array.type_properties_ip_array)
        )
        typeOfPropertySpinner.adapter = adapter
        typeOfPropertySpinner.onItemSelectedListener = object :
            AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                // Position 0 hides the second document row and any other position shows it. The
                // check also runs for the selection the Spinner reports after layout, which can
                // override the switch having just shown that row.
                if(position == 0){
                    secondDocumentLinear.visibility = View.GONE
                }
                else{
                    secondDocumentLinear.visibility = View.VISIBLE
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }


        // A missing arguments bundle or key gives null, which falls through to the education
        // branch below.
        val title = arguments?.getString("title")
        // The vacancies role gets a free-text field and a different label. It sets no click
        // listener on goodsLinear, so no picker opens.
        if(title == Role.SELLER_VACANCIES.name){
            goodsEt.isEnabled = true
            goodsTv.text = "Основная деятельность компании"
        }
        else if(title == Role.SELLER_GOODS.name) {
            // For the goods role, each tap builds a new PartnerTypeBottomSheet with "goods", and
            // the category the user picks is written into goodsEt.
            goodsLinear.setOnClickListener {
                val partnerTypeBottomSheet = PartnerTypeBottomSheet("goods")
                partnerTypeBottomSheet.setOnCategoryClickListener(object:PartnerTypeBottomSheet.OnCategoryClickListener{
                    override fun onCategoryClick(title: String) {
                       goodsEt.setText(title)
                    }

                })
                partnerTypeBottomSheet.show(
                    requireActivity().supportFragmentManager,
                    "Goods"
                )
            }
        }
        else{
            // Every other title, including null, opens the education picker instead, which
            // likewise fills goodsEt with the picked category.
            goodsLinear.setOnClickListener {
                val partnerTypeEducationBottomSheet = PartnerTypeEducationBottomSheet()
                partnerTypeEducationBottomSheet.setOnCategoryClickListener(object:PartnerTypeEducationBottomSheet.OnCategoryClickListener{
                    override fun onCategoryClick(title: String) {
                        goodsEt.setText(title)
                    }

                })
                partnerTypeEducationBottomSheet.show(
                    requireActivity().supportFragmentManager,
                    "Education"
                )
            }
        }

        // These static flags are read only once, when the view is created. A set flag disables the
        // row's TextView and labels it "Загружен", so taps no longer open the capture screen.
        if(ChooseDocumentFragment.juridicalDone){
            firstDocumentTv.isEnabled = false
            firstDocumentTv.text = "Загружен"
        }
        if(ChooseDocumentFragment.taxDone){
            secondDocumentTv.isEnabled = false
            secondDocumentTv.text = "Загружен"
        }


        // This clears any image URIs left in the shared view model and the shared count, as
        // ChooseDocumentFragment does, so each time this view is created it starts with no picked
        // image.
        ChooseDocumentFragment.currentDocumentsCount = 0
        chooseDocumentViewModel.firstImageUri.value = null
        chooseDocumentViewModel.secondImageUri.value = null
        // Both document rows open the same capture destination. They differ only in the document
        // name, the document_type ("juridical" or "tax") and, in both cases, one photo.
        firstDocumentTv.setOnClickListener {
            val bundle = Bundle()
            bundle.putString("document_name","Свидетельство о государственной регистрации юридического лица РК")
            bundle.putString("document_type","juridical")
            bundle.putInt("photos_count",1)
            findNavController().navigate(R.id.action_partnersFormFragment_to_partnersTakeAndPictureFragment,bundle)
        }
        secondDocumentTv.setOnClickListener {
            val bundle = Bundle()
            bundle.putString("document_name","Свидетельство о постановке на регистрационный учет по налогу на добавленную стоимость")
            bundle.putString("document_type","tax")
            bundle.putInt("photos_count",1)
            findNavController().navigate(R.id.action_partnersFormFragment_to_partnersTakeAndPictureFragment,bundle)
        }

        confirmBtn.setOnClickListener {
            // The role is only submitted when the phone field holds more than the "+7" prefix and
            // the confirmation box is checked. Otherwise the tap does nothing and shows no message.
            if (phoneNumberEt.getText().length > "+7".length){
                if(confirmationCheck.isChecked){
                    val title = arguments?.getString("title")
                    // The title is read again at tap time. Role.valueOf throws
                    // IllegalArgumentException if the string is not a Role constant name.
                    presenter.addSellerRole(Role.valueOf(title!!))
                }
            }
        }
        backBtn.setOnClickListener {
            findNavController().popBackStack()
        }

        // This is called last, after every lateinit view is bound, because the presenter reports
        // back through showResult, which writes into those fields.
        presenter.getUserInfo()
        return view
    }

    override fun startLoading() {

    }

    override fun endLoading() {

    }

    override fun showSuccess() {
        // The SMS code screen confirms the phone under "phone_number" and goes on to the complete
        // screen. The action takes the sent form off the back stack.
        val bundle = Bundle()
        // The phone is read from the field when success arrives, so it is whatever the field holds
        // then, not necessarily what was submitted.
        bundle.putString("phone_number", phoneNumberEt.text.toString())
        findNavController().navigate(R.id.action_partnersFormFragment_to_partnersSmsCodeFragment, bundle)
    }

    override fun showResult(user: User) {
            // Setting the phone fires the "+7" watcher, so an empty or one-character number ends
            // up as "+7" in the field.
            phoneNumberEt.setText(user.phoneNumber)
            companyNameEt.setText(user.companyName)
        fullNameEt.setText(user.fullName)
        emailEt.setText(user.email)
    }

    override fun showError(error: String) {
        // The server or presenter message is shown briefly with an "Error: " prefix, and the form
        // stays as it was.
        Toast.makeText(requireContext(),"Error: $error",Toast.LENGTH_SHORT).show()
    }

}
