/*
 * Builds a seller profile form: it collects an avatar, an optional background image, a name, a
 * position, an about text, key skills, education and the shared portfolio and certificate lists.
 * When the post button is pressed and checkFields passes, the form becomes a GoodsSellerModel
 * stored in GoodsNotProfileFragment.seller, and the app navigates to that screen. When the view is
 * built, setupFields reads that same seller back, so the form is prefilled from the last post. Key
 * skills are copied into a fragment field before opening the upload screens, and restoreFields
 * appends them to the rebuilt adapter at the end of onCreateView.
 */
package com.beldalin.business.fragments.goods_fragments

import android.app.Activity
import android.content.Intent
import android.content.res.ColorStateList
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.AdapterView
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast

import androidx.activity.result.contract.ActivityResultContracts
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.material.button.MaterialButton
import com.google.android.material.imageview.ShapeableImageView
import com.beldalin.business.R
import com.beldalin.business.adapters.KeySkillsAdapter
import com.beldalin.business.adapters.services_adapters.ServicesCertificatesAdapter
import com.beldalin.business.adapters.services_adapters.ServicesPortfolioAdapter
import com.beldalin.business.helpers.PermissionHelper
import com.beldalin.business.models.KeySkillModel
import com.beldalin.business.models.goods_models.GoodsSellerModel
import com.beldalin.business.models.services_models.ServicesCertificateModel
import com.beldalin.business.models.services_models.ServicesPortfolioModel
import com.squareup.picasso.Picasso

import de.hdodenhof.circleimageview.CircleImageView

class GoodsChangeProfileFragment : Fragment() {
    private lateinit var keySkillsRecyclerView: RecyclerView
    private lateinit var uploadPortfolioCard: CardView
    private lateinit var recyclerPortfolios: RecyclerView
    private lateinit var uploadCertificateCard: CardView
    private lateinit var recyclerCertificates: RecyclerView
    private lateinit var fullNameEt: EditText
    private lateinit var desiredPositionEt: EditText
    private lateinit var aboutMeEt: EditText
    private lateinit var keySkillsConstraint: ConstraintLayout
    private lateinit var keySkillsEt: EditText
    private lateinit var keySkillsLevelSpinner: Spinner
    private lateinit var nameOfInstitutionEt: EditText
    private lateinit var yearOfGraduationEt: EditText
    private lateinit var keySkillsSaveTv: ImageView
    private lateinit var certificatesAdapter: ServicesCertificatesAdapter
    private lateinit var portfoliosAdapter: ServicesPortfolioAdapter
    private lateinit var keySkillsAdapter: KeySkillsAdapter
    private lateinit var postBtn: MaterialButton
    private lateinit var educationLinear: LinearLayout
    private lateinit var backBtn: ImageView
    private lateinit var imageIv: CircleImageView
    private lateinit var backgroundImage: ShapeableImageView
    private lateinit var educationLevelSpinner: Spinner
    private lateinit var pinBackgroundTv: TextView
    private var hasExperience = true
    /**
     * Null while spinner item 0 is selected, otherwise the chosen item's text; it decides both the
     * education type and whether the institution and year are sent.
     */
    private var educationLevel: String? = null
    /**
     * Set only from the avatar picker result, and checkFields requires it to be non-null.
     */
    private var imageUri: Uri? = null
    /**
     * Set only by the background picker; checkFields does not require it, so it may stay null when
     * posting.
     */
    private var backgroundUri: Uri? = null
    private lateinit var permissionHelper: PermissionHelper
    /**
     * A snapshot of the adapter's skills taken before navigating away; it lives as long as the
     * fragment object, while the adapter is created anew on each onCreateView.
     */
    private val keySkills = ArrayList<KeySkillModel>()
    private val languages = HashMap<String, String>()


    /**
     * The request code the avatar chooser is started with and that onActivityResult matches.
     */
    private val SELECT_PICTURE_CODE = 102

    /**
     * Registered as a property initializer so the launcher exists before the fragment is created,
     * as the Activity Result API requires. A cancelled pick gives a null uri and changes nothing.
     */
    private val backgroundImageRequest = registerForActivityResult(
        ActivityResultContracts.GetContent()
    ) { uri ->
        if (uri != null) {
            backgroundUri = uri
            Glide.with(this)
                .asBitmap()
                .load(uri)
                .into(backgroundImage)
            // Hides the pin prompt once a background is shown; it is not shown again by this code.
            pinBackgroundTv.visibility = View.GONE
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        val v = inflater.inflate(R.layout.fragment_goods_create_profile, container, false)
        // Must run first, because every lateinit view used below is assigned here.
        setupViews(v)
        permissionHelper = PermissionHelper(requireContext(), requireActivity())
        // Flexbox with wrapping lays the skill items out in rows that break onto new lines instead
        // of one long list.
        val layoutManager = FlexboxLayoutManager(requireContext())
        layoutManager.flexWrap = FlexWrap.WRAP
        layoutManager.flexDirection = FlexDirection.ROW
        keySkillsRecyclerView.layoutManager = layoutManager
        keySkillsAdapter = KeySkillsAdapter()
        keySkillsRecyclerView.adapter = keySkillsAdapter
        // Pressing Done adds the skill, but unlike the save icon it neither hides the editor nor
        // re-runs checkFields. Returning false leaves the event unconsumed, so the keyboard's
        // default Done handling still runs.
        keySkillsEt.setOnEditorActionListener { _, id, _ ->
            if (id == EditorInfo.IME_ACTION_DONE) {
                if (keySkillsEt.text.isNotEmpty()) {
                    val title = keySkillsEt.text.toString()
                    val level = keySkillsLevelSpinner.selectedItem.toString()
                    keySkillsAdapter.addKeySkill(KeySkillModel(title, level))
                    keySkillsEt.setText("")
                }
            }
            false
        }
        // Adding a skill can be the last missing requirement, so checkFields is run again here to
        // enable and tint the post button.
        keySkillsSaveTv.setOnClickListener {
            if (keySkillsEt.text.isNotEmpty()) {
                val title = keySkillsEt.text.toString()
                val level = keySkillsLevelSpinner.selectedItem.toString()
                keySkillsAdapter.addKeySkill(KeySkillModel(title, level))
                keySkillsEt.setText("")
                keySkillsConstraint.visibility = View.GONE
                if (checkFields()) {
                    postBtn.backgroundTintList =
                        ColorStateList.valueOf(resources.getColor(R.color.main_blue_color))
                    postBtn.isEnabled = true
                }
            }
        }

        keySkillsAdapter.setOnAddClickListener(object : KeySkillsAdapter.OnAddClickListener {
            override fun onAddClick() {
                keySkillsConstraint.visibility = View.VISIBLE
            }
        })
        // Only the title is copied into the editor; the level spinner keeps its current selection
        // and the entry at position stays in the adapter.
        keySkillsAdapter.setOnEditClickListener(object : KeySkillsAdapter.OnEditClickListener {
            override fun onEditClick(position: Int) {
                keySkillsEt.setText(keySkillsAdapter.keySkills[position].title)
                keySkillsConstraint.visibility = View.VISIBLE
            }
        })
        pinBackgroundTv.setOnClickListener {
            backgroundImageRequest.launch("image/*")
        }
        recyclerPortfolios.layoutManager =
            LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        // Both adapters wrap the companion lists themselves, so changes to those lists appear
        // after a notifyDataSetChanged call.
        portfoliosAdapter = ServicesPortfolioAdapter(portfolios)
        recyclerPortfolios.adapter = portfoliosAdapter

        recyclerCertificates.layoutManager =
            LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        certificatesAdapter = ServicesCertificatesAdapter(certificates)
        recyclerCertificates.adapter = certificatesAdapter
        postBtn.setOnClickListener {
            if (checkFields()) {
                val languagesString = StringBuilder()
                languages.keys.forEach {
                    languagesString.append("$it (${languages[it]}), ")
                }
                if (languagesString.length > 2) {
                    languagesString.deleteCharAt(languagesString.length - 1)
                    languagesString.deleteCharAt(languagesString.length - 1)
                }
                val nameValue = fullNameEt.text.toString()
                // Each skill becomes "title (level)"; for example KeySkillModel("Kotlin",
                // "Senior") gives "Kotlin (Senior)".
                val skillsValue = keySkillsAdapter.keySkills.map {
                    "${it.title} (${it.level})"
                }
                val positionValue = desiredPositionEt.text.toString()
                val aboutValue = aboutMeEt.text.toString()
                // Uses the level kept by the listener, so item 0 is sent as an empty value.
                val educationValue = educationLevel ?: ""
                // Joins institution and year. "MSU" and "2020" give "MSU, 2020", and two empty
                // fields give ", ". With no level chosen it is empty.
                val educationKnowledgeValue = if (educationLevel == null) "" else
                    nameOfInstitutionEt.text.toString()
                        .plus(", ${yearOfGraduationEt.text}")

                // The model receives the companion list objects themselves, not copies, and
                // setupFields depends on this when it compares them by identity.
                GoodsNotProfileFragment.seller = GoodsSellerModel(
                    name = nameValue,
                    skills = skillsValue,
                    position = positionValue,
                    aboutMe = aboutValue,
                    imageUri = imageUri,
                    portfolios = portfolios,
                    certificates = certificates,
                    education = educationKnowledgeValue,
                    educationType = educationValue,
                    backgroundImageUri = backgroundUri
                )
                findNavController().navigate(R.id.goodsNotProfileFragment)
            } else {
                // Shown when checkFields fails: a name, position, about text, an avatar or at
                // least one key skill is missing.
                Toast.makeText(requireContext(), "Нужно заполнить все поля", Toast.LENGTH_SHORT)
                    .show()
            }
        }
        // Uses the older startActivityForResult API, so the result comes back through
        // onActivityResult under SELECT_PICTURE_CODE rather than through a registered launcher.
        imageIv.setOnClickListener {
            // Create an intent to open an image picker
            val intent = Intent()
            intent.type = "image/*"
            intent.action = Intent.ACTION_GET_CONTENT

            // Launch the image picker
            startActivityForResult(
                Intent.createChooser(intent, "Select Picture"),
                SELECT_PICTURE_CODE
            )
        }
        educationLevelSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                // Item 0 stands for no level chosen: it clears educationLevel and hides the
                // institution and year inputs.
                if (position == 0) {
                    educationLevel = null
                    educationLinear.visibility = View.GONE
                } else {
                    // With a null parent the safe call yields null, and toString turns it into the
                    // text "null".
                    educationLevel = parent?.getItemAtPosition(position).toString()
                    educationLinear.visibility = View.VISIBLE
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {

            }
        }

        // This watcher and the two below only ever enable and tint the button. Clearing a field
        // later does not disable it again.
        fullNameEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun afterTextChanged(p0: Editable?) {
                if (checkFields()) {
                    postBtn.backgroundTintList =
                        ColorStateList.valueOf(resources.getColor(R.color.main_blue_color))
                    postBtn.isEnabled = true
                }
            }

        })
        desiredPositionEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun afterTextChanged(p0: Editable?) {
                if (checkFields()) {
                    postBtn.backgroundTintList =
                        ColorStateList.valueOf(resources.getColor(R.color.main_blue_color))
                    postBtn.isEnabled = true

                }
            }

        })
        aboutMeEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun afterTextChanged(p0: Editable?) {
                if (checkFields()) {
                    postBtn.backgroundTintList =
                        ColorStateList.valueOf(resources.getColor(R.color.main_blue_color))
                    postBtn.isEnabled = true

                }
            }
        })
        // Runs after the adapters exist, because it calls notifyDataSetChanged on them, and after
        // the watchers, so its setText calls also trigger checkFields.
        setupFields()

        // The view and its adapter are rebuilt on return, so the skills are copied to the fragment
        // field before leaving.
        uploadPortfolioCard.setOnClickListener {
            saveKeySkills()
            findNavController().navigate(R.id.goodsUploadPortfolioFragment)
        }
        uploadCertificateCard.setOnClickListener {
            saveKeySkills()
            findNavController().navigate(R.id.goodsUploadCertificateFragment)

        }
        backBtn.setOnClickListener {
            findNavController().popBackStack()
        }
        // Runs last, so its image calls are the final ones applied, after those made in
        // setupFields.
        restoreFields()
        return v

    }

    /**
     * The !! throws if the view is null; every id looked up must exist in
     * fragment_goods_create_profile.
     */
    private fun setupViews(v: View?) {
        backBtn = v!!.findViewById(R.id.create_resume_back_btn)
        imageIv = v.findViewById(R.id.create_resume_image)
        pinBackgroundTv = v.findViewById(R.id.education_create_profile_pin_background_tv)
        backgroundImage = v.findViewById(R.id.education_create_profile_background_image)
        fullNameEt = v.findViewById(R.id.create_resume_full_name_et)
        aboutMeEt = v.findViewById(R.id.create_resume_about_me_et)
        uploadPortfolioCard = v.findViewById(R.id.services_create_profile_upload_portfolio_card)
        desiredPositionEt = v.findViewById(R.id.create_resume_desired_position_et)
        uploadPortfolioCard = v.findViewById(R.id.services_create_profile_upload_portfolio_card)
        uploadCertificateCard =
            v.findViewById(R.id.services_create_profile_upload_certificates_card)
        recyclerPortfolios = v.findViewById(R.id.services_create_profile_recycler_portfolios)
        recyclerCertificates = v.findViewById(R.id.services_create_profile_recycler_certificates)
        keySkillsRecyclerView = v.findViewById(R.id.create_resume_key_skills_recycler)
        keySkillsConstraint = v.findViewById(R.id.create_resume_key_skill_constraint)
        keySkillsEt = v.findViewById(R.id.create_resume_key_skills_et)
        keySkillsLevelSpinner = v.findViewById(R.id.create_resume_key_skills_level_spinner)
        keySkillsSaveTv = v.findViewById(R.id.create_resume_key_skill_save_tv)
        educationLevelSpinner = v.findViewById(R.id.create_resume_education_level_spinner)
        educationLinear = v.findViewById(R.id.create_resume_education_linear)
        nameOfInstitutionEt = v.findViewById(R.id.create_resume_name_of_institution_et)
        yearOfGraduationEt = v.findViewById(R.id.create_resume_year_of_graduate_et)
        postBtn = v.findViewById(R.id.create_resume_post_btn)
    }

    /**
     * Background image, education and the companion lists are not checked, so a post can go
     * through without any of them.
     */
    private fun checkFields() =
        fullNameEt.text.isNotEmpty() && desiredPositionEt.text.isNotEmpty() &&
                aboutMeEt.text.isNotEmpty() && keySkillsAdapter.keySkills.isNotEmpty() &&
                imageUri != null && keySkillsAdapter.keySkills.isNotEmpty()

    /**
     * Prefills the form from the static seller. If there is none, the safe calls pass null, and
     * the fields and avatar are left empty.
     */
    private fun setupFields() {
        val seller = GoodsNotProfileFragment.seller
        fullNameEt.setText(seller?.name)
        imageIv.setImageURI(seller?.imageUri)
        desiredPositionEt.setText(seller?.position)
        aboutMeEt.setText(seller?.aboutMe)
        // Appends the stored seller's portfolios to the shared list. If there is no seller, the
        // list is null or it already is the shared list, nothing is added.
        seller?.portfolios.let {
            if (it != null && it !== portfolios) {
                portfolios.addAll(it)
            }
        }
        // Notified even when nothing was added, since the adapter is new and has to read the
        // shared list once.
        portfoliosAdapter.notifyDataSetChanged()
        seller?.certificates.let {
            if (it != null && it !== certificates) {
                certificates.addAll(it)
            }
        }
        certificatesAdapter.notifyDataSetChanged()
        // Enables the button whether or not checkFields passes, and it colors the background
        // directly with blue_800 instead of the main_blue_color tint used elsewhere.
        postBtn.isEnabled = true
        postBtn.setBackgroundColor(resources.getColor(R.color.blue_800))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the avatar request counts, and only when the picker returns RESULT_OK; a cancel
        // leaves imageUri unchanged.
        if (requestCode == SELECT_PICTURE_CODE && resultCode == Activity.RESULT_OK) {

            // Show the picked image and keep its URI
            Picasso.get().load(data?.data).into(imageIv)
            // If the result has no data, imageUri becomes null and checkFields stays false.
            imageUri = data?.data
            if (checkFields()) {
                postBtn.backgroundTintList =
                    ColorStateList.valueOf(resources.getColor(R.color.main_blue_color))
                postBtn.isEnabled = true

            }
        }
    }

    /**
     * Static lists shared by every instance of this fragment for as long as the process lives; the
     * adapters and any posted seller model all hold these same objects.
     */
    companion object {
        val portfolios = ArrayList<ServicesPortfolioModel>()
        val certificates = ArrayList<ServicesCertificateModel>()
    }

    /**
     * Clears before copying, so navigating to the upload screens more than once does not stack up
     * earlier snapshots.
     */
    private fun saveKeySkills() {
        keySkills.clear()
        keySkills.addAll(keySkillsAdapter.keySkills)
    }

    /**
     * Appends the saved skills to whatever the new adapter already holds, then sets both images
     * again from the kept URIs.
     */
    private fun restoreFields() {
        keySkillsAdapter.keySkills.addAll(keySkills)
        backgroundImage.setImageURI(backgroundUri)
        imageIv.setImageURI(imageUri)
    }


}
