/*
 * Runs a profile screen that shows the signed-in user's name, phone, email, avatar and background
 * image, and lets the user replace either image, open an about-me screen or log out. A fresh
 * HomeProfileInfoPresenter is built in each onCreateView and loads the user; it reports back
 * through the HomeProfileInfoView callbacks showUser, showError, startLoading and endLoading.
 * Either image opens a LoadPhotoBottomSheet, which launches a gallery picker or the camera, and
 * each result is handed to the presenter's changeImage or changeBackgroundImage. The two camera
 * launchers share pictureUri, which must be set before each launch because their callbacks receive
 * only a success flag. The presenter is disposed in onDestroyView.
 */
package com.beldalin.business.fragments.home_fragments.profile

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

import com.google.android.material.button.MaterialButton
import com.beldalin.business.LoginActivity
import com.beldalin.business.MainActivity
import com.beldalin.business.R
import com.beldalin.business.fragments.bottom_sheet.LoadPhotoBottomSheet
import com.beldalin.business.helpers.OkPicasso
import com.beldalin.business.helpers.PermissionHelper
import com.beldalin.business.models.User
import com.beldalin.business.presenters.HomeProfileInfoPresenter
import com.beldalin.business.views.home.HomeProfileInfoView

import de.hdodenhof.circleimageview.CircleImageView

import java.io.File
import com.beldalin.business.helpers.Constants

class HomeProfileInfoFragment : Fragment(), HomeProfileInfoView {
    private lateinit var presenter: HomeProfileInfoPresenter
    private lateinit var backBtn: ImageView
    private lateinit var logoutTv: MaterialButton
    private lateinit var loadingBar: ProgressBar
    private lateinit var nameTv: TextView
    private lateinit var emailTv: TextView
    private lateinit var phoneNumberTv: TextView
    private lateinit var aboutMeLinear: LinearLayout
    private val REQUEST_IMAGE_PICK = 112
    private val REQUEST_IMAGE_CAPTURE = 111
    private lateinit var changePhotoIv: CircleImageView
    private lateinit var backgroundImageIv: ImageView

    /**
     * Built in onCreateView from the context and the host activity, and used only to gate camera
     * launches through checkCameraPermission.
     */
    internal lateinit var permissionHelper: PermissionHelper


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_home_profile_info, container, false)
        val context = requireContext()
        // Must be assigned before the click listeners fire and before loadUser at the end of this
        // method, since every later callback calls into it.
        presenter = HomeProfileInfoPresenter(this, context)

        loadingBar = view.findViewById(R.id.loading_bar)
        backBtn = view.findViewById(R.id.home_profile_back_btn)
        changePhotoIv = view.findViewById(R.id.profile_change_photo_circle_iv)
        backgroundImageIv = view.findViewById(R.id.education_profile_background_image)
        nameTv = view.findViewById(R.id.profile_name_tv)
        emailTv = view.findViewById(R.id.profile_email_tv)
        phoneNumberTv = view.findViewById(R.id.profile_phone_number_tv)
        aboutMeLinear = view.findViewById(R.id.home_profile_info_about_me_linear)
        logoutTv = view.findViewById(R.id.profile_logout_tv)

        permissionHelper = PermissionHelper(context, requireActivity())

        changePhotoIv.setOnClickListener {
            val bottomSheetDialog = LoadPhotoBottomSheet()
            bottomSheetDialog.show(requireActivity().supportFragmentManager, "Load photo")
            // The sheet is shown first and its listeners are attached afterwards, on the same
            // sheet instance.
            bottomSheetDialog.setOnFromGalleryClickListener(
                object : LoadPhotoBottomSheet.OnFromGalleryClickListener {
                    override fun onFromGalleryClick() {
                        imageRequest.launch("image/*")
                    }

                }
            )
            bottomSheetDialog.setOnTakePhotoClickListener(
                object : LoadPhotoBottomSheet.OnTakePhotoClickListener {
                    override fun onTakePhotoClick() {
                        // If the check returns false, this tap launches nothing and pictureUri
                        // keeps its previous value.
                        if (permissionHelper.checkCameraPermission()) {
                            val uri = getTmpFileUri()
                            // TakePicture's callback gets only a Boolean, so the target Uri is
                            // kept here for imageCaptureRequest to read once the camera returns.
                            pictureUri = uri
                            imageCaptureRequest.launch(uri)
                        }
                    }

                }
            )
        }

        backgroundImageIv.setOnClickListener {
            val bottomSheetDialog = LoadPhotoBottomSheet()
            bottomSheetDialog.show(requireActivity().supportFragmentManager, "Load photo")
            bottomSheetDialog.setOnFromGalleryClickListener(
                object : LoadPhotoBottomSheet.OnFromGalleryClickListener {
                    override fun onFromGalleryClick() {
                        backgroundRequest.launch("image/*")
                    }

                }
            )
            bottomSheetDialog.setOnTakePhotoClickListener(
                object : LoadPhotoBottomSheet.OnTakePhotoClickListener {
                    override fun onTakePhotoClick() {
                        if (permissionHelper.checkCameraPermission()) {
                            val uri = getTmpFileUri()
                            // Shares pictureUri with the avatar flow, so the callback reads
                            // whichever Uri the latest camera tap stored.
                            pictureUri = uri
                            backgroundImageCaptureRequest.launch(uri)

                        }
                    }
                }
            )
        }

        logoutTv.setOnClickListener {
            AlertDialog.Builder(requireContext())
                .setTitle("Вы уверены что хотите выйти?")
                .setPositiveButton("Да") { p0: DialogInterface, p1: Int ->
                    presenter.logout()
                    // LoginActivity is started and the host activity is finished, so Back cannot
                    // return to this logged-in screen.
                    startActivity(Intent(requireContext(), LoginActivity::class.java))
                    requireActivity().finish()
                }
                .setNegativeButton("Нет") { p0: DialogInterface, p1: Int ->

                }
                .show()
        }

        aboutMeLinear.setOnClickListener {
            findNavController().navigate(R.id.aboutMeFragment)
        }

        backBtn.setOnClickListener {
            MainActivity.popBackStack()
        }

        // Called after every view field is bound, because the presenter's showUser and loading
        // callbacks write to those views.
        presenter.loadUser()

        return view
    }

    /**
     * Stays null until the first camera launch and is overwritten by each later one; neither
     * callback clears it.
     */
    internal var pictureUri: Uri? = null

    /**
     * Registered in property initializers, so registration happens during fragment construction,
     * which the Activity Result API requires before the fragment is created.
     */
    internal val imageRequest =
        registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
            uri?.let {
                presenter.changeImage(it, requireContext())
            }
        }

    internal val backgroundRequest =
        registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
            uri?.let {
                presenter.changeBackgroundImage(it, requireContext())
            }
        }

    internal val imageCaptureRequest =
        registerForActivityResult(ActivityResultContracts.TakePicture()) { isSuccess ->
            if (isSuccess) {
                pictureUri?.let {
                    presenter.changeImage(it, requireContext())
                }
            } else {
                Log.e("TAG", "Not successes: ")
            }
        }

    internal val backgroundImageCaptureRequest =
        registerForActivityResult(ActivityResultContracts.TakePicture()) { isSuccess ->
            if (isSuccess) {
                pictureUri?.let {
                    presenter.changeBackgroundImage(it, requireContext())
                }
            } else {
                Log.e("TAG", "Not successes: ")
            }
        }

    internal fun getTmpFileUri(): Uri {
        // The file sits in the app's cache directory with a generated name such as
        // tmp_image_file123.png, and deleteOnExit only removes it when the JVM exits.
        val tmpFile = File.createTempFile("tmp_image_file", ".png", requireContext().cacheDir).apply {
            createNewFile()
            deleteOnExit()
        }

        // The authority string must match a FileProvider declared for this app, or getUriForFile
        // throws and no camera launch happens.
        return FileProvider.getUriForFile(requireActivity().applicationContext, "com.beldalin.business.provider", tmpFile)
    }

    override fun showUser(user: User) {
        nameTv.text = user.fullName
        phoneNumberTv.text = user.phoneNumber
        emailTv.text = user.email
        // Both image URLs are built by appending the user's stored path to Constants.IMAGES_PATH,
        // so an imageUrl of a.png becomes IMAGES_PATH followed by a.png.
        OkPicasso.get(requireContext())
            .load("${Constants.IMAGES_PATH}${user.imageUrl}")
            .into(changePhotoIv)
        OkPicasso.get(requireContext())
            .load("${Constants.IMAGES_PATH}${user.backgroundUrl}")
            .into(backgroundImageIv)
    }

    override fun showError(error: String) {
        // The message is shown with an "Error: " prefix; the presenter supplies the text after it.
        Toast.makeText(requireContext(), "Error: $error", Toast.LENGTH_SHORT).show()
    }

    override fun startLoading() {
        loadingBar.visibility = View.VISIBLE
    }

    override fun endLoading() {
        loadingBar.visibility = View.GONE
    }

    /**
     * Runs on every view teardown; the next onCreateView builds a new presenter, so the disposed
     * one is never reused.
     */
    override fun onDestroyView() {
        presenter.dispose()
        super.onDestroyView()
    }
}
