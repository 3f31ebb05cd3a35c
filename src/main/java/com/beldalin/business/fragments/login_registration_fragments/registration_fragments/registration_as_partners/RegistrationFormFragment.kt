/*
 * Collects a partner's business details and submits them as one of five registration kinds.
 * onCreateView binds the views, then wires bottom sheets that fill typeOfProperty, kindOfActivity
 * and category. Picking a kind of activity also sets sellerType, which decides whether the
 * category row shows and which RegistrationPresenter method the confirm button calls. The country
 * argument picks the heading, the default city and whether the location row shows, while the
 * companion's fields carry the region-screen choice across view rebuilds. The "email", "fio" and
 * "phone" arguments go straight to the presenter, and showResult forwards the phone to the
 * SMS-code screen.
 */
package com.beldalin.business.fragments.login_registration_fragments.registration_fragments.registration_as_partners

import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController

import com.google.android.material.button.MaterialButton
import com.google.android.material.switchmaterial.SwitchMaterial
import com.beldalin.business.R
import com.beldalin.business.fragments.bottom_sheet.KindOfActivityBottomSheet
import com.beldalin.business.fragments.bottom_sheet.PartnerTypeBottomSheet
import com.beldalin.business.fragments.bottom_sheet.TypeOfPropertyBottomSheet
import com.beldalin.business.fragments.drawer.ChooseDocumentFragment
import com.beldalin.business.mvp.presenters.RegistrationPresenter
import com.beldalin.business.mvp.views.RegistrationView
import com.beldalin.business.viewmodels.ChooseDocumentViewModel

/**
 * Implements RegistrationView so that it can be handed to its own RegistrationPresenter at
 * creation; the overrides at the bottom are those view methods.
 */
class RegistrationFormFragment : Fragment(), RegistrationView {
    private lateinit var backBtn: ImageView
    private lateinit var businessCountryTv: TextView
    private lateinit var confirmationCheck: CheckBox
    private lateinit var termsOfUseCheck: CheckBox
    private lateinit var inKzSwitch: SwitchMaterial
    /**
     * Public lateinit views are set only in onCreateView, so reading them from outside before the
     * view exists throws UninitializedPropertyAccessException.
     */
    lateinit var typeOfPropertyTv: TextView
    private lateinit var typeOfPropertyLinear: LinearLayout
    lateinit var kindOfActivityTv: TextView
    lateinit var categoryTv: TextView
    lateinit var categoryLinear: LinearLayout
    private lateinit var iinBinLinear: LinearLayout
    private lateinit var confirmBtn: MaterialButton
    private lateinit var chooseDocumentViewModel: ChooseDocumentViewModel
    private lateinit var presenter: RegistrationPresenter
    /**
     * Plain instance fields, not views, so they keep the sheet choices for as long as this
     * fragment instance lives, and onCreateView copies three of them back into their TextViews.
     * sellerType stays "" until a kind of activity matching one of five resource strings is
     * chosen, and until then the confirm button sends nothing.
     */
    var sellerType = ""
    var typeOfProperty = ""
    var kindOfActivity = ""
    var category = ""

    private lateinit var companyNameEt: EditText
    private lateinit var locationTv: TextView
    private lateinit var iinBinEt: EditText
    private lateinit var locationLinear: LinearLayout
    private lateinit var employeesCountTv: TextView

    /**
     * These are kept in the companion, so they outlive this view and this instance. A non-empty
     * location takes precedence over each country's default city, and country is what the region
     * screen is opened with; region is the region picked there, sent as the region.
     */
    companion object {
        var location = ""
        var region = ""
        var country = ""
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_registration_form, container, false)
        // Scoped to the activity, not this fragment, so this ViewModel instance is shared with any
        // other fragment of the same activity that asks for it.
        chooseDocumentViewModel = ViewModelProvider(requireActivity()).get(ChooseDocumentViewModel::class.java)
        presenter = RegistrationPresenter(this)

        backBtn = view.findViewById(R.id.partners_form_back_btn)
        businessCountryTv = view.findViewById(R.id.partners_form_business_country_tv)
        categoryLinear = view.findViewById(R.id.partners_form_category_linear)
        iinBinLinear = view.findViewById(R.id.partners_form_iin_bin_linear)
        categoryTv = view.findViewById(R.id.partners_form_category_tv)
        confirmBtn = view.findViewById(R.id.partners_form_confirm_btn)
        inKzSwitch = view.findViewById(R.id.partners_form_in_kz_switch)
        confirmationCheck = view.findViewById(R.id.partners_form_confirmation_check_box)
        termsOfUseCheck = view.findViewById(R.id.partners_form_terms_of_use_check_box)
        typeOfPropertyTv = view.findViewById(R.id.partners_form_type_of_property_tv)
        typeOfPropertyLinear = view.findViewById(R.id.partners_form_type_of_property_linear)
        companyNameEt = view.findViewById(R.id.registration_form_company_name_et)
        locationTv = view.findViewById(R.id.registration_form_location_tv)
        iinBinEt = view.findViewById(R.id.registration_form_iin_bin_et)
        kindOfActivityTv = view.findViewById(R.id.partners_form_kind_of_activity_tv)
        locationLinear = view.findViewById(R.id.registration_form_location_linear)
        employeesCountTv = view.findViewById(R.id.registration_form_employees_count_et)

        // The listener fires only on a change, so the initial visibility of the IIN/BIN and
        // type-of-property rows comes from the layout. Hiding those rows does not clear
        // typeOfProperty or the IIN/BIN text, and confirm still sends whatever they hold.
        inKzSwitch.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                inKzSwitch.trackTintList =
                    ColorStateList.valueOf(Color.rgb(93, 103, 126))
                inKzSwitch.thumbTintList =
                    ColorStateList.valueOf(Color.rgb(56, 63, 79))
                iinBinLinear.visibility = View.VISIBLE
                typeOfPropertyLinear.visibility = View.VISIBLE
            } else {
                inKzSwitch.trackTintList =
                    ColorStateList.valueOf(Color.rgb(128, 141, 170))
                inKzSwitch.thumbTintList =
                    ColorStateList.valueOf(Color.rgb(74, 83, 103))
                iinBinLinear.visibility = View.GONE
                typeOfPropertyLinear.visibility = View.GONE
            }
        }

        // Restores choices made earlier on this instance when the view is built again, for example
        // after returning from the region screen.
        typeOfPropertyTv.text = typeOfProperty
        kindOfActivityTv.text = kindOfActivity
        categoryTv.text = category

        // Each tap builds a new sheet with its own listener, so a choice updates both the visible
        // text and the stored typeOfProperty.
        typeOfPropertyTv.setOnClickListener {
            val typeOfPropertyBottomSheet = TypeOfPropertyBottomSheet()
            typeOfPropertyBottomSheet.setOnPropertyClickListener(object :
                TypeOfPropertyBottomSheet.OnPropertyClickListener {
                override fun onPropertyClick(title: String) {
                    typeOfPropertyTv.text = title
                    typeOfProperty = title
                }
            })
            typeOfPropertyBottomSheet.show(childFragmentManager, "")
        }

        kindOfActivityTv.setOnClickListener {
            val kindOfActivityBottomSheet = KindOfActivityBottomSheet()
            kindOfActivityBottomSheet.setOnActivityClickListener(object :
                KindOfActivityBottomSheet.OnActivityClickListener {
                override fun onActivityClick(title: String) {
                    kindOfActivityTv.text = title
                    kindOfActivity = title
                    // Titles are compared with localized resource strings, so the sheet must
                    // return exactly that text. For example, choosing the seller title gives
                    // sellerType "goods" and shows the category row; a later vacancy pick gives
                    // "vacancies" and hides it but keeps the earlier category. A title matching
                    // none of the five leaves sellerType and the row unchanged.
                    if (title == getString(R.string.become_a_seller)) {
                        sellerType = "goods"
                        categoryLinear.visibility = View.VISIBLE
                    }else if (title == getString(R.string.become_a_teacher_education)){
                        sellerType = "education"
                        categoryLinear.visibility = View.VISIBLE
                    }else if (title == getString(R.string.become_a_teacher_professions)){
                        sellerType = "professions"
                        categoryLinear.visibility = View.VISIBLE
                    }else if (title == getString(R.string.post_a_vacancy)){
                        sellerType = "vacancies"
                        categoryLinear.visibility = View.GONE
                    }else if (title == getString(R.string.post_a_order)){
                        sellerType = "services"
                        categoryLinear.visibility = View.GONE
                    }
                }
            })
            kindOfActivityBottomSheet.show(childFragmentManager, "")
        }

        // The argument is matched against string resources, so the value sent in must be the same
        // localized text. Any other country, or a missing argument, hides the location row, clears
        // location and region and takes country from the argument, so confirm then sends an empty
        // location.
        val arg = arguments?.getString(getString(R.string.country))
        if (arg == getString(R.string.kazakhstan)) {
            businessCountryTv.text = "Бизнес зарегистрирован в Казахстане"
            country = getString(R.string.kazakhstan)
            // A location kept in the companion wins over the default city. The default city is
            // only displayed and never written to location, so confirm sends "" until the region
            // screen sets location.
            if (location != "") {
                locationTv.text = location
            } else {
                locationTv.text = getString(R.string.almaty)
            }
        } else if (arg == getString(R.string.russia)) {
            businessCountryTv.text = "Бизнес зарегистрирован в России"
            country = getString(R.string.russia)
            if (location != "") {
                locationTv.text = location
            } else {
                locationTv.text = getString(R.string.moscow)
            }
        } else if (arg == getString(R.string.uae)) {
            businessCountryTv.text = "Бизнес зарегистрирован в ОАЭ"
            country = getString(R.string.uae)
            if (location != "") {
                locationTv.text = location
            } else {
                locationTv.text = getString(R.string.dubai_city)
            }
        } else {
            businessCountryTv.text =
                "Бизнес зарегистрирован в ${arguments?.getString(getString(R.string.country))}"
            location = ""
            region = ""
            country = arg ?: ""
            locationTv.visibility = View.GONE
        }

        // The row and its text both open the same sheet, each passing sellerType as it is at tap
        // time, so opening it before any kind is chosen passes "". The sheet is shown in the
        // activity's fragment manager, not childFragmentManager like the other two.
        categoryLinear.setOnClickListener {
            val partnerTypeBottomSheet = PartnerTypeBottomSheet(sellerType)
            partnerTypeBottomSheet.setOnCategoryClickListener(object :
                PartnerTypeBottomSheet.OnCategoryClickListener {
                override fun onCategoryClick(title: String) {
                    categoryTv.text = title
                    category = title
                }
            })
            partnerTypeBottomSheet.show(requireActivity().supportFragmentManager, "Goods")
        }

        categoryTv.setOnClickListener {
            val partnerTypeBottomSheet = PartnerTypeBottomSheet(sellerType)
            partnerTypeBottomSheet.setOnCategoryClickListener(object :
                PartnerTypeBottomSheet.OnCategoryClickListener {
                override fun onCategoryClick(title: String) {
                    categoryTv.text = title
                    category = title
                }
            })
            partnerTypeBottomSheet.show(requireActivity().supportFragmentManager, "Goods")
        }

        ChooseDocumentFragment.juridicalDone
        ChooseDocumentFragment.taxDone
        // Because the ViewModel is activity-scoped, this clears firstImageUri for every reader of
        // it, and it does so each time this view is built.
        chooseDocumentViewModel.firstImageUri.value = null

        confirmBtn.setOnClickListener {

                    // Only the confirmation box gates submission. With it unchecked, or with
                    // sellerType matching no branch, a tap does nothing and shows no message.
                    if (confirmationCheck.isChecked) {
                        when(sellerType) {
                            "vacancies"-> {
                                // toString on a missing argument yields the text "null", not an
                                // empty string. The IIN/BIN and employee count fall back to zero
                                // when not numeric: "12ab" or "" gives 0L, and "15" gives 15.
                                // Country, location and region are the companion values.
                                presenter.postVacanciesRegister(
                                    arguments?.getString("email").toString(),
                                    arguments?.getString("fio").toString(),
                                    arguments?.getString("phone").toString(),
                                    country,
                                    location,
                                    region,
                                    typeOfProperty ,
                                    iinBinEt.text.toString().toLongOrNull() ?: 0L,
                                    companyNameEt.text.toString(),
                                    employeesCountTv.text.toString().toIntOrNull() ?: 0
                                )
                            }
                            "education"-> {
                                // Takes the same ten arguments in the same order as the vacancies
                                // branch; only the presenter method differs, and the same holds
                                // for the three branches below.
                                presenter.postEducationRegister(
                                    arguments?.getString("email").toString(),
                                    arguments?.getString("fio").toString(),
                                    arguments?.getString("phone").toString(),
                                    country,
                                    location,
                                    region,
                                    typeOfProperty ,
                                    iinBinEt.text.toString().toLongOrNull() ?: 0L,
                                    companyNameEt.text.toString(),
                                    employeesCountTv.text.toString().toIntOrNull() ?: 0
                                )
                            }
                            "goods"-> {
                                presenter.postGoodsRegister(
                                    arguments?.getString("email").toString(),
                                    arguments?.getString("fio").toString(),
                                    arguments?.getString("phone").toString(),
                                    country,
                                    location,
                                    region,
                                    typeOfProperty ,
                                    iinBinEt.text.toString().toLongOrNull() ?: 0L,
                                    companyNameEt.text.toString(),
                                    employeesCountTv.text.toString().toIntOrNull() ?: 0
                                )
                            }
                            "professions"-> {
                                presenter.postProfessionsRegister(
                                    arguments?.getString("email").toString(),
                                    arguments?.getString("fio").toString(),
                                    arguments?.getString("phone").toString(),
                                    country,
                                    location,
                                    region,
                                    typeOfProperty ,
                                    iinBinEt.text.toString().toLongOrNull() ?: 0L,
                                    companyNameEt.text.toString(),
                                    employeesCountTv.text.toString().toIntOrNull() ?: 0
                                )
                            }
                            "services"-> {
                                presenter.postServicesRegister(
                                    arguments?.getString("email").toString(),
                                    arguments?.getString("fio").toString(),
                                    arguments?.getString("phone").toString(),
                                    country,
                                    location,
                                    region,
                                    typeOfProperty ,
                                    iinBinEt.text.toString().toLongOrNull() ?: 0L,
                                    companyNameEt.text.toString(),
                                    employeesCountTv.text.toString().toIntOrNull() ?: 0
                                )
                            }
                        }
                    }


        }

        // Both the location text and its row open the region screen, passing country under the
        // same resource-string key that onCreateView reads its own argument from.
        locationTv.setOnClickListener {
            Toast.makeText(requireContext(), "Click", Toast.LENGTH_SHORT).show()
            val bundle = Bundle()
            bundle.putString(getString(R.string.country), country)
            findNavController().navigate(R.id.loginLocationRegionFragment, bundle)
        }

        locationLinear.setOnClickListener {
            val bundle = Bundle()
            bundle.putString(getString(R.string.country), country)
            findNavController().navigate(R.id.loginLocationRegionFragment, bundle)
        }

        backBtn.setOnClickListener {
            // Pops this form off the back stack. The companion's location, region and country are
            // left as they are, so they are still set if the form is opened again.
            findNavController().popBackStack()
        }

        makeLink()

        return view
    }

    private fun makeLink() {
        // Lets link spans in the checkbox text respond to taps; without a movement method such
        // spans are drawn but ignore clicks.
        termsOfUseCheck.movementMethod = LinkMovementMethod.getInstance()
    }


    override fun showError(error: String) {
        // Shows the error text with a fixed "Error: " prefix.
        Toast.makeText(requireContext(), "Error: " + error, Toast.LENGTH_SHORT).show()
    }

    override fun showError(errorCode: Int) {
        // The code is used as a string resource id, so getString throws
        // Resources.NotFoundException for a value that is not one.
        Toast.makeText(requireContext(), getString(errorCode), Toast.LENGTH_SHORT).show()
    }

    override fun showResult(result: String) {
        val bundle = Bundle()
        // The result text is not used. The phone number received under "phone" is passed on under
        // the key "phone_number", which the SMS-code screen reads before completing.
        bundle.putString("phone_number", arguments?.getString("phone"))
        findNavController().navigate(R.id.registrationSmsCodeFragment, bundle)
    }

    /**
     * Both loading callbacks have empty bodies, so calls to them change nothing on screen.
     */
    override fun startLoading() {
    }

    override fun endLoading() {
    }
}
