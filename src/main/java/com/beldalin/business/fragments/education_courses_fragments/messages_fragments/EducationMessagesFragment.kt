/*
 * Lists the teacher's courses and opens the message-type menu for the course that is tapped. The
 * fragment acts as the EducationCoursesView for a presenter. onCreateView builds the adapter over
 * the fragment's own mutable list and only then asks EducationCoursesPresenter to load. The
 * presenter's result comes back through showCourses, which refills that same list in place. A tap
 * turns a row position into the course's wayToBuyId and hands it, with ProductType.EDUCATION, to
 * EducationMessageTypeFragment.
 */
package com.beldalin.business.fragments.education_courses_fragments.messages_fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.beldalin.business.R
import com.beldalin.business.adapters.education_adapters.EducationMessageCourseAdapter
import com.beldalin.business.models.EducationProductPosterModel
import com.beldalin.business.models.enums.ProductType
import com.beldalin.business.presenters.education.EducationCoursesPresenter
import com.beldalin.business.views.education.EducationCoursesView

class EducationMessagesFragment : Fragment(), EducationCoursesView {
    private lateinit var backBtn: ImageView
    private lateinit var recyclerCourses: RecyclerView
    private lateinit var messageCourseAdapter: EducationMessageCourseAdapter
    /**
     * The single list the adapter reads. It is refilled in place and never reassigned, so the
     * adapter keeps pointing at the current contents.
     */
    private val courses = mutableListOf<EducationProductPosterModel>()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_education_messages, container, false)

        backBtn = view.findViewById(R.id.education_messages_back_btn)
        recyclerCourses = view.findViewById(R.id.education_messages_recycler_messages)
        recyclerCourses.layoutManager = LinearLayoutManager(requireContext())
        // The teacher's courses, as My courses loads them.
        messageCourseAdapter = EducationMessageCourseAdapter(courses)
        recyclerCourses.adapter = messageCourseAdapter

        messageCourseAdapter.setOnCourseClickListener(object : EducationMessageCourseAdapter.OnCourseClickListener{
            override fun onCourseClick(position: Int) {
                val bundle = Bundle()
                // The position indexes straight into courses, so tapping the first row sends
                // courses[0].wayToBuyId.
                bundle.putLong("way_to_buy_id", courses[position].wayToBuyId)
                // Stored with putParcelable, so ProductType values must be Parcelable for this
                // call to compile.
                bundle.putParcelable("type", ProductType.EDUCATION)
                findNavController().navigate(R.id.action_educationMessagesFragment_to_educationMessageTypeFragment, bundle)
            }

        })

        backBtn.setOnClickListener {
            findNavController().popBackStack()
        }

        // Runs after the adapter is assigned. A result delivered straight away goes to
        // showCourses, which touches the lateinit messageCourseAdapter and would throw if it were
        // still unset. A new presenter is created on each view creation and is not kept in a
        // field.
        EducationCoursesPresenter(this).loadTeacherCourses(1)
        return view
    }

    /**
     * Clears and refills the shared list, then tells the adapter that everything changed. An empty
     * result leaves the recycler showing no rows.
     */
    override fun showCourses(courses: List<EducationProductPosterModel>) {
        this.courses.clear()
        this.courses.addAll(courses)
        messageCourseAdapter.notifyDataSetChanged()
    }

    override fun showEmptyList() {}

    override fun showError(error: String) {
        // The message is prefixed with "Error: " and shown briefly. requireContext throws if the
        // fragment is no longer attached when the error arrives.
        Toast.makeText(requireContext(), "Error: $error", Toast.LENGTH_SHORT).show()
    }

    override fun startLoading() {}

    override fun endLoading() {}
}
