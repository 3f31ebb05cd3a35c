/*
 * Shows a products screen that displays either an empty state or a two-column grid, chosen from
 * the shared courses list, with a toolbar whose title can be swapped for a search field. A search
 * starts in a full-width dialog. Text typed there is copied into the toolbar field through
 * showToolbarSearch, and closing the dialog either keeps the toolbar search open or restores the
 * title through hideToolbarSearch. The back button's listener is swapped between closing the
 * search and popping the back stack, and these two helpers keep it in step with the visibility
 * changes.
 */
package com.beldalin.business.fragments.goods_fragments

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import com.beldalin.business.R
import com.beldalin.business.models.education_models.EducationProductModel

class GoodsProductsFragment : Fragment() {

    /**
     * These views are bound once in onCreateView, and because they are lateinit, any use before
     * that throws.
     */
    private lateinit var backBtn: ImageView
    private lateinit var toolbarTitleTv: TextView
    private lateinit var toolbarSearchEt: EditText
    private lateinit var coursesUi: RelativeLayout
    private lateinit var emptyUi: RelativeLayout
    private lateinit var recyclerCourses: RecyclerView
    private lateinit var createBtn: MaterialButton
    private lateinit var searchIv: ImageView

    @SuppressLint("UseRequireInsteadOfGet", "InflateParams")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view is not attached to container here, because the fragment manager attaches the
        // returned view itself.
        val view = inflater.inflate(R.layout.fragment_goods_products, container, false)

        backBtn = view!!.findViewById(R.id.education_orders_back_btn)
        toolbarTitleTv = view!!.findViewById(R.id.education_courses_toolbar_title_tv)
        toolbarSearchEt = view!!.findViewById(R.id.education_courses_toolbar_search_et)
        coursesUi = view!!.findViewById(R.id.education_courses_courses_ui)
        emptyUi = view!!.findViewById(R.id.education_courses_empty_ui)
        recyclerCourses = view!!.findViewById(R.id.education_courses_recycler_courses)
        createBtn = view!!.findViewById(R.id.education_courses_create_btn)
        searchIv = view!!.findViewById(R.id.education_courses_search_iv)

        // Visibility is decided only here, so items added to courses later appear only when the
        // view is created again. For example, an empty list shows emptyUi and hides coursesUi.
        if (courses.isEmpty()) {
            emptyUi.visibility = View.VISIBLE
            coursesUi.visibility = View.GONE
        } else {
            emptyUi.visibility = View.GONE
            coursesUi.visibility = View.VISIBLE
        }

        recyclerCourses.layoutManager = GridLayoutManager(requireContext(), 2)

        // A new product starts from its content, as a new course does in the education section.
        createBtn.setOnClickListener {
            findNavController().navigate(R.id.goodsCreateContentFragment)
        }

        searchIv.setOnClickListener {
            showSearch()
        }

        // If the toolbar field becomes empty, whether the user clears it or setText receives empty
        // text, it hides and the title returns. Non-empty text changes nothing here.
        toolbarSearchEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(text: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun afterTextChanged(p0: Editable?) {
                if (p0?.toString()?.isEmpty() == true) {
                    hideToolbarSearch()
                }
            }
        })

        backBtn.setOnClickListener {
            this@GoodsProductsFragment.findNavController().popBackStack()
        }

        return view
    }

    /**
     * setText fires the toolbar watcher, which ignores non-empty text. Each call installs a fresh
     * back listener, so only the latest one is active.
     */
    fun showToolbarSearch(text: String) {
        toolbarSearchEt.visibility = View.VISIBLE
        toolbarTitleTv.visibility = View.GONE
        searchIv.visibility = View.GONE
        toolbarSearchEt.setText(text)

        // While searching, back first closes the search and then restores normal navigation
        backBtn.setOnClickListener {
            hideToolbarSearch()
            backBtn.setOnClickListener {
                this@GoodsProductsFragment.findNavController().popBackStack()
            }
        }
    }

    /**
     * Leaves the text as it is and restores the normal back listener.
     */
    private fun hideToolbarSearch() {
        toolbarSearchEt.visibility = View.GONE
        toolbarTitleTv.visibility = View.VISIBLE
        searchIv.visibility = View.VISIBLE
        backBtn.setOnClickListener {
            this@GoodsProductsFragment.findNavController().popBackStack()
        }
    }

    /**
     * The dialog's own back button is a local variable that shadows the toolbar's backBtn field
     * inside this method.
     */
    private fun showSearch() {
        val dialogView = LayoutInflater.from(requireContext())
            .inflate(R.layout.alert_search_layout, null)

        val backBtn = dialogView.findViewById<ImageView>(R.id.alert_search_layout_back_btn)
        val searchEt = dialogView.findViewById<EditText>(R.id.alert_search_layout_search_et)
        val resetBtn = dialogView.findViewById<ImageView>(R.id.alert_search_layout_reset_iv)

        // show() returns the dialog, so the listeners below can dismiss it.
        val alert = AlertDialog.Builder(requireContext(), R.style.FullWidth_Dialog)
            .setView(dialogView)
            .show()

        searchEt.requestFocus()

        searchEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(text: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            // Each non-empty edit copies the text into the toolbar immediately, so the toolbar is
            // already in search mode before the dialog closes. Emptying the field only hides the
            // reset button and leaves the toolbar as it is.
            override fun afterTextChanged(p0: Editable?) {
                if (p0?.toString()?.isNotEmpty() == true) {
                    resetBtn.visibility = View.VISIBLE
                    showToolbarSearch("${searchEt.text}")
                } else {
                    resetBtn.visibility = View.GONE
                }
            }
        })
        // Only the IME search action is consumed. Returning false for any other action lets the
        // default handling run. Whitespace-only text such as "  " trims to empty and closes the
        // toolbar search.
        searchEt.setOnEditorActionListener { _, i, _ ->
            if (i == EditorInfo.IME_ACTION_SEARCH) {
                if (searchEt.text.trim().isNotEmpty()) {
                    showToolbarSearch("${searchEt.text}")
                } else {
                    hideToolbarSearch()
                }

                alert.dismiss()
                true
            } else {
                false
            }
        }

        // Reset hides the toolbar search and closes the dialog without clearing the text in either
        // field.
        resetBtn.setOnClickListener {
            resetBtn.visibility = View.GONE
            hideToolbarSearch()
            alert.dismiss()
        }

        // The dialog's back button follows the same trimmed-text rule as the search action before
        // dismissing.
        backBtn.setOnClickListener {
            if (searchEt.text.trim().isNotEmpty()) {
                showToolbarSearch("${searchEt.text}")
            } else {
                hideToolbarSearch()
            }

            alert.dismiss()
        }
    }

    companion object {
        /**
         * Because it lives in the companion, this one list is shared by every fragment instance
         * and outlives each of them.
         */
        val courses: MutableList<EducationProductModel> = mutableListOf()
    }
}
