/*
 * Displays the signed-in user's profile from the shared MainActivity.currentUser and lets the user
 * change or clear the photo, open search, the drawer or the address screen, or log out. Photo
 * actions come from LoadPhotoBottomSheet listeners, which either launch gallery or camera
 * activities whose results return through onActivityResult, or hand a gray bitmap straight to
 * UserDbPresenter. A picked or captured bitmap is put on the view, stored on currentUser and saved
 * through the presenter, so the three stay in step. Presenter callbacks arrive through the
 * UserDbView methods, and only clearUsers and showError act on them.
 */
package com.beldalin.business.fragments.profile_fragments

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.beldalin.business.LoginActivity
import com.beldalin.business.MainActivity
import androidx.navigation.fragment.findNavController
import com.beldalin.business.R
import com.beldalin.business.fragments.bottom_sheet.LoadPhotoBottomSheet
import com.beldalin.business.helpers.PermissionHelper
import com.beldalin.business.helpers.ToolbarSearchHelper
import com.beldalin.business.models.UserModel
import com.beldalin.business.mvp.presenters.UserDbPresenter
import com.beldalin.business.mvp.views.UserDbView
import de.hdodenhof.circleimageview.CircleImageView
import java.io.File
import java.io.FileOutputStream
import kotlin.random.Random
import moxy.MvpAppCompatFragment
import moxy.presenter.InjectPresenter

class ProfileHomeFragment : MvpAppCompatFragment(), UserDbView {

    private lateinit var burgerBtn: ImageView
    private lateinit var changePhotoIv: CircleImageView
    private lateinit var nameTv: TextView
    private lateinit var searchIv: ImageView
    private lateinit var emailTv: TextView
    private lateinit var phoneNumberTv: TextView
    private lateinit var countryTv: TextView
    private lateinit var locationTv: TextView
    private lateinit var addressesLinear: LinearLayout
    private lateinit var logoutTv: TextView

    private lateinit var permissionHelper: PermissionHelper

    /**
     * Assigned by the presenters binder through its bind method, so it is ready once Moxy has
     * attached the fragment.
     */
    @InjectPresenter
    lateinit var userDbPresenter: UserDbPresenter

    /**
     * Request codes that let onActivityResult tell a gallery pick from a camera capture; the two
     * values only need to differ.
     */
    private val REQUEST_IMAGE_PICK = 112
    private val REQUEST_IMAGE_CAPTURE = 111

    /**
     * Created once per fragment instance, so each time the view is recreated, onCreateView
     * attaches its listeners to the same sheet again.
     */
    private val loadPhotoBottomSheet = LoadPhotoBottomSheet()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_profile_home, container, false)

        burgerBtn = view.findViewById(R.id.main_burger)
        changePhotoIv = view.findViewById(R.id.profile_change_photo_circle_iv)
        nameTv = view.findViewById(R.id.profile_name_tv)
        searchIv = view.findViewById(R.id.main_toolbar_search_iv)
        emailTv = view.findViewById(R.id.profile_email_tv)
        phoneNumberTv = view.findViewById(R.id.profile_phone_number_tv)
        countryTv = view.findViewById(R.id.profile_country_tv)
        locationTv = view.findViewById(R.id.profile_location_tv)
        addressesLinear = view.findViewById(R.id.profile_home_my_addresses_linear)
        logoutTv = view.findViewById(R.id.profile_logout_tv)
        permissionHelper = PermissionHelper(requireContext(), requireActivity())

        // Values are copied once, when the view is created; a null currentUser leaves each field
        // empty, and later changes show only after the view is recreated.
        nameTv.text = MainActivity.currentUser?.name
        emailTv.text = MainActivity.currentUser?.email
        phoneNumberTv.text = MainActivity.currentUser?.phone
        countryTv.text = MainActivity.currentUser?.country
        locationTv.text = MainActivity.currentUser?.location

        // Without a stored bitmap the layout's default image stays in place.
        if (MainActivity.currentUser?.imageBitmap != null) {
            changePhotoIv.setImageBitmap(MainActivity.currentUser?.imageBitmap)
        }

        changePhotoIv.setOnClickListener {
            loadPhotoBottomSheet.show(requireActivity().supportFragmentManager, "Load photo")
        }

        loadPhotoBottomSheet.setOnFromGalleryClickListener(object: LoadPhotoBottomSheet.OnFromGalleryClickListener {
            override fun onFromGalleryClick() {
                val intent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
                startActivityForResult(intent, REQUEST_IMAGE_PICK)
            }
        })

        loadPhotoBottomSheet.setOnTakePhotoClickListener(object: LoadPhotoBottomSheet.OnTakePhotoClickListener {
            override fun onTakePhotoClick() {
                // When checkCameraPermission returns false, the camera is not launched on this
                // tap.
                if (permissionHelper.checkCameraPermission()) {
                    val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                    startActivityForResult(intent, REQUEST_IMAGE_CAPTURE)
                }
            }
        })

        loadPhotoBottomSheet.setOnRemoveClickListener(object: LoadPhotoBottomSheet.OnRemoveClickListener {
            override fun onRemoveClick() {
                // Replace the photo with a plain light gray 10x10 bitmap
                userDbPresenter.updateUserPhotoBitmap(
                    requireContext(),
                    Bitmap.createBitmap(IntArray(10 * 10) { Color.LTGRAY }, 0, 10, 10, 10, Bitmap.Config.ARGB_8888)
                )
            }
        })

        // The presenter is asked to clear stored users before currentUser is nulled, and the
        // clearUsers callback re-inserts currentUser only if it is still non-null when that
        // callback runs. LoginActivity is then started and this activity finished, so Back does
        // not return to the profile.
        logoutTv.setOnClickListener {
            userDbPresenter.clearUsers(requireContext())
            MainActivity.currentUser = null
            MainActivity.loggedLiveData.value = false
            startActivity(Intent(requireContext(), LoginActivity::class.java))
            requireActivity().finish()
        }

        val searchHelper = ToolbarSearchHelper(requireContext())
        searchIv.setOnClickListener { searchHelper.showAlertSearch() }
        burgerBtn.setOnClickListener { MainActivity.openDrawer() }
        addressesLinear.setOnClickListener {
            findNavController().navigate(R.id.action_profileHomeFragment_to_profileAddAddressFragment)
        }

        return view
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled results are ignored, leaving the current photo unchanged.
        if (resultCode == android.app.Activity.RESULT_OK) {
            if (requestCode == REQUEST_IMAGE_PICK) {
                val imageUri: Uri? = data?.data
                // The picked URI is read through the content resolver, and use closes the stream
                // once decoding ends; a result whose intent has no URI throws at the !! operator.
                val bitmap = requireActivity().contentResolver.openInputStream(imageUri!!).use { BitmapFactory.decodeStream(it) }
                changePhotoIv.setImageBitmap(bitmap)

                MainActivity.currentUser?.imageBitmap = bitmap
                userDbPresenter.updateUserPhotoBitmap(requireContext(), bitmap)
            } else if (requestCode == REQUEST_IMAGE_CAPTURE) {
                // ACTION_IMAGE_CAPTURE without an output URI returns only a small thumbnail in the
                // "data" extra; if that extra is missing or is not a Bitmap, the method returns
                // without changing anything.
                val imageBitmap = data?.extras?.get("data") as? Bitmap ?: return
                val randomNumber = Random(1).nextInt(100)
                val file = File(requireActivity().filesDir, "captured_photo_${randomNumber}.jpg")
                var fileOutputStream: FileOutputStream? = null
                try {
                    fileOutputStream = FileOutputStream(file)
                    // At quality 100 JPEG compression loses the least detail. The view,
                    // currentUser and database are updated only after compress returns, so an
                    // exception while opening or writing the file skips them and is only logged.
                    imageBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream)
                    changePhotoIv.setImageBitmap(imageBitmap)
                    MainActivity.currentUser?.imageBitmap = imageBitmap
                    userDbPresenter.updateUserPhotoBitmap(requireContext(), imageBitmap)
                } catch (e: Exception) {
                    Log.e("TAG", "onActivityResult: $e" )
                } finally {
                    // The finally block runs on both paths, and the ?. calls cover the case where
                    // opening the file failed and the stream is still null.
                    fileOutputStream?.flush()
                    fileOutputStream?.close()
                }
            }
        }
    }

    /**
     * Callback after the presenter has cleared stored users: if a current user is still set, it is
     * written back through insertUser.
     */
    override fun clearUsers() {
        if (MainActivity.currentUser != null) {
            userDbPresenter.insertUser(MainActivity.currentUser!!, requireContext())
        }
    }

    override fun loadUserFromDb(user: UserModel) {

    }

    override fun updated() {

    }

    override fun showError(error: String) {
        Log.e("ProfileFragmentTAG", "showError: $error")
    }


}
