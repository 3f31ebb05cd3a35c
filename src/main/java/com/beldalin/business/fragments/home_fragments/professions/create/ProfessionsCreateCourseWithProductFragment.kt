/*
 * Shows a form for a course attached to a product (category text, article, price, currency and an
 * optional video) and hands create and edit actions to
 * ProfessionsCreateCourseWithProductPresenter, which answers through the view methods at the end.
 * Fragment arguments choose the mode: a way-to-buy id asks the presenter for that entry, while a
 * product id loads the product and wires the content button. When showCourse fills the form it
 * sets isChanging, which makes the create action edit instead. videoUri is shared by the video
 * picker, removeVideo and every presenter call, and the content button's click listener is
 * replaced by whichever step ran last.
 */
package com.beldalin.business.fragments.home_fragments.professions.create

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
import com.beldalin.business.presenters.professions.ProfessionsCreateCourseWithProductPresenter
import com.beldalin.business.views.professions.ProfessionsCreateCourseWithProductView

import kotlin.properties.Delegates

/**
 * Implements the view contract so the presenter built in onCreateView can push results and errors
 * back into these widgets.
 */
class ProfessionsCreateCourseWithProductFragment : Fragment(),
    ProfessionsCreateCourseWithProductView {

    private lateinit var scrollView: ScrollView
    private lateinit var toolbarRelative: RelativeLayout
    private lateinit var backBtn: ImageView
    lateinit var presenter: ProfessionsCreateCourseWithProductPresenter
    private lateinit var removeIv: ImageView
    private lateinit var videoImageIv: ImageView
    private lateinit var videoTitleTv: TextView
    private lateinit var pinVideoTv: TextView
    private lateinit var categoryTv: TextView
    lateinit var articleEt: EditText
    lateinit var priceEt: EditText
    lateinit var currencySpinner: Spinner
    private lateinit var fileNameTv: TextView
    /**
     * Null while no video is picked; it is passed unchanged to createCourse and editCourse.
     */
    var videoUri: Uri? = null
    private lateinit var createContentBtn: MaterialButton
    /**
     * Stays false until fillFields runs; when true, the create action in the load-or-create sheet
     * calls editCourse instead of createCourse.
     */
    var isChanging = false
    /**
     * Delegates.notNull throws if this is read before onCreateView assigns it, and the private
     * setter keeps writes inside this class.
     */
    var productId by Delegates.notNull<Long>()
        private set

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val root = inflater.inflate(
            R.layout.fragment_education_create_course_with_product,
            container, false
        )
        // The presenter must exist before the load calls below use it.
        presenter = ProfessionsCreateCourseWithProductPresenter(this)

        backBtn = root.findViewById(R.id.education_create_course_back_btn)
        toolbarRelative = root.findViewById(R.id.education_create_course_toolbar_relative)
        scrollView = root.findViewById(R.id.education_create_course_scroll_view)
        categoryTv = root.findViewById(R.id.education_create_course_category_spinner)
        articleEt = root.findViewById(R.id.education_create_course_article_et)
        currencySpinner = root.findViewById(R.id.education_create_course_currency_spinner)
        priceEt = root.findViewById(R.id.education_create_course_price_et)
        removeIv = root.findViewById(R.id.education_add_video_remove_iv)
        pinVideoTv = root.findViewById(R.id.education_add_video_pin_video_tv)
        videoTitleTv = root.findViewById(R.id.education_add_video_video_title_tv)
        videoImageIv = root.findViewById(R.id.education_add_video_video_image)
        createContentBtn = root.findViewById(R.id.education_create_course_create_content_btn)
        fileNameTv = root.findViewById(R.id.education_create_course_file_name_tv)

        // -1 marks a missing key; with no arguments at all wayToBuyId is null and the !! below
        // throws.
        val wayToBuyId = arguments?.getLong("way_to_buy_id", -1)
        productId = arguments?.getLong("product_id", -1)!!

        // The way-to-buy id wins: if both ids are present only this branch runs, and it changes
        // the button label without setting a click listener.
        if (wayToBuyId!! > -1) {
            presenter.getTeacherWayToBuy(wayToBuyId)
            createContentBtn.text = "Редактировать содержание курса"
        } else if (productId > -1) {
            Toast.makeText(
                requireContext(), "ProductId: $productId", Toast
                    .LENGTH_SHORT
            ).show()
            presenter.getCourseProduct(productId)
            createContentBtn.setOnClickListener {
                // The infix and does not short-circuit, so all three checks run and every failing
                // field is marked, e.g. an empty category and a short article both turn red on one
                // tap.
                if (checkCategory() and checkArticle() and checkPrice()) {
                    createContentBtn.text = "Создать содержание курса"
                    // Replaces the listener, so the second tap opens the sheet and later taps do
                    // not validate again.
                    createContentBtn.setOnClickListener {
                        val bottomSheet = EducationLoadOrCreateBottomSheet()
                        bottomSheet.setOnCreateClickListener(object:
                            EducationLoadOrCreateBottomSheet.OnCreateClickListener {
                            override fun onCreateClick() {
                                if (isChanging) {
                                    presenter.editCourse(
                                        priceEt.text.toString().toFloat(),
                                        currencySpinner.selectedItem.toString(),
                                        wayToBuyId,
                                        productId,
                                        requireContext(),
                                        videoUri
                                    )

                                } else {
                                    // Reads product_id from the arguments again instead of using
                                    // the productId field.
                                    presenter.createCourse(
                                        arguments?.getLong("product_id"),
                                        priceEt.text.toString().toFloat(),
                                        currencySpinner.selectedItem.toString(),
                                        articleEt.text.toString().trim(),
                                        videoUri,
                                        requireContext()
                                    )
                                }
                            }
                        })

                        bottomSheet.setOnUploadClickListener(object:
                            EducationLoadOrCreateBottomSheet.OnUploadClickListener {
                            override fun onUploadClick() {
                                documentRequest.launch("*/*")
                            }
                        })

                        // The category text is used as the fragment tag.
                        bottomSheet.show(childFragmentManager, categoryTv.text.toString())
                    }
                } else
                    Toast.makeText(
                        requireContext(), "Нужно заполнить все поля",
                        Toast.LENGTH_SHORT
                    ).show()
            }
        }
        // The toolbar gets elevation once the content has scrolled more than 10 pixels and drops
        // back to flat near the top.
        scrollView.setOnScrollChangeListener { _, _, scrollY, _, _ ->
            if (scrollY > 10)
                toolbarRelative.elevation = 8f
            else
                toolbarRelative.elevation = 0f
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
        return root
    }

    /**
     * Restores the empty picker state; clearing videoUri means later create or edit calls send no
     * video.
     */
    private fun removeVideo() {
        removeIv.visibility = View.GONE
        videoImageIv.visibility = View.GONE
        pinVideoTv.visibility = View.VISIBLE
        videoUri = null
    }

    /**
     * Registered as a property initializer so it exists before the fragment starts. A picked file
     * shows its name and rebinds the button to open the finish screen. A cancelled picker gives
     * null and changes nothing.
     */
    private val documentRequest =
        registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
            uri?.let {
                fileNameTv.text = "File: ${getFileName(uri)}"
                fileNameTv.visibility = View.VISIBLE
                createContentBtn.text = "Отправить"
                createContentBtn.setOnClickListener {
                    findNavController().navigate(R.id.educationCreateCourseFinishFragment)
                }
            }
        }

    /**
     * Stores the picked video, draws a bitmap frame of it with Glide, swaps the pin label for the
     * remove icon and enables and tints the content button.
     */
    private val videoRequest =
        registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
            uri?.let {
                videoTitleTv.text = getFileName(uri)
                videoUri = uri
                Glide.with(this).asBitmap().load(uri).into(videoImageIv)
                pinVideoTv.visibility = View.GONE
                removeIv.visibility = View.VISIBLE
                createContentBtn.isEnabled = true
                createContentBtn.backgroundTintList =
                    ColorStateList.valueOf(resources.getColor(R.color.blue_800))
            }
        }

    /**
     * Asks the content resolver for the display name column, e.g. clip.mp4 for a content uri. If
     * the query returns null it falls back to the uri path, which becomes the text null when the
     * uri itself is null.
     */
    private fun getFileName(uri: Uri?): String {
        val cursor =
            uri?.let { requireActivity().contentResolver.query(it, null, null, null, null) }
        val fileName: String
        if (cursor == null) {
            fileName = uri?.path.toString()
        } else {
            cursor.moveToFirst()
            val column = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
            fileName = cursor.getString(column)
            cursor.close()
        }
        return fileName
    }

    /**
     * Only an empty category fails. The error background is set here but never reset by this
     * class.
     */
    private fun checkCategory() : Boolean {
        var isValid = true
        val category = categoryTv.text.toString()
        if (category.isEmpty()) {
            categoryTv.setBackgroundResource(R.drawable.et_login_drawable_error)
            isValid = false
        }
        return isValid
    }

    /**
     * Counts the untrimmed text, so spaces count toward the length: a value of two spaces, abc and
     * one space has six characters and passes.
     */
    private fun checkArticle() : Boolean {
        var isValid = true
        val article = articleEt.text.toString()
        // The article must be longer than five characters
        if (article.length <= 5) {
            articleEt.setBackgroundResource(R.drawable.et_login_drawable_error)
            isValid = false
        }
        return isValid
    }

    /**
     * Only emptiness is checked here, so text such as abc passes and is parsed later by the
     * caller.
     */
    private fun checkPrice() : Boolean {
        var isValid = true
        val price = priceEt.text.toString()
        if (price.isEmpty()) {
            priceEt.setBackgroundResource(R.drawable.et_login_drawable_error)
            isValid = false
        }
        return isValid
    }

    private fun fillFields(course: EducationProductPosterModel) {
        articleEt.setText(course.article)
        // The full price is shown: a whole price without a ".0", a fractional one with its digits.
        priceEt.setText(course.price.toBigDecimal().stripTrailingZeros().toPlainString())
        categoryTv.text = course.name
        val currencyArray = resources.getStringArray(R.array.currency_array)
        // Matches the course currency case-insensitively against the currency array. If several
        // entries match the last one wins, and with no match the spinner keeps its selection.
        for (i in currencyArray.indices) {
            if (currencyArray[i].lowercase() == course.currency.lowercase()) {
                currencySpinner.setSelection(i)
            }
        }
        isChanging = true
        // Shows the stored preview only when a URL is present. videoUri stays null, so an edit
        // sends no video unless a new one is picked.
        course.previewUrl?.let {
            Glide.with(this).load(course.previewUrl).into(videoImageIv)
            pinVideoTv.visibility = View.GONE
            removeIv.visibility = View.VISIBLE
        }
    }

    /**
     * Loading hooks from the view contract; both do nothing here.
     */
    override fun startLoading() {

    }

    override fun endLoading() {

    }

    override fun showProduct(product: EducationProductModel) {
        Toast.makeText(requireContext(), "Product: $product", Toast.LENGTH_SHORT).show()
        // The product name fills the category text, which checkCategory needs to be non-empty.
        categoryTv.text = product.name
    }

    override fun showCourse(course: EducationProductPosterModel) {
        fillFields(course)
        // Replaces any earlier listener, so once a course is shown the button always opens the
        // edit sheet.
        createContentBtn.setOnClickListener {
            val bottomSheet = EducationEditCourseBottomSheet()
            bottomSheet.setOnEditClickListener(object: EducationEditCourseBottomSheet.OnEditClickListener {
                override fun onEditClick() {
                    // A price that does not parse marks the field and returns without calling the
                    // presenter.
                    val price = priceEt.text.toString().toFloatOrNull()
                    if (price == null) {
                        priceEt.setBackgroundResource(R.drawable.et_login_drawable_error)
                        return
                    }
                    // Uses the wayToBuyId from the loaded course rather than the fragment
                    // argument.
                    presenter.editCourse(price,
                        currencySpinner.selectedItem.toString(), course.wayToBuyId, productId,
                        requireContext(), videoUri)
                }
            })
            bottomSheet.setOnRemoveClickListener(object: EducationEditCourseBottomSheet.OnRemoveClickListener {
                override fun onRemoveClick() {
                    // Removing only pops back to the previous screen; the presenter is not called.
                    findNavController().popBackStack()
                }
            })
            bottomSheet.show(childFragmentManager, course.name)
        }
    }

    override fun showError(error: String) {
        Toast.makeText(requireContext(), "Error: $error", Toast.LENGTH_SHORT).show()
    }

    override fun courseCreated(wayToBuy: EducationWaysToBuy) {
        val bundle = Bundle()
        // Passes the new way-to-buy id under the same key this screen reads from its own
        // arguments.
        bundle.putLong("way_to_buy_id", wayToBuy.waysToBuyId)
        findNavController().navigate(R.id.professionsSectionsFragment, bundle)
    }
}
