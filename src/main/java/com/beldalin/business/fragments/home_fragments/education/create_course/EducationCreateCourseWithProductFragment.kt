/*
 * Drives a form for setting up a course attached to a product. It reads "way_to_buy_id" and
 * "product_id" from its arguments and asks the presenter to load either the course or the product.
 * The presenter answers through the view callbacks, which fill the form. The create button's click
 * listener is replaced as the flow moves on: first it validates the fields, then it opens a bottom
 * sheet that creates or edits the course, or that starts a document picker. A video picked through
 * the content launcher is held in videoUri and handed to the presenter on create or edit.
 */
package com.beldalin.business.fragments.home_fragments.education.create_course

import android.content.res.ColorStateList
import android.net.Uri
import android.os.Bundle
import android.provider.OpenableColumns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

import com.bumptech.glide.Glide
import com.google.android.material.button.MaterialButton
import com.beldalin.business.R
import com.beldalin.business.fragments.bottom_sheet.EducationEditCourseBottomSheet
import com.beldalin.business.fragments.bottom_sheet.EducationLoadOrCreateBottomSheet
import com.beldalin.business.models.EducationProductPosterModel
import com.beldalin.business.models.education_models.EducationProductModel
import com.beldalin.business.models.education_models.EducationWaysToBuy
import com.beldalin.business.presenters.education.EducationCreateCourseWithProductPresenter
import com.beldalin.business.views.education.EducationCreateCourseWithProductView

import kotlin.properties.Delegates

class EducationCreateCourseWithProductFragment : Fragment(), EducationCreateCourseWithProductView {

    /**
     * Delegates.notNull throws if this is read before onCreateView assigns it, so listeners that
     * read it must run after view creation.
     */
    private var productId by Delegates.notNull<Long>()
    /**
     * Set to true only by fillFields, so the create sheet edits rather than creates only after
     * showCourse has filled the form.
     */
    private var isChanging: Boolean = false
    private lateinit var presenter: EducationCreateCourseWithProductPresenter
    private lateinit var backBtn: ImageView
    private lateinit var toolbarRelative: RelativeLayout
    private lateinit var scrollView: ScrollView
    private lateinit var categoryTv: TextView
    private lateinit var articleEt: EditText
    private lateinit var currencySpinner: Spinner
    private lateinit var priceEt: EditText
    private lateinit var removeIv: ImageView
    private lateinit var pinVideoTv: TextView
    private lateinit var videoTitleTv: TextView
    private lateinit var videoImageIv: ImageView
    private lateinit var createContentBtn: MaterialButton
    private lateinit var fileNameTv: TextView

    /**
     * Null until a video is picked, and reset by removeVideo; the presenter receives whatever is
     * here, including null.
     */
    private var videoUri: Uri? = null

    /**
     * Registered in a property initializer, so registration happens while the fragment is being
     * constructed, before it is started, as the Activity Result API requires.
     */
    private val videoRequest =
        registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
            uri?.let {
                videoTitleTv.text = getFileName(uri)
                videoUri = uri
                Glide.with(this).asBitmap().load(uri).into(videoImageIv)
                videoImageIv.visibility = View.VISIBLE
                pinVideoTv.visibility = View.GONE
                removeIv.visibility = View.VISIBLE
                // Picking a video enables the create button and tints it blue.
                createContentBtn.isEnabled = true
                createContentBtn.backgroundTintList =
                    ColorStateList.valueOf(resources.getColor(R.color.blue_800))
            }
        }

    /**
     * After a document is picked, its name is shown and the create button's listener is replaced,
     * so the next tap goes to the finish screen instead of opening a sheet.
     */
    val documentRequest =
        registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
            uri?.let {
                fileNameTv.text = "File: ${getFileName(it)}"
                fileNameTv.visibility = View.VISIBLE
                createContentBtn.text = "Отправить"
                createContentBtn.setOnClickListener {
                    findNavController().navigate(R.id.educationCreateCourseFinishFragment)
                }
            }
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_education_create_course_with_product,
            container, false)
        // The presenter gets this fragment as its view, so its results come back through
        // courseCreated, showCourse, showProduct and showError.
        presenter = EducationCreateCourseWithProductPresenter(this)

        backBtn = view.findViewById(R.id.education_create_course_back_btn)
        toolbarRelative = view.findViewById(R.id.education_create_course_toolbar_relative)
        scrollView = view.findViewById(R.id.education_create_course_scroll_view)
        categoryTv = view.findViewById(R.id.education_create_course_category_spinner)
        articleEt = view.findViewById(R.id.education_create_course_article_et)
        currencySpinner = view.findViewById(R.id.education_create_course_currency_spinner)
        priceEt = view.findViewById(R.id.education_create_course_price_et)
        removeIv = view.findViewById(R.id.education_add_video_remove_iv)
        pinVideoTv = view.findViewById(R.id.education_add_video_pin_video_tv)
        videoTitleTv = view.findViewById(R.id.education_add_video_video_title_tv)
        videoImageIv = view.findViewById(R.id.education_add_video_video_image)
        createContentBtn = view.findViewById(R.id.education_create_course_create_content_btn)
        fileNameTv = view.findViewById(R.id.education_create_course_file_name_tv)


        // A missing key gives -1, but the arguments bundle itself must be present, because both
        // values are forced non-null below.
        val wayToBuyId = arguments?.getLong("way_to_buy_id", -1)
        val productId = arguments?.getLong("product_id", -1)!!
        this.productId = productId

        // The way-to-buy id takes priority. With way_to_buy_id 7 and product_id 3, only
        // getTeacherWayToBuy(7) runs and the product branch is skipped.
        if (wayToBuyId!! > -1L) {
            presenter.getTeacherWayToBuy(wayToBuyId)
            createContentBtn.text = "Редактировать содержание курса"
        } else if (this.productId > -1){
            Toast.makeText(requireContext(), "ProductId: $productId", Toast.LENGTH_SHORT).show()
            presenter.getCourseProduct(productId)

            // The listener works in two stages: a first tap that passes validation relabels the
            // button and installs a new listener, so the sheet opens only on the next tap.
            createContentBtn.setOnClickListener {
                // The infix and does not short-circuit, so all three checks run and every failing
                // field is marked, not just the first one.
                if (checkCategory() and checkArticle() and checkPrice()) {
                    createContentBtn.text = "Создать содержание курса"
                    createContentBtn.setOnClickListener {
                        val dialog = EducationLoadOrCreateBottomSheet()

                        dialog.setOnCreateClickListener(object : EducationLoadOrCreateBottomSheet.OnCreateClickListener {
                            override fun onCreateClick() {
                                // checkPrice only rejects empty input, so text that is not a
                                // number is caught here.
                                val price = priceEt.text.toString().toFloatOrNull() ?: run {
                                    priceEt.setBackgroundResource(R.drawable.et_login_drawable_error)
                                    return
                                }
                                if (isChanging) {
                                    presenter.editCourse(price,
                                        currencySpinner.selectedItem.toString(),
                                        wayToBuyId,
                                        productId,
                                        requireContext(),
                                        videoUri)
                                } else {
                                    // The product id is read from the arguments again as a
                                    // nullable Long; a missing key gives 0 here rather than -1.
                                    presenter.createCourse(arguments?.getLong("product_id"),
                                        price,
                                        currencySpinner.selectedItem.toString(),
                                        articleEt.text.toString().trim(),
                                        videoUri,
                                        requireContext())
                                }
                            }
                        })

                        dialog.setOnUploadClickListener(object : EducationLoadOrCreateBottomSheet.OnUploadClickListener {
                            override fun onUploadClick() {
                                documentRequest.launch("*/*")

                            }
                        })

                        // The category text is used as the bottom sheet's fragment tag.
                        dialog.show(childFragmentManager, categoryTv.text.toString())
                    }
                } else Toast.makeText(requireContext(), "Нужно заполнить все поля", Toast.LENGTH_SHORT)
                    .show()
            }
        }

        // Raise the toolbar once the content has scrolled
        scrollView.setOnScrollChangeListener { _, _, scrollY, _, _ ->
            if (scrollY > 10) {
                // The toolbar gains elevation only after more than 10 px of scroll. For example,
                // scrollY 5 gives 0f and scrollY 11 gives 8f.
                toolbarRelative.elevation = 8f
            } else {
                toolbarRelative.elevation = 0f
            }
        }

        removeIv.setOnClickListener {
            removeVideo()
        }

        pinVideoTv.setOnClickListener {
            videoRequest.launch("video/*")
        }

        backBtn.setOnClickListener {
            findNavController().popBackStack()
        }

        return view
    }

    /**
     * The new id is passed on under the same "way_to_buy_id" key that this fragment reads from its
     * own arguments.
     */
    override fun courseCreated(wayToBuy: EducationWaysToBuy) {
        val bundle = Bundle()
        bundle.putLong("way_to_buy_id", wayToBuy.waysToBuyId)
        findNavController().navigate(R.id.educationSectionsFragment, bundle)
    }

    override fun startLoading() {
    }

    override fun endLoading() {
    }

    /**
     * This resets the video area to its unpicked state and drops the uri, so a later create or
     * edit sends a null video. The button's enabled state is left as it is.
     */
    private fun removeVideo() {
        removeIv.visibility = View.GONE
        videoImageIv.visibility = View.GONE
        pinVideoTv.visibility = View.VISIBLE
        videoUri = null
    }

    /**
     * The name comes from the content resolver's DISPLAY_NAME column. If the query returns no
     * cursor, it falls back to the uri path as a string, and a null uri yields the text "null".
     */
    private fun getFileName(uri: Uri?): String {
        val cursor = uri?.let {
            requireActivity().contentResolver.query(
                it, null, null, null, null)
        }
        val fileName: String = uri?.path.toString()
        return cursor?.let {
            // The return value of moveToFirst is ignored; the count and column-index checks below
            // are what keep an empty cursor or an absent column from being read.
            it.moveToFirst()
            val nameIndex = it.getColumnIndex(OpenableColumns.DISPLAY_NAME)
            val result: String? = if (it.count > 0 && nameIndex >= 0) it.getString(nameIndex) else null
            // The cursor is closed on every path where the query returned one, before the name is
            // returned.
            it.close()
            result
        } ?: fileName
    }

    private fun checkCategory(): Boolean {
        // Each check* method returns true when its field passes; otherwise it gives the field the
        // error background and returns false.
        if (categoryTv.text.length > 0) return true
        else {
            categoryTv.setBackgroundResource(R.drawable.et_login_drawable_error)
            return false
        }
    }

    private fun checkArticle(): Boolean {
        // The article needs at least 6 characters, counted without trimming. For example, "abcde"
        // fails and "abcdef" passes.
        if (articleEt.text.length > 5) return true
        else {
            articleEt.setBackgroundResource(R.drawable.et_login_drawable_error)
            return false
        }
    }

    private fun checkPrice(): Boolean {
        // Only emptiness is checked here. Whether the text is a number is tested where the price
        // is parsed with toFloatOrNull.
        if (priceEt.text.length > 0) return true
        else {
            priceEt.setBackgroundResource(R.drawable.et_login_drawable_error)
            return false
        }
    }

    private fun fillFields(course: EducationProductPosterModel) {
        articleEt.setText(course.article)
        // Shown in full: a whole price without a ".0", so 9000 shows "9000" and 199.99 shows
        // "199.99".
        priceEt.setText(course.price.toBigDecimal().stripTrailingZeros().toPlainString())
        categoryTv.text = course.name
        // The currency is matched case-insensitively, so "usd" selects "USD". If nothing matches,
        // the spinner keeps its current selection; if several entries match, the last one wins.
        val array = resources.getStringArray(R.array.currency_array)
        for (i in array.withIndex()) {
            if (i.value.lowercase() == course.currency.lowercase()) {
                currencySpinner.setSelection(i.index)
            }
        }
        isChanging = true

        // The preview is loaded from the URL, but videoUri stays null, so an edit without a newly
        // picked video passes null.
        if (course.previewUrl != null) {
            Glide.with(this).load(course.previewUrl).into(videoImageIv)
            pinVideoTv.visibility = View.GONE
            removeIv.visibility = View.VISIBLE
        }
    }

    override fun showCourse(course: EducationProductPosterModel) {
        fillFields(course)
        // This replaces whatever listener onCreateView set, so once a course is shown the button
        // always opens the edit sheet.
        createContentBtn.setOnClickListener {
            val dialog = EducationEditCourseBottomSheet()
            dialog.setOnEditClickListener(object : EducationEditCourseBottomSheet.OnEditClickListener {
                override fun onEditClick() {
                    // Text that does not parse as a float marks the price field and leaves the
                    // sheet without calling the presenter.
                    val price = priceEt.text.toString().toFloatOrNull() ?: run {
                        priceEt.setBackgroundResource(R.drawable.et_login_drawable_error)
                        return
                    }
                    presenter.editCourse(price,
                        currencySpinner.selectedItem.toString(),
                        course.wayToBuyId,
                        productId,
                        requireContext(),
                        videoUri)
                }
            })
            dialog.setOnRemoveClickListener(object : EducationEditCourseBottomSheet.OnRemoveClickListener {
                override fun onRemoveClick() {
                    // Remove only leaves the screen; no presenter call is made here.
                    findNavController().popBackStack()
                }
            })
            dialog.show(childFragmentManager, course.name)
        }
    }

    override fun showProduct(product: EducationProductModel) {
        Toast.makeText(requireContext(), "Product: $product", Toast.LENGTH_SHORT).show()
        // The product name fills the category field, which is what lets checkCategory pass.
        categoryTv.text = product.name
    }

    override fun showError(error: String) {
        Toast.makeText(requireContext(), "Error: $error", Toast.LENGTH_SHORT).show()
    }
}
