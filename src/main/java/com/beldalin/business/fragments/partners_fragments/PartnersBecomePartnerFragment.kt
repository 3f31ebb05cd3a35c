/*
 * Shows a partner sign-up screen whose title, poster, button label and description are picked from
 * a role name passed in the "title" argument. onCreateView binds the views, fills them by matching
 * that argument against Role constant names, and wires both click handlers. onClick sends the same
 * argument on to the form screen, while the back arrow pops one back-stack entry.
 */
package com.beldalin.business.fragments.partners_fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.google.android.material.button.MaterialButton
import com.beldalin.business.R
import com.beldalin.business.models.enums.Role

/**
 * The fragment is its own click listener, but only secondBtn is registered with it, so onClick
 * always means "go to the form".
 */
class PartnersBecomePartnerFragment : Fragment(), View.OnClickListener {

    /**
     * These views are assigned in onCreateView; reading any of them before that throws an
     * UninitializedPropertyAccessException.
     */
    private lateinit var backBtn : ImageView
    private lateinit var titleTv : TextView
    private lateinit var posterIv : ImageView
    private lateinit var descriptionTv : TextView
    private lateinit var secondBtn : MaterialButton

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_partners_become_partner, container, false)

        backBtn = view.findViewById(R.id.become_partner_back_btn)
        titleTv = view.findViewById(R.id.become_partner_title_tv)
        posterIv = view.findViewById(R.id.become_partner_poster)
        descriptionTv = view.findViewById(R.id.become_partner_description_tv)
        secondBtn = view.findViewById(R.id.become_partner_second_btn)

        // The argument holds a Role constant name, such as "SELLER_GOODS". A missing bundle or key
        // gives null.
        val roleName = arguments?.getString("title")

        // There is no else branch. A null or unmatched name leaves the texts and image from the
        // layout as they are, and the button still navigates.
        when(roleName) {
            // Each branch sets the same four views. A new Role needs its own branch here to get
            // custom content.
            Role.SELLER_EDUCATION.name -> {
                titleTv.text = getString(R.string.courses)
                posterIv.setImageResource(R.drawable.img_partners_education)
                secondBtn.text = "Стать преподавателем курсов"
                descriptionTv.text = "Если вы один из специалистов по дисциплинам, оставьте заявку на сотрудничество." +
                        "Схема простая по своему предмету вы пройдете онлайн урок."
            }

            Role.SELLER_PROFESSIONS.name -> {
                titleTv.text = getString(R.string.professions)
                posterIv.setImageResource(R.drawable.img_partners_professions)
                secondBtn.text = "Стать преподавателем профессии"
                descriptionTv.text = "Если вы один из специалистов по профессии, оставьте заявку на сотрудничество." +
                        "Схема простая по своему профессии вы пройдете онлайн урок."
            }

            Role.SELLER_SERVICES.name -> {
                titleTv.text = getString(R.string.services)
                posterIv.setImageResource((R.drawable.img_partners_services))
                secondBtn.text = "Стать фрилансером"
                descriptionTv.text = "Если вы ищете компанию который поможет вам с любой деятельности " +
                        "то оставьте заявку на сотрудничество." +
                        "Схема простая вы размещаете проект и компании откликается на ваш проект"
            }

            Role.SELLER_GOODS.name -> {
                titleTv.text = getString(R.string.mall)
                posterIv.setImageResource(R.drawable.img_partners_goods)
                secondBtn.text = "Стать продавцом"
                descriptionTv.text = "Если вы один из специалистов по продаже товара, оставьте заявку на сотрудничество." +
                        "Схема простая продаете товар онлайн где вы не были."
            }

            Role.SELLER_VACANCIES.name -> {
                titleTv.text = getString(R.string.vacancies)
                posterIv.setImageResource(R.drawable.img_partners_vacancies)
                secondBtn.text = "Разместить вакансию"
                descriptionTv.text = "Если вы ищете специалистов который поможет вам с любой деятельности " +
                        "то оставьте заявку на сотрудничество." +
                        "Схема простая вы размещаете вакансию и специалисты откликается на вашу вакансию"
            }
        }

        // Registering this routes button taps to onClick below. The back arrow gets its own
        // lambda.
        secondBtn.setOnClickListener(this)
        backBtn.setOnClickListener {
            findNavController().popBackStack()
        }
        return view
    }

    override fun onClick(view: View?) {
        val bundle = Bundle()
        // Forwards the role name under the same key, so the form screen can tell which partner
        // type was chosen. If the argument was absent, the key is stored with a null value.
        bundle.putString("title", arguments?.getString("title"))
        findNavController().navigate(R.id.action_partnersBecomePartnerFragment_to_partnersFormFragment,bundle)
    }
}
