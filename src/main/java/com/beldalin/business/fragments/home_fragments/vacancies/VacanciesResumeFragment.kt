/*
 * Shows one applicant's resume for a single response and lets the employer accept, postpone or
 * refuse that response. onCreateView binds the views, creates the presenter and asks it for the
 * user from the "user_id" argument. The presenter answers through the VacanciesResumeView
 * callbacks: showUser fills the contact fields and then requests the profile, and showProfile
 * fills the rest and wires the action buttons. The action buttons open bottom sheets, whose
 * message goes back to the presenter with the "respond_id" argument. The video player is shared
 * state: it exists only when a profile has a video, so it is released whenever it is replaced or
 * the view is destroyed.
 */
package com.beldalin.business.fragments.home_fragments.vacancies

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView

import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.material.button.MaterialButton
import com.beldalin.business.R
import com.beldalin.business.adapters.VacancyKeySkillAdapter
import com.beldalin.business.fragments.bottom_sheet.VacanciesAcceptBottomSheet
import com.beldalin.business.fragments.bottom_sheet.VacancyMessageBottomSheet
import com.beldalin.business.helpers.CurrencyHelper
import com.beldalin.business.helpers.CustomExoPlayer
import com.beldalin.business.helpers.OkPicasso
import com.beldalin.business.models.User
import com.beldalin.business.models.enums.RespondStatus
import com.beldalin.business.models.vacancies_models.VacanciesProfileModel
import com.beldalin.business.presenters.vacancies.VacanciesResumePresenter
import com.beldalin.business.views.vacancies.VacanciesResumeView

import de.hdodenhof.circleimageview.CircleImageView
import com.beldalin.business.helpers.Constants

class VacanciesResumeFragment : Fragment(), VacanciesResumeView {
    private lateinit var backBtn: ImageView
    private lateinit var image: CircleImageView
    private lateinit var cityName: TextView
    private lateinit var personName: TextView
    private lateinit var resumeName: TextView
    private lateinit var educationTv: TextView
    private lateinit var emailTv: TextView
    private lateinit var phoneNumberTv: TextView
    private lateinit var foreignLanguagesTv: TextView
    private lateinit var salaryTv: TextView
    private lateinit var experienceTv: TextView
    private lateinit var typeEmploymentTv: TextView
    private lateinit var recyclerKeySkills: RecyclerView
    private lateinit var keySkillAdapter: VacancyKeySkillAdapter
    private lateinit var acceptDenyConstraint: ConstraintLayout
    private lateinit var acceptBtn: MaterialButton
    private lateinit var denyBtn: MaterialButton
    private lateinit var uiLinear: LinearLayout
    private lateinit var loadingBar: ProgressBar
    private lateinit var playerView: PlayerView
    /**
     * Set only in showProfile, and only when the profile carries a video URL, so every use first
     * checks isInitialized.
     */
    private lateinit var exoPlayer: ExoPlayer

    /**
     * Created in onCreateView with this fragment as its view, so it must exist before any
     * presenter call or callback.
     */
    lateinit var presenter: VacanciesResumePresenter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_vacancies_resume, container, false);
        presenter = VacanciesResumePresenter(this)
        uiLinear = view.findViewById(R.id.ui_linear)
        loadingBar = view.findViewById(R.id.loading_bar)
        backBtn = view.findViewById(R.id.resume_back_btn)
        image = view.findViewById(R.id.resume_image)
        cityName = view.findViewById(R.id.resume_city_tv)
        personName = view.findViewById(R.id.resume_person_name_tv)
        resumeName = view.findViewById(R.id.resume_resume_name_tv)
        educationTv = view.findViewById(R.id.resume_education_tv)
        emailTv = view.findViewById(R.id.resume_email_tv)
        phoneNumberTv = view.findViewById(R.id.resume_phone_number_tv)
        foreignLanguagesTv = view.findViewById(R.id.resume_languages_tv)
        salaryTv = view.findViewById(R.id.resume_salary_tv)
        experienceTv = view.findViewById(R.id.resume_experience_tv)
        typeEmploymentTv = view.findViewById(R.id.resume_type_employment)
        recyclerKeySkills = view.findViewById(R.id.resume_recycler_key_skills)
        acceptDenyConstraint = view.findViewById(R.id.accept_deny_constraint)
        acceptBtn = view.findViewById(R.id.vacancies_user_profile_accept_btn)
        denyBtn = view.findViewById(R.id.vacancies_user_profile_deny_btn)
        playerView = view.findViewById(R.id.vacancies_resume_player_view)
        backBtn.setOnClickListener {
            findNavController().popBackStack()
        }

        // Bundle.getLong gives 0 when the key is absent, and the safe call passes null when there
        // are no arguments at all.
        presenter.loadUser(arguments?.getLong("user_id"))


        return view
    }

    override fun onDestroyView() {
        // The player is released only if one was created, because reading an uninitialized
        // lateinit property throws.
        presenter.dispose()
        if (::exoPlayer.isInitialized) {
            exoPlayer.release()
        }
        super.onDestroyView()
    }


    override fun showProfile(profile: VacanciesProfileModel) {
        // The profile's image path is appended to the shared images base path.
        OkPicasso.get(requireContext()).load("${Constants.IMAGES_PATH}${profile.imageUrl}").into(image);
        personName.text = profile.fullName
        resumeName.text = profile.desiredPosition
        cityName.text = profile.city

        // Braces are stripped from the string form of the languages, so a value printed as "{a,
        // b}" shows as "a, b".
        foreignLanguagesTv.text = profile.foreignLanguages.toString().replace("{", "").replace("}", "")
        // Only a positive salary is formatted: CurrencyHelper writes the amount into salaryTv, and
        // that text is then prefixed with the label. Zero or a negative value shows the "not
        // specified" text.
        if (profile.desiredSalary > 0F) {
            CurrencyHelper.toTextView(salaryTv, profile.desiredSalary, profile.currency)
            salaryTv.text = "Зарплата: ${salaryTv.text}"
        } else {
            salaryTv.text = "Зарплата: не указана"
        }
        // The branches are checked in order. With from 2018 and to 2021 the range is shown. With
        // hasWorkExperience false the "none" text is shown. With from 2018, to 0 and experience
        // true the text reads "2018 - present". With from 0 and to nonzero the final branch shows
        // "none" again.
        if (profile.lastWorkYearFrom != 0 && profile.lastWorkYearTo != 0) {
            experienceTv.text = "Опыт работы: ${profile.lastWorkYearFrom} - ${profile.lastWorkYearTo}"
        }
        else if (!profile.hasWorkExperience) {
            experienceTv.text = "Опыт работы: отсутствуют"
        }
        else if (profile.lastWorkYearTo == 0) {
            experienceTv.text = "Опыт работы: ${profile.lastWorkYearFrom} - настоящее время"
        }
        else {
            experienceTv.text = "Опыт работы: отсутствуют"
        }
        // An empty institution name falls back to the school-level label. Otherwise the level and
        // the institution are joined.
        if (profile.nameOfInstitution == "") {
            educationTv.text = "Образование - Школьное"
        } else {
            educationTv.text = "Образование - ${profile.educationLevel}, ${profile.nameOfInstitution}"
        }
        // A new adapter and a new flexbox manager are built on each call. Skills are laid out in
        // rows that wrap onto new lines.
        keySkillAdapter = VacancyKeySkillAdapter(profile.resumeKeySkills)
        val layoutManager: FlexboxLayoutManager = FlexboxLayoutManager(requireContext())
        layoutManager.flexWrap = FlexWrap.WRAP
        layoutManager.flexDirection = FlexDirection.ROW
        recyclerKeySkills.layoutManager = layoutManager
        recyclerKeySkills.adapter = keySkillAdapter;

        // Any earlier player is released before a new one is assigned, so a repeated showProfile
        // does not leave the old player holding resources.
        if (::exoPlayer.isInitialized) {
            exoPlayer.release()
        }
        // Both null and empty URLs hide the player view. Otherwise playback is prepared and starts
        // at once.
        if (profile.videoUrl != "" && profile.videoUrl != null) {
            exoPlayer = CustomExoPlayer.createExoPlayer(requireContext(), playerView, profile.videoUrl)
            exoPlayer.prepare()
            exoPlayer.play()
        } else {
            playerView.visibility = GONE
        }

        // Accepting takes two steps. The first sheet offers accept or think, and each choice opens
        // a message sheet with the matching status. Its message is sent to the presenter with
        // "respond_id", which requires the fragment arguments to be non-null.
        acceptBtn.setOnClickListener {
            val acceptSheet = VacanciesAcceptBottomSheet()
            acceptSheet.setOnAcceptClickListener(object : VacanciesAcceptBottomSheet.OnAcceptClickListener {
                override fun onAcceptClick() {
                    val messageSheet = VacancyMessageBottomSheet(profile.fullName, RespondStatus.ACCEPTED)
                    messageSheet.setOnRespondClickListener(object : VacancyMessageBottomSheet.OnRespondClickListener {
                        override fun onRespondClick(message: String) {
                            presenter.acceptRespond(arguments?.getLong("respond_id")!!, message)
                        }
                    })
                    messageSheet.show(childFragmentManager, "")
                }
            })
            acceptSheet.setOnThinkClickListener(object : VacanciesAcceptBottomSheet.OnThinkClickListener {
                override fun onThinkClick() {
                    val messageSheet = VacancyMessageBottomSheet(profile.fullName, RespondStatus.THINK)
                    messageSheet.setOnRespondClickListener(object : VacancyMessageBottomSheet.OnRespondClickListener {
                        override fun onRespondClick(message: String) {
                            presenter.thinkRespond(arguments?.getLong("respond_id")!!, message)
                        }
                    })
                    messageSheet.show(childFragmentManager, "")
                }
            })
            // This first sheet is tagged with the applicant's name, while the message sheets use
            // an empty tag.
            acceptSheet.show(childFragmentManager, profile.fullName)
        }
        // Refusal skips the choice sheet and goes straight to a message sheet with REFUSAL status.
        denyBtn.setOnClickListener {
            val messageSheet = VacancyMessageBottomSheet(profile.fullName, RespondStatus.REFUSAL)
            messageSheet.setOnRespondClickListener(object : VacancyMessageBottomSheet.OnRespondClickListener {
                override fun onRespondClick(message: String) {
                    presenter.denyRespond(arguments?.getLong("respond_id")!!, message)
                }
            })
            messageSheet.show(childFragmentManager, "")
        }
    }

    /**
     * The profile request is chained here, so the profile loads only after the user has arrived.
     */
    override fun showUser(user: User) {
        emailTv.text = user.email
        phoneNumberTv.text = user.phoneNumber
        presenter.loadProfile(arguments?.getLong("user_id"))
    }

    /**
     * Once a response status has been changed, the accept and deny buttons are hidden for the rest
     * of this view's life.
     */
    override fun showStatusChanged() {
        acceptDenyConstraint.visibility = GONE
    }

    /**
     * The presenter's error text is shown briefly with an "Error: " prefix.
     */
    override fun showError(error: String) {
        Toast.makeText(requireContext(), "Error: $error", Toast.LENGTH_SHORT).show()
    }

    /**
     * The content and the progress bar are swapped so that only one of them is visible.
     */
    override fun startLoading() {
        uiLinear.visibility = GONE
        loadingBar.visibility = VISIBLE
    }

    /**
     * This reverses startLoading and shows the content again.
     */
    override fun endLoading() {
        loadingBar.visibility = GONE
        uiLinear.visibility = VISIBLE
    }
}
