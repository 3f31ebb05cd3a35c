/*
 * Presents the message category menu, where each of five rows (goods, education, services,
 * vacancies and promotions) navigates away when tapped. Each row handler builds a Bundle whose
 * "title" string names the category and passes it along with a navigation action. Education goes
 * to the course messages list, and the other four go to the personal messages screen. The burger
 * button opens the app drawer through MainActivity. Every view reference is looked up in
 * onCreateView, so the lateinit fields are set only once the view has been created.
 */
package com.beldalin.business.fragments.drawer.messages_fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.beldalin.business.MainActivity
import com.beldalin.business.R

class MessagesTypeFragment: Fragment() {


    private lateinit var burgerBtn: ImageView

    private lateinit var goodsLinear: LinearLayout
    private lateinit var educationLinear: LinearLayout
    private lateinit var servicesLinear: LinearLayout
    private lateinit var vacanciesLinear: LinearLayout
    private lateinit var promotionsLinear: LinearLayout
    private var toMessages = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val view = inflater.inflate(R.layout.fragment_messages_type, container, false)

        burgerBtn = view.findViewById(R.id.messages_type_burger_btn)

        goodsLinear = view.findViewById(R.id.messages_type_goods_linear)
        educationLinear = view.findViewById(R.id.messages_type_education_linear)
        servicesLinear = view.findViewById(R.id.messages_type_services_linear)
        vacanciesLinear = view.findViewById(R.id.messages_type_vacancies_linear)
        promotionsLinear = view.findViewById(R.id.messages_type_promotions_linear)

        goodsLinear.setOnClickListener {

            toMessages = true

            val bundle = Bundle()
            bundle.apply {
                // The destination tells the categories apart only by this "title" value, since
                // goods, services, vacancies and promotions all share one navigation action.
                putString("title", "goods")
            }
            findNavController().navigate(
                R.id.action_messagesTypeFragment_to_personalAreaMessagesFragment,
                bundle
            )
        }
        // Education is the one row that goes to the intermediate course list screen instead of the
        // personal messages screen, while still sending its own "education" title.
        educationLinear.setOnClickListener {

            toMessages = true

            val bundle = Bundle()
            bundle.apply {
                putString("title", "education")
            }
            findNavController().navigate(
                R.id.action_messagesTypeFragment_to_messagesTypeCoursesFragment,
                bundle
            )
        }
        servicesLinear.setOnClickListener {

            toMessages = true

            val bundle = Bundle()
            bundle.apply {
                putString("title", "services")
            }
            findNavController().navigate(
                R.id.action_messagesTypeFragment_to_personalAreaMessagesFragment,
                bundle
            )
        }
        vacanciesLinear.setOnClickListener {

            toMessages = true

            val bundle = Bundle()
            bundle.apply {
                putString("title", "vacancies")
            }
            findNavController().navigate(
                R.id.action_messagesTypeFragment_to_personalAreaMessagesFragment,
                bundle
            )
        }
        // Like goods, services and vacancies, this row reuses the personal messages action and
        // differs only in the title value it sends.
        promotionsLinear.setOnClickListener {
            val bundle = Bundle()
            bundle.apply {
                putString("title", "promotions")
            }
            findNavController().navigate(
                R.id.action_messagesTypeFragment_to_personalAreaMessagesFragment,
                bundle
            )
        }

        burgerBtn.setOnClickListener {
            // openDrawer is called on the MainActivity class itself, not on the activity instance
            // that hosts this fragment.
            MainActivity.openDrawer()
        }

        return view
    }
}
