/*
 * End-to-end Robolectric tests of the seller's two teaching sections, courses and professions, run
 * against the HTTP backend that TestBackend provides. Each test registers a new seller with
 * startAsSeller, which sets activity, token and userId, and seeds what it needs straight through
 * backend endpoints: profile, test video, product, offer, sections and videos. It then drives the
 * screens as a user would and checks both the views and what the backend stored. waitFor and rows
 * poll with TestBackend.waitUntil and turn its timeout into an AssertionError naming the current
 * screen and the latest toast. currentOrNull looks inside a section's nested host, and setUp
 * clears static state that outlives a test.
 */
package com.beldalin.business

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView

import com.beldalin.business.database.UserDatabase
import com.beldalin.business.fragments.education_courses_fragments.EducationCourseFragment
import com.beldalin.business.fragments.education_courses_fragments.EducationNotProfileFragment
import com.beldalin.business.fragments.education_courses_fragments.education_profile_fragments.EducationTeacherFragment
import com.beldalin.business.fragments.home_fragments.education.EducationCreateProfileFragment
import com.beldalin.business.fragments.education_courses_fragments.EducationChangeProfileFragment
import com.beldalin.business.fragments.education_courses_fragments.EducationCoursesFragment
import com.beldalin.business.fragments.education_courses_fragments.EducationSectionsFragment
import com.beldalin.business.fragments.education_courses_fragments.EducationLecturesAllVideosFragment
import com.beldalin.business.fragments.education_courses_fragments.EducationProductTempFragment
import com.beldalin.business.fragments.professions_fragments.ProfessionsLecturesAllVideosFragment
import com.beldalin.business.fragments.education_courses_fragments.messages_fragments.EducationMessagesFragment
import com.beldalin.business.fragments.education_courses_fragments.messages_fragments.EducationMessageTypeFragment
import com.beldalin.business.fragments.education_courses_fragments.messages_fragments.EducationMessagesQAFragment
import com.beldalin.business.fragments.education_courses_fragments.messages_fragments.EducationMessagesReviewsFragment
import com.beldalin.business.fragments.education_courses_fragments.messages_fragments.EducationQAMessageInputFragment
import com.beldalin.business.fragments.education_courses_fragments.messages_fragments.EducationReviewsMessageInputFragment
import com.beldalin.business.fragments.education_courses_fragments.education_profile_fragments.EducationUploadPortfolioFragment
import com.beldalin.business.fragments.education_courses_fragments.education_profile_fragments.EducationUploadCertificateFragment
import com.beldalin.business.fragments.professions_fragments.ProfessionsCourseFragment
import com.beldalin.business.fragments.professions_fragments.ProfessionsCreateProfileFragment
import com.beldalin.business.fragments.professions_fragments.ProfessionsNotProfileFragment
import com.beldalin.business.fragments.professions_fragments.ProfessionsCoursesFragment
import com.beldalin.business.fragments.professions_fragments.ProfessionsSectionsFragment
import com.beldalin.business.fragments.professions_fragments.ProfessionsLecturesFragment
import com.beldalin.business.fragments.professions_fragments.education_profile_fragments.ProfessionsTeacherFragment
import com.beldalin.business.fragments.professions_fragments.education_profile_fragments.ProfessionsUploadPortfolioFragment
import com.beldalin.business.fragments.professions_fragments.education_profile_fragments.ProfessionsUploadCertificateFragment
import com.beldalin.business.fragments.professions_fragments.messages_fragments.ProfessionsMessagesFragment
import com.beldalin.business.fragments.professions_fragments.messages_fragments.ProfessionsMessageTypeFragment
import com.beldalin.business.fragments.professions_fragments.messages_fragments.ProfessionsMessagesQAFragment
import com.beldalin.business.fragments.professions_fragments.messages_fragments.ProfessionsMessagesReviewsFragment
import com.beldalin.business.fragments.professions_fragments.messages_fragments.ProfessionsQAMessageInputFragment
import com.beldalin.business.fragments.professions_fragments.messages_fragments.ProfessionsReviewsMessageInputFragment
import com.beldalin.business.fragments.professions_fragments.first_launch_fragments.ProfessionsFirstWelcomeFragment
import com.beldalin.business.fragments.professions_fragments.first_launch_fragments.ProfessionsFirstEquipmentFragment
import com.beldalin.business.fragments.professions_fragments.first_launch_fragments.ProfessionsFirstTipFragment
import com.beldalin.business.fragments.professions_fragments.first_launch_fragments.ProfessionsFirstFinishFragment
import com.beldalin.business.fragments.professions_fragments.first_launch_fragments.ProfessionsFirstTestVideosFragment
import com.beldalin.business.fragments.home_fragments.professions.create.ProfessionsAddTestFragment
import com.beldalin.business.fragments.professions_fragments.messages_fragments.ProfessionsMessagesFromUsersFragment
import com.beldalin.business.fragments.professions_fragments.messages_fragments.ProfessionsMessageInputFragment
import com.beldalin.business.fragments.professions_fragments.orders.ProfessionsOrdersFragment
import com.beldalin.business.fragments.professions_fragments.orders.ProfessionsCourseOrdersFragment
import com.beldalin.business.fragments.professions_fragments.catalog_fragments.ProfessionsCatalogFragment
import com.beldalin.business.fragments.professions_fragments.catalog_fragments.ProfessionsCatalogSearchFragment
import com.beldalin.business.fragments.professions_fragments.check_all_fragments.ProfessionsCheckAllFragment
import com.beldalin.business.fragments.home_fragments.professions.create.ProfessionsCreateCourseChooseFragment
import com.beldalin.business.fragments.home_fragments.professions.create.ProfessionsCreateCourseFragment
import com.beldalin.business.fragments.home_fragments.professions.create.ProfessionsAddThesisFragment
import com.beldalin.business.fragments.home_fragments.education.create_course.EducationAddThesisFragment
import com.beldalin.business.helpers.ProfessionsCatalogHelper
import com.beldalin.business.models.education_models.EducationTeacherModel
import backend.HomeOrder
import backend.home
import com.beldalin.business.fragments.home_fragments.professions.create.ProfessionsCreateCourseWithProductFragment
import com.beldalin.business.fragments.home_fragments.category.CategoryFragment
import com.beldalin.business.fragments.home_fragments.category.ParentCategoryFragment
import com.beldalin.business.fragments.home_fragments.education.create_course.EducationCreateCourseFragment
import com.beldalin.business.fragments.education_courses_fragments.orders.EducationOrdersFragment
import com.beldalin.business.fragments.education_courses_fragments.orders.EducationCourseOrdersFragment
import com.beldalin.business.fragments.home_fragments.education.check_all_fragments.EducationCheckAllFragment
import com.beldalin.business.fragments.home_fragments.education.education_catalog_fragments.EducationCatalogFragment
import com.beldalin.business.fragments.home_fragments.education.HomeServicesEducationFragment
import com.beldalin.business.fragments.home_fragments.education.HomeServicesEducationActiveFragment
import com.beldalin.business.fragments.education_courses_fragments.EducationLecturesFragment
import com.beldalin.business.fragments.home_fragments.education.create_course.EducationAddTestFragment
import com.beldalin.business.fragments.home_fragments.education.create_course.EducationAddVideoFragment
import com.beldalin.business.fragments.home_fragments.education.create_course.EducationAddHomeWorkFragment
import com.beldalin.business.fragments.home_fragments.education.create_course.EducationCreateCourseChooseFragment
import com.beldalin.business.fragments.home_fragments.education.create_course.EducationCreateCourseWithProductFragment
import com.beldalin.business.fragments.bottom_sheet.EducationEditCourseBottomSheet
import com.beldalin.business.fragments.bottom_sheet.CreateSectionBottomSheet
import org.robolectric.shadows.ShadowPopupMenu
import com.beldalin.business.fragments.bottom_sheet.EducationLoadOrCreateBottomSheet
import android.widget.Spinner
import androidx.fragment.app.DialogFragment
import com.beldalin.business.fragments.home_fragments.education.first_launch_fragments.EducationFirstEquipmentFragment
import com.beldalin.business.fragments.home_fragments.education.first_launch_fragments.EducationFirstFeedbackFragment
import com.beldalin.business.fragments.home_fragments.education.first_launch_fragments.EducationFirstFinishFragment
import com.beldalin.business.fragments.home_fragments.education.first_launch_fragments.EducationFirstTestVideosFragment
import com.beldalin.business.fragments.home_fragments.education.first_launch_fragments.EducationFirstTipFragment
import com.beldalin.business.fragments.home_fragments.education.first_launch_fragments.EducationFirstWelcomeFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowDialog
import android.app.AlertDialog
import android.content.DialogInterface

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class EducationTest {
    private val app = RuntimeEnvironment.getApplication()
    private val database = UserDatabase.getDatabase(app)
    private val gson = Gson()
    /**
     * One client for the requests that video builds by hand.
     */
    private val http = OkHttpClient()
    /**
     * Set only by startAsSeller; a helper that reads it or token before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var activity: MainActivity
    private lateinit var token: String
    private var userId = 0L

    @Before
    fun setUp() {
        // Every test starts with no stored user, so the start from the logo screen depends only on
        // what startAsSeller stores.
        TestBackend.clearStoredUsers(database)
        // Registers ServicesTestFiles as the content provider for the authority "education.test";
        // pickForResult's file uris are served from it.
        Robolectric.setupContentProvider(ServicesTestFiles::class.java, "education.test")
        // The chosen categories are static fields of the create-course screens, so a category
        // picked in one test would still be set in the next. They are emptied for both sections.
        EducationCreateCourseFragment.parentCategory = ""
        EducationCreateCourseFragment.category = ""
        EducationCreateCourseFragment.childCategory = ""
        ProfessionsCreateCourseFragment.parentCategory = ""
        ProfessionsCreateCourseFragment.category = ""
        ProfessionsCreateCourseFragment.childCategory = ""
    }

    // ---- steps ------------------------------------------------------------------------------

    /** An education seller registers, logs in and the app starts from LogoActivity into MainActivity. */
    private fun startAsSeller(kind: String = "education") {
        // nanoTime/1000 % 8999999 lies in 0..8999998, so the added number has seven digits,
        // 1000000..9999998, and the phone has twelve characters; a remainder of 123 gives
        // "+77021000123". A new phone per test keeps registrations from clashing in the backend
        // store, though two runs can still draw the same value.
        val phone = "+7702" + (1000000 + (System.nanoTime() / 1000 % 8999999))
        // kind picks the registration of a courses or a professions seller; the default is
        // courses.
        val password = TestBackend.registerSeller(kind, phone, "edu$phone@example.com", "Асель Нурланова")
        val login = TestBackend.login(phone, password)
        // The token and id from this login are what api, multipart and the seeding helpers send.
        token = login["token"].asString
        userId = login["id"].asLong
        TestBackend.storeUser(database, login, password)
        activity = mainFromLogo()
    }

    /**
     * The fragment shown by the activity's main nav host, or null when none is primary.
     */
    private fun mainFragment(): Fragment? =
        (activity.supportFragmentManager.findFragmentById(R.id.main_nav_host) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment

    /** The section host the drawer's "Курсы" item opened. */
    private fun section(): EducationCourseFragment = mainFragment() as EducationCourseFragment

    /** The screen shown: inside a section's own host (Курсы, Профессии) when one is open. */
    private fun currentOrNull(): Fragment? {
        val main = mainFragment()
        // A section screen hosts its own NavHostFragment. When the main fragment has one, the
        // screen shown is inside it; otherwise the main fragment is the screen.
        val nested = main?.childFragmentManager?.fragments?.filterIsInstance<NavHostFragment>()?.firstOrNull() ?: return main
        // Right after a navigation the nested host may have no primary fragment yet, so its first
        // fragment is returned instead.
        return nested.childFragmentManager.primaryNavigationFragment ?: nested.childFragmentManager.fragments.firstOrNull()
    }

    /**
     * Reified, so the `is T` check below tests the real type at run time.
     */
    private inline fun <reified T : Fragment> waitFor(): T {
        try {
            // The view is checked too, because a fragment can be current before its onCreateView
            // has run.
            TestBackend.waitUntil { currentOrNull() is T && currentOrNull()!!.view != null }
        } catch (e: IllegalStateException) {
            throw AssertionError("${T::class.simpleName} not shown; on ${currentOrNull()}; toast: ${ShadowToast.getTextOfLatestToast()}")
        }
        return currentOrNull() as T
    }

    /**
     * Only VISIBLE counts; INVISIBLE and GONE both give false.
     */
    private fun Fragment.visible(id: Int): Boolean = requireView().findViewById<View>(id).visibility == View.VISIBLE

    /** The rows a recycler shows, once its adapter holds [count] items. */
    private fun Fragment.rows(id: Int, count: Int = 1): List<View> {
        val recycler = requireView().findViewById<RecyclerView>(id)
        try {
            // Both conditions matter: the adapter may already count items while no row has been
            // laid out yet.
            TestBackend.waitUntil { (recycler.adapter?.itemCount ?: 0) >= count && recycler.childCount >= 1 }
        } catch (e: IllegalStateException) {
            throw AssertionError("${recycler.adapter?.itemCount} items, ${recycler.childCount} rows; toast: ${ShadowToast.getTextOfLatestToast()}")
        }
        // Only attached children are returned, so on a long list this can be fewer rows than the
        // adapter holds.
        return (0 until recycler.childCount).map { recycler.getChildAt(it) }
    }

    /**
     * From a course's message-type menu: replies to the first question with [answer] and to the
     * first review with [thanks], each shown in its chat; [onQuestionChat] runs in the question's chat.
     */
    private inline fun <reified Types : Fragment, reified Questions : Fragment, reified QuestionChat : Fragment,
        reified Reviews : Fragment, reified ReviewChat : Fragment> answerAQuestionAndAReview(answer: String, thanks: String, onQuestionChat: () -> Unit = {}) {
        // The question path runs first. The two back taps after its chat return to the types menu
        // before the review path starts.
        waitFor<Types>().click(R.id.education_message_types_q_a_linear)
        waitFor<Questions>().rows(R.id.education_messages_from_users_recycler_messages)[0].performClick()
        val qa = waitFor<QuestionChat>()
        // Runs before the reply is typed, while the question chat is the current screen.
        onQuestionChat()
        qa.type(R.id.support_message_type, answer)
        qa.click(R.id.support_message_send_btn)
        // Passes if any laid-out row of the chat contains the sent text.
        assertTrue(qa.rows(R.id.support_recycler_messages).any { it.texts().contains(answer) })
        qa.click(R.id.support_back_btn)
        waitFor<Questions>().click(R.id.education_messages_from_users_back_btn)
        waitFor<Types>().click(R.id.education_message_types_reviews_linear)
        waitFor<Reviews>().rows(R.id.education_messages_from_users_recycler_messages)[0].performClick()
        val reviews = waitFor<ReviewChat>()
        reviews.type(R.id.support_message_type, thanks)
        reviews.click(R.id.support_message_send_btn)
        assertTrue(reviews.rows(R.id.support_recycler_messages).any { it.texts().contains(thanks) })
    }

    /**
     * The user picks a file in the chooser the screen started, with startActivityForResult or an
     * activity-result launcher (GetContent).
     */
    private fun pickForResult(name: String) {
        val shadow = shadowOf(activity)
        // The next recorded start-for-result. receiveResult answers it with RESULT_OK and a
        // five-byte file that ServicesTestFiles serves under the given name.
        val request = shadow.nextStartedActivityForResult
        shadow.receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(ServicesTestFiles.uri(name, byteArrayOf(1, 2, 3, 4, 5), "education.test")))
        TestBackend.waitUntil { true }
    }

    /** On a teacher-profile form: the name, [aboutMe], a picked photo, and the profile sent. */
    private fun Fragment.postProfile(aboutMe: String) {
        type(R.id.create_resume_full_name_et, "Асель Нурланова")
        type(R.id.create_resume_about_me_et, aboutMe)
        // The photo can be picked only after this tap, which starts the chooser that pickForResult
        // answers.
        click(R.id.create_resume_image)
        pickForResult("me.png")
        click(R.id.create_resume_post_btn)
    }

    /**
     * Every call carries the seller's token from startAsSeller.
     */
    private fun api(method: String, path: String): String = TestBackend.call(method, path, token = token)
    private fun apiJson(method: String, path: String): JsonObject = gson.fromJson(api(method, path), JsonObject::class.java)

    /**
     * Passes this seller's token, the fixed name "bin" and the type application/octet-stream along
     * with the parts.
     */
    private fun multipart(path: String, vararg parts: Pair<String, Any>): String =
        TestBackend.multipart(path, token, "bin", "application/octet-stream", *parts)

    /** The teacher profile, put in through the stand-in's endpoint as the create screen does; answers its id. */
    private fun profile(kind: String = "education"): Long =
        gson.fromJson(multipart("$kind/teacher/profile/create", "profile" to mapOf("user_id" to userId, "about_me" to "Учу математике"),
            "image" to byteArrayOf(1, 2)), JsonObject::class.java)["id"].asLong

    /**
     * For courses the test video is sent by user_id; acceptedTeacher shows professions using
     * profile_id instead.
     */
    private fun testVideo(kind: String = "education") =
        multipart("$kind/teacher/testvideo/send?user_id=$userId&video_name=test.mp4", "video" to byteArrayOf(1, 2, 3))

    /** The drawer's "Курсы" item. */
    private fun openSection() {
        MainActivity.navigateTo(R.id.menu_education_button_item)
        // Both checks must hold, so the section's view exists before bar or waitFor look into it.
        TestBackend.waitUntil { mainFragment() is EducationCourseFragment && mainFragment()!!.view != null }
    }

    /**
     * Read fresh on each call, since the section fragment is replaced whenever the section is
     * opened again.
     */
    private fun bar(): BottomNavigationView = section().requireView().findViewById(R.id.education_bottom_navigation)


    /** A teacher whose test video was accepted: the gate lets them through to the profile. */
    private fun acceptedTeacher(kind: String = "education"): Long {
        // The three calls follow the order the gate expects: a profile, then a test video, then
        // the expert's feedback. With all three in place, the section opens on the teacher screen.
        val id = profile(kind)
        // Courses address the test video by user, professions by profile: for kind "professions"
        // and id 42 the path ends "send?profile_id=42&video_name=test.mp4".
        multipart("$kind/teacher/testvideo/send?${if (kind == "education") "user_id=$userId" else "profile_id=$id"}&video_name=test.mp4", "video" to byteArrayOf(1, 2, 3))
        api("POST", "$kind/expert/testvideo/feedback?profile_id=$id")
        return id
    }

    /** A course product, put in through the stand-in's endpoint as the create screen does; answers its id. */
    private fun product(name: String, level: String = "BEGINNER", language: String = "RUSSIAN", kind: String = "education",
                        parent: String = "IT", category: String = "Программирование"): Long {
        // The create call's answer is not read; the product is found afterwards by its name.
        multipart("$kind/teacher/product/course/create", "product" to mapOf("name" to name, "overview" to "О курсе $name",
            "parent_category" to parent, "category" to category, "child_category" to "Kotlin",
            "education_course_level" to level, "education_course_language" to language, "requirements" to listOf("Ноутбук")),
            "image" to byteArrayOf(1, 2))
        // URLEncoder writes spaces as "+", and these are turned into "%20"; a "+" in the name
        // itself is already encoded as "%2B", so only spaces change. The search may return several
        // products, so the exact name picks the one just made.
        return gson.fromJson(api("GET", "$kind/user/q?user_id=$userId&query=${java.net.URLEncoder.encode(name, "UTF-8").replace("+", "%20")}&page=1"), JsonArray::class.java)
            .map { it.asJsonObject }.first { it["name"].asString == name }["id"].asLong
    }

    /** The teacher's offer of a product; answers its way_to_buy_id. */
    private fun offer(productId: Long, price: Int, article: String = "ART-$price", kind: String = "education"): Long =
        gson.fromJson(multipart("$kind/teacher/course/create", "ways_to_buy_dto" to mapOf("product_id" to productId, "price" to price,
            "currency" to "KZT", "article" to article, "seller_id" to userId), "preview" to byteArrayOf(7)), JsonObject::class.java)["ways_to_buy_id"].asLong

    /** A tab of the section's own bar. */
    private fun openTab(id: Int) {
        // The bar is hidden while the profile gate is shown, so the helper waits for it before
        // selecting a tab.
        TestBackend.waitUntil { bar().visibility == View.VISIBLE }
        // Setting selectedItemId runs the bar's selection listener, as a tap would.
        bar().selectedItemId = id
        TestBackend.waitUntil { true }
    }

    private inline fun <reified T : DialogFragment> Fragment.sheet(): T {
        // The sheet is a child of this fragment. Waiting for its view means its layout is inflated
        // before anything in it is touched.
        TestBackend.waitUntil { childFragmentManager.fragments.any { it is T && it.view != null } }
        return childFragmentManager.fragments.first { it is T } as T
    }

    private fun Fragment.select(id: Int, position: Int) = requireView().findViewById<Spinner>(id).setSelection(position)


    /** Picks [itemId] in the popup menu the last tap opened. */
    private fun chooseInPopup(itemId: Int) {
        // The framework PopupMenu a screen showed last; its listener is called directly, as a tap
        // on the item would.
        val menu = ShadowPopupMenu.getLatestPopupMenu()
        shadowOf(menu).onMenuItemClickListener.onMenuItemClick(menu.menu.findItem(itemId))
        TestBackend.waitUntil { true }
    }


    /** Picks [itemId] in the (AppCompat) popup menu a row's "more" tap opened; its holder keeps it. */
    private fun chooseInRowPopup(screen: Fragment, row: View, itemId: Int) {
        // The list is always the sections list, so this helper serves section rows only.
        val recycler = screen.requireView().findViewById<RecyclerView>(R.id.education_sections_recycler_sections)
        val holder = recycler.getChildViewHolder(row)
        // These rows use AppCompat's PopupMenu, which ShadowPopupMenu does not record. The
        // holder's fields of that type are read by reflection, and the one whose menu contains the
        // item is used.
        val popup = holder.javaClass.declaredFields.filter { androidx.appcompat.widget.PopupMenu::class.java.isAssignableFrom(it.type) }
            .mapNotNull { f -> f.isAccessible = true; f.get(holder) as androidx.appcompat.widget.PopupMenu? }
            .first { it.menu.findItem(itemId) != null }
        // performIdentifierAction runs the menu's handling of the item, as choosing it would.
        popup.menu.performIdentifierAction(itemId, 0)
        TestBackend.waitUntil { true }
    }

    /** The section's "Мои курсы" tab, as a teacher whose test video was accepted reaches it. */
    private fun openMyCourses() {
        openSection()
        // The section opens on the teacher screen only for an accepted teacher, so acceptedTeacher
        // must have run first.
        waitFor<EducationTeacherFragment>()
        openTab(R.id.educationCoursesFragment)
    }

    /** The course's sections screen, reached as the teacher does: My courses → the course → edit. */
    private fun openSections(): EducationSectionsFragment {
        openMyCourses()
        // Tapping a course opens its offer form; editContent leads from there to its sections.
        waitFor<EducationCoursesFragment>().rows(R.id.education_courses_recycler_courses)[0].performClick()
        val form = waitFor<EducationCreateCourseWithProductFragment>()
        form.editContent()
        // The type to wait for is inferred from the return type.
        return waitFor()
    }

    /** On an offer's form, once its price has loaded: create content, then "edit" in the sheet. */
    private fun Fragment.editContent() {
        // An empty price means the offer has not loaded yet, and tapping before that would act on
        // an empty form.
        TestBackend.waitUntil { text(R.id.education_create_course_price_et).isNotEmpty() }
        click(R.id.education_create_course_create_content_btn)
        // The sheet's edit choice leads to the sections screen.
        sheet<EducationEditCourseBottomSheet>().click(R.id.education_edit_course_edit_tv)
    }

    /**
     * The tests below compare these titles in the order the sections were added.
     */
    private fun syllabuses(wayToBuyId: Long): List<JsonObject> =
        gson.fromJson(api("GET", "education/teacher/syllabuses?way_to_buy_id=$wayToBuyId&seller_id=$userId"), JsonArray::class.java).map { it.asJsonObject }


    /** On a sections screen: each title added through the toolbar menu's add sheet. */
    private fun Fragment.addSections(vararg titles: String) {
        for (title in titles) {
            click(R.id.education_sections_toolbar_more_iv)
            chooseInPopup(R.id.menu_item_section_toolbar_add)
            val sheet = sheet<CreateSectionBottomSheet>()
            // A new sheet must start with an empty title, not the one typed for the previous
            // section.
            assertEquals("", sheet.text(R.id.create_section_title_et))
            sheet.type(R.id.create_section_title_et, title)
            sheet.click(R.id.create_section_save_btn)
            // The next round looks for a new sheet, so the last one must be gone first; otherwise
            // sheet would find it again.
            TestBackend.waitUntil { childFragmentManager.fragments.none { it is CreateSectionBottomSheet } }
        }
    }

    /** Removes the sixth section through its row's menu; the list then shows five. */
    private fun Fragment.removeTheSixthSection() {
        val list = requireView().findViewById<RecyclerView>(R.id.education_sections_recycler_sections)
        // Position 5 is the sixth row; scrolling makes sure its holder exists before it is read.
        list.scrollToPosition(5)
        TestBackend.waitUntil { list.findViewHolderForAdapterPosition(5) != null }
        val sixth = list.findViewHolderForAdapterPosition(5)!!.itemView
        sixth.findViewById<View>(R.id.education_course_section_item_more_iv).performClick()
        // Only rows after the fifth offer a remove item, as the rule test below shows.
        chooseInRowPopup(this, sixth, R.id.menu_item_section_remove)
        // The list shrinking to five shows the removal went through.
        TestBackend.waitUntil { list.adapter!!.itemCount == 5 }
    }

    /** A section of the offer, added through the stand-in's endpoint as the sections screen does. */
    private fun section(wayToBuyId: Long, title: String) = api("POST", "education/teacher/syllabus/add?way_to_buy_id=$wayToBuyId&title=${java.net.URLEncoder.encode(title, "UTF-8").replace("+", "%20")}")

    /** The first section's content screen, reached through the sections list. */
    private fun openLectures(): EducationLecturesFragment {
        // The first section's row leads to its content screen.
        openSections().rows(R.id.education_sections_recycler_sections)[0].performClick()
        val lectures = waitFor<EducationLecturesFragment>()
        // The add cards work once the section has loaded.
        TestBackend.waitUntil { lectures.requireView().findViewById<View>(R.id.education_lectures_add_video_card).hasOnClickListeners() }
        return lectures
    }

    /**
     * The section's id is looked up first, so each call makes two requests.
     */
    private fun syllabus(wayToBuyId: Long, index: Int = 0): JsonObject =
        apiJson("GET", "education/teacher/syllabus?syllabus_id=${syllabuses(wayToBuyId)[index]["id"].asLong}")

    /** Types each question of the add-test list, scrolling to each row as the user would. */
    private fun EducationAddTestFragment.fillQuestions(count: Int) {
        val recycler = requireView().findViewById<RecyclerView>(R.id.education_add_test_recycler_test)
        // Rows are filled by position up to count; rows beyond it keep whatever they held.
        for (i in 0 until count) {
            // Scrolling makes the holder for position i exist before it is filled.
            recycler.scrollToPosition(i)
            TestBackend.waitUntil { recycler.findViewHolderForAdapterPosition(i) != null }
            val row = recycler.findViewHolderForAdapterPosition(i)!!.itemView
            row.findViewById<EditText>(R.id.education_add_test_item_question_et).setText("Вопрос ${i + 1}?")
            // Every question gets the options "Ответ 1" to "Ответ 4", and the second is marked
            // correct below.
            listOf(R.id.education_add_test_item_option_1_et, R.id.education_add_test_item_option_2_et,
                R.id.education_add_test_item_option_3_et, R.id.education_add_test_item_option_4_et)
                .forEachIndexed { o, id -> row.findViewById<EditText>(id).setText("Ответ ${o + 1}") }
            row.findViewById<EditText>(R.id.education_add_test_item_correct_answer_et).setText("Ответ 2")
        }
    }


    /** A video lecture of a section, put in through the stand-in's endpoint as the add-video screen does. */
    private fun video(syllabusId: Long, title: String, kind: String = "education") {
        // Built here with OkHttp because the video_dto part must go as JSON and the file as a
        // named video/mp4 part.
        val body = MultipartBody.Builder().setType(MultipartBody.FORM)
            .addFormDataPart("video_dto", null, gson.toJson(mapOf("title" to title, "syllabus_id" to syllabusId, "seller_id" to userId)).toRequestBody("application/json".toMediaType()))
            .addFormDataPart("files", "$title.mp4", byteArrayOf(1, 2).toRequestBody("video/mp4".toMediaType())).build()
        // The token goes into the Authorization header as it is.
        val request = Request.Builder().url("${TestBackend.url}/api/v1/$kind/teacher/video/add").header("Authorization", token).post(body).build()
        // check fails the test on any answer outside 2xx; use closes the response either way.
        http.newCall(request).execute().use { check(it.isSuccessful) }
    }

    // ---- one test per job -------------------------------------------------------------------

    @Test
    fun sectionOpensOnTheProfileGateWhichOffersToCreateAProfile() {
        startAsSeller()
        openSection()
        val gate = waitFor<EducationNotProfileFragment>()
        // The gate's content appears once its check has answered; before that, the create button
        // cannot be judged.
        TestBackend.waitUntil { gate.visible(R.id.education_not_profile_ui_linear) }
        assertTrue(gate.visible(R.id.education_not_profile_create_btn))
        // No profile yet is no error.
        assertEquals(0, ShadowToast.shownToastCount())
        // The section's bar stays hidden while the gate is shown.
        assertEquals(View.GONE, bar().visibility)
    }

    @Test
    fun createsTheTeacherProfile() {
        startAsSeller()
        openSection()
        val gate = waitFor<EducationNotProfileFragment>()
        TestBackend.waitUntil { gate.visible(R.id.education_not_profile_ui_linear) }
        gate.click(R.id.education_not_profile_create_btn)
        val create = waitFor<EducationCreateProfileFragment>()
        // The form is filled, given a photo and sent; the gate then moves the new teacher on.
        create.postProfile("Преподаю алгебру")

        waitFor<EducationFirstWelcomeFragment>()
        // The profile is read back through the check endpoint, which is a POST.
        val stored = apiJson("POST", "education/teacher/check?user_id=$userId")
        assertEquals("Преподаю алгебру", stored["about_me"].asString)
        // The image URL must name a file the backend received with the profile.
        assertTrue(TestBackend.backend.files.containsKey(stored["image_url"].asString))
    }

    @Test
    fun onboardingSendsTheTestVideoAndShowsItsFeedbackStatus() {
        startAsSeller()
        // A profile without a test video, so the gate opens the welcome screen.
        profile()
        openSection()
        val welcome = waitFor<EducationFirstWelcomeFragment>()
        welcome.click(R.id.education_first_welcome_have_equipment_btn)
        waitFor<EducationFirstEquipmentFragment>().click(R.id.education_first_equipment_next_btn)
        val tip = waitFor<EducationFirstTipFragment>()
        tip.click(R.id.education_first_load_select_video_tv)
        pickForResult("lesson.mp4")
        // The picked file's name is shown on the tip screen.
        assertEquals("lesson.mp4", tip.text(R.id.education_first_load_video_tv))
        tip.click(R.id.education_first_tip_get_started_btn)
        waitFor<EducationFirstFinishFragment>().click(R.id.education_first_finish_finish_btn)

        val videos = waitFor<EducationFirstTestVideosFragment>()
        val row = videos.rows(R.id.education_first_test_videos_recycler_videos).single()
        // Without feedback, the only row reports that the video is still being processed.
        assertTrue(row.texts().contains("Video processing"))
        // The sent endpoint answers the plain text "true".
        assertEquals("true", api("GET", "education/teacher/testvideo/sent?profile_id=${apiJson("POST", "education/teacher/check?user_id=$userId")["id"].asLong}"))
        // A video still being processed does not open; once the expert's feedback is ready it does.
        row.performClick()
        TestBackend.waitUntil { true }
        // Tapping the processing row leaves the test-videos screen in place.
        assertTrue(currentOrNull() is EducationFirstTestVideosFragment)
        // The feedback is given in the backend. Going back and finishing again reloads the list
        // with the new status.
        api("POST", "education/expert/testvideo/feedback?profile_id=${apiJson("POST", "education/teacher/check?user_id=$userId")["id"].asLong}")
        videos.click(R.id.education_first_test_videos_back_btn)
        waitFor<EducationFirstFinishFragment>().click(R.id.education_first_finish_finish_btn)
        val ready = waitFor<EducationFirstTestVideosFragment>().rows(R.id.education_first_test_videos_recycler_videos).single()
        assertTrue(ready.texts().contains("Feedback ready"))
        ready.performClick()
        // The ready row opens the feedback screen.
        waitFor<EducationFirstFeedbackFragment>()
    }

    @Test
    fun showsTheTeacherProfileAndOpensItsEditing() {
        startAsSeller()
        // Profile, test video and feedback, in the order the gate needs before it shows the
        // teacher screen.
        val id = profile()
        testVideo()
        api("POST", "education/expert/testvideo/feedback?profile_id=$id")
        openSection()
        val teacher = waitFor<EducationTeacherFragment>()
        // This is the about-me text that profile created.
        TestBackend.waitUntil { teacher.text(R.id.freelancer_profile_about_me_tv) == "Учу математике" }
        assertEquals("Асель Нурланова", teacher.text(R.id.education_profile_name_tv))
        assertEquals(View.VISIBLE, bar().visibility)
        // The "more" menu's edit item.
        teacher.click(R.id.education_profile_more_action_iv)
        val menu = org.robolectric.shadows.ShadowPopupMenu.getLatestPopupMenu()
        // The edit item of the framework popup opens the change-profile screen.
        shadowOf(menu).onMenuItemClickListener.onMenuItemClick(menu.menu.findItem(R.id.menu_item_services_freelancer_edit))
        waitFor<EducationChangeProfileFragment>()
    }

    @Test
    fun theTeacherProfileLeadsToAddingAPortfolioAndACertificate() {
        startAsSeller()
        acceptedTeacher()
        openSection()
        waitFor<EducationTeacherFragment>().click(R.id.education_teacher_portfolio_linear)
        val portfolio = waitFor<EducationUploadPortfolioFragment>()
        portfolio.type(R.id.services_upload_portfolio_title_et, "Курс алгебры")
        portfolio.type(R.id.services_upload_portfolio_about_project_et, "Для 9 класса")
        portfolio.type(R.id.services_upload_portfolio_sum_et, "5000")
        // Saving returns to the teacher screen, which the next line waits for.
        portfolio.click(R.id.services_upload_portfolio_save_btn)
        waitFor<EducationTeacherFragment>().click(R.id.education_teacher_certificates_linear)
        waitFor<EducationUploadCertificateFragment>().click(R.id.services_upload_certificate_back_btn)
        waitFor<EducationTeacherFragment>()
    }

    @Test
    fun backFromTheTeacherProfileLeavesTheSection() {
        startAsSeller()
        acceptedTeacher()
        openSection()
        waitFor<EducationTeacherFragment>().click(R.id.education_profile_back_btn)
        // Back from the teacher screen leaves the section altogether.
        TestBackend.waitUntil { mainFragment() !is EducationCourseFragment }
        assertTrue(mainFragment() !is EducationCourseFragment)
    }

    // ---- rules: the profile gate --------------------------------------------------------------

    @Test
    fun gateSendsATeacherWithoutAVideoToTheWelcomeAndOneAwaitingFeedbackToTheVideos() {
        startAsSeller()
        profile()
        openSection()
        // A profile without a test video leads to the welcome screen.
        waitFor<EducationFirstWelcomeFragment>()

        testVideo()
        // Leaving the section and opening it again makes the gate check afresh; it now finds a
        // video without feedback.
        MainActivity.popBackStack()
        openSection()
        waitFor<EducationFirstTestVideosFragment>()
    }

    @Test
    fun myCoursesListsTheTeachersOffers() {
        startAsSeller()
        acceptedTeacher()
        offer(product("Алгебра 7 класс"), 15000)
        openMyCourses()
        val row = waitFor<EducationCoursesFragment>().rows(R.id.education_courses_recycler_courses).single()
        // A new offer is listed with the status NOT_ACTIVE.
        assertTrue(row.texts().containsAll(listOf("Алгебра 7 класс", "NOT_ACTIVE")))
    }

    @Test
    fun picksAnExistingProductAndCreatesItsOffer() {
        startAsSeller()
        acceptedTeacher()
        val productId = product("Геометрия для начинающих")
        // Differs from the first product only in language.
        product("Геометрия на казахском", language = "KAZAKH")
        openMyCourses()
        waitFor<EducationCoursesFragment>().click(R.id.education_courses_create_btn)
        val choose = waitFor<EducationCreateCourseChooseFragment>()
        choose.type(R.id.create_course_choose_search_et, "геометрия")
        choose.click(R.id.create_course_choose_search_btn)
        // The two products differ only in language, so a single row means the search also applied
        // the language the spinner shows by default.
        val row = choose.rows(R.id.create_course_choose_recycler_goods).single()
        assertTrue(row.texts().contains("Геометрия для начинающих"))
        row.performClick()

        val form = waitFor<EducationCreateCourseWithProductFragment>()
        // The category field shows the chosen product's name once it has loaded.
        TestBackend.waitUntil { form.text(R.id.education_create_course_category_spinner) == "Геометрия для начинающих" }
        form.type(R.id.education_create_course_article_et, "GEOM-01")
        form.type(R.id.education_create_course_price_et, "12000")
        form.click(R.id.education_add_video_pin_video_tv)
        pickForResult("preview.mp4")
        form.click(R.id.education_create_course_create_content_btn)
        form.click(R.id.education_create_course_create_content_btn)
        form.sheet<EducationLoadOrCreateBottomSheet>().click(R.id.education_load_or_create_create_tv)

        waitFor<EducationSectionsFragment>()
        // One offer: its id is the product's id, and price and article are as entered, with KZT as
        // currency.
        val offer = gson.fromJson(api("GET", "education/teacher/products?seller_id=$userId&page=1"), JsonArray::class.java).single().asJsonObject
        assertEquals(productId, offer["id"].asLong)
        assertEquals(12000f, offer["price"].asFloat)
        assertEquals("GEOM-01", offer["article"].asString)
        assertEquals("KZT", offer["currency"].asString)
    }

    @Test
    fun editsAnOffersPrice() {
        startAsSeller()
        acceptedTeacher()
        val wayToBuyId = offer(product("Физика 9 класс"), 9000, "PHYS-09")
        openMyCourses()
        waitFor<EducationCoursesFragment>().rows(R.id.education_courses_recycler_courses).single().performClick()
        val form = waitFor<EducationCreateCourseWithProductFragment>()
        TestBackend.waitUntil { form.text(R.id.education_create_course_price_et) == "9000" }
        assertEquals("PHYS-09", form.text(R.id.education_create_course_article_et))
        form.type(R.id.education_create_course_price_et, "9500")
        // Position 2 of the currency spinner is stored as USD, as the assertion below expects.
        form.select(R.id.education_create_course_currency_spinner, 2)
        form.click(R.id.education_create_course_create_content_btn)
        form.sheet<EducationEditCourseBottomSheet>().click(R.id.education_edit_course_edit_tv)

        waitFor<EducationSectionsFragment>()
        val offer = apiJson("GET", "education/teacher/product?way_to_buy_id=$wayToBuyId")
        assertEquals(9500f, offer["price"].asFloat)
        assertEquals("USD", offer["currency"].asString)
        // The article stays unchanged when only the price and currency are edited.
        assertEquals("PHYS-09", offer["article"].asString)
    }

    @Test
    fun addsRenamesAndSendsTheSectionsToCheck() {
        startAsSeller()
        acceptedTeacher()
        val wayToBuyId = offer(product("Химия 8 класс"), 8000)
        val sections = openSections()
        // Five sections, the number needed before the course can be sent for check.
        sections.addSections("Введение", "Атомы", "Молекулы", "Реакции", "Итоги")
        val rows = sections.rows(R.id.education_sections_recycler_sections, 5)
        // The backend keeps the sections in the order they were added.
        assertEquals(listOf("Введение", "Атомы", "Молекулы", "Реакции", "Итоги"), syllabuses(wayToBuyId).map { it["title"].asString })
        assertTrue(rows[0].texts().contains("Введение"))

        rows[0].findViewById<View>(R.id.education_course_section_item_more_iv).performClick()
        // Rename sits in the row's AppCompat popup, so chooseInRowPopup is used.
        chooseInRowPopup(sections, rows[0], R.id.menu_item_section_rename)
        val rename = sections.sheet<CreateSectionBottomSheet>()
        rename.type(R.id.create_section_title_et, "Вводный урок")
        rename.click(R.id.create_section_save_btn)
        // The row view read earlier shows the new title once the list has updated.
        TestBackend.waitUntil { rows[0].texts().contains("Вводный урок") }
        assertEquals("Вводный урок", syllabuses(wayToBuyId)[0]["title"].asString)

        // The send button is enabled only once five sections exist.
        TestBackend.waitUntil { sections.requireView().findViewById<View>(R.id.education_sections_save_btn).isEnabled }
        sections.click(R.id.education_sections_save_btn)
        TestBackend.waitUntil { currentOrNull() is EducationCoursesFragment }
        // Sending for check leaves the section list and sets the offer's status to WAITING.
        assertEquals("WAITING", apiJson("GET", "education/teacher/product?way_to_buy_id=$wayToBuyId")["status"].asString)
    }

    @Test
    fun addsAVideoLectureATestAndAHomeworkToASection() {
        startAsSeller()
        acceptedTeacher()
        val wayToBuyId = offer(product("Биология 6 класс"), 7000)
        // The section is added before the screens open, so the content screen finds it.
        section(wayToBuyId, "Клетка")
        val lectures = openLectures()

        lectures.click(R.id.education_lectures_add_video_card)
        val video = waitFor<EducationAddVideoFragment>()
        video.type(R.id.education_add_video_title_et, "Строение клетки")
        video.click(R.id.education_add_video_pin_video_tv)
        // The video file is picked first, then the resource for the same lecture.
        pickForResult("cell.mp4")
        video.click(R.id.education_add_video_pin_resource_btn)
        pickForResult("cell.pdf")
        video.click(R.id.education_add_video_send_btn)
        // A video row appearing shows the add-video screen saved and returned.
        waitFor<EducationLecturesFragment>().rows(R.id.education_lectures_recycler_videos)

        waitFor<EducationLecturesFragment>().click(R.id.education_lectures_add_test_card)
        val test = waitFor<EducationAddTestFragment>()
        // Ten questions, the count the save needs; the test with nine below is refused.
        test.fillQuestions(10)
        test.click(R.id.education_add_test_save_btn)
        waitFor<EducationLecturesFragment>().rows(R.id.education_lectures_recycler_test)

        waitFor<EducationLecturesFragment>().click(R.id.education_lectures_add_home_work_card)
        val homeWork = waitFor<EducationAddHomeWorkFragment>()
        homeWork.type(R.id.education_add_home_work_title_et, "Нарисуйте клетку")
        homeWork.type(R.id.education_add_home_work_task_et, "Подпишите органоиды")
        homeWork.type(R.id.education_add_home_work_instruction_et, "Карандашом на листе А4")
        homeWork.click(R.id.education_add_home_work_example_tv)
        pickForResult("example.png")
        homeWork.click(R.id.education_add_home_work_save_btn)
        // The homework's example picture, uploaded to the stand-in, is loaded from it into its row.
        val example = waitFor<EducationLecturesFragment>().rows(R.id.education_lectures_recycler_home_works).single()
            .findViewById<android.widget.ImageView>(R.id.education_lectures_video_item_image_iv)
        TestBackend.waitUntil { example.drawable != null }

        val stored = syllabus(wayToBuyId)
        val storedVideo = stored["videos"].asJsonArray.single().asJsonObject
        assertEquals("Строение клетки", storedVideo["title"].asString)
        // A material's title is the picked file's name.
        assertEquals(listOf("cell.pdf"), storedVideo["materials"].asJsonArray.map { it.asJsonObject["title"].asString })
        val questions = stored["test"].asJsonObject["questions"].asJsonArray.map { it.asJsonObject }
        assertEquals(10, questions.size)
        assertEquals("Вопрос 10?", questions[9]["question"].asString)
        assertEquals(listOf("Ответ 1", "Ответ 2", "Ответ 3", "Ответ 4"), questions[9]["options"].asJsonArray.map { it.asString })
        assertEquals("Ответ 2", questions[9]["correct_answer"].asString)
        val storedHomeWork = stored["home_work"].asJsonObject
        // The homework task is stored under task_questions.
        assertEquals("Подпишите органоиды", storedHomeWork["task_questions"].asString)
        assertEquals("Карандашом на листе А4", storedHomeWork["instruction"].asString)
        // The example is stored as the key of a file the backend received.
        assertTrue(TestBackend.backend.files.containsKey(storedHomeWork["example"].asString))
    }

    /** A buyer's order of the offer [wayToBuyId] (the buyer's app places orders; none of this one's calls does). */
    private fun buyerOrder(wayToBuyId: Long, kind: String = "education"): Long = synchronized(TestBackend.backend.store) {
        // Locked on the backend store so this write cannot interleave with other code that locks
        // it. The new order takes the backend's next id and advances it.
        val data = TestBackend.backend.home()
        // The order names this seller and the single offer it buys, and is filed under its own id.
        HomeOrder(data.nextId++, kind, userId, 0L, "BOUGHT", 11000f, "KZT", 1700000000000L, 1, waysToBuys = listOf(wayToBuyId))
            .also { data.orders[it.id] = it }.id
    }

    /**
     * On the orders tab listing the courses "Английский A1" and one other: the English course's
     * orders screen lists only its own order [englishOrder], and back on the tab each course is
     * listed once.
     */
    private inline fun <reified Orders : Fragment, reified CourseOrders : Fragment> ordersOfTheTappedCourse(englishOrder: Long) {
        // Waits for both courses' rows before tapping.
        val rows = waitFor<Orders>().rows(R.id.education_orders_recycler_orders, 2)
        rows.single { it.texts().contains("Английский A1") }.performClick()
        val orders = waitFor<CourseOrders>()
        assertEquals("Английский A1", orders.text(R.id.education_course_orders_toolbar_title_tv))
        val recycler = orders.requireView().findViewById<RecyclerView>(R.id.education_course_orders_recycler_orders)
        // The English course's screen lists only its own order, shown as "#" followed by the id.
        assertEquals(listOf("#$englishOrder"), orders.rows(R.id.education_course_orders_recycler_orders)
            .map { it.findViewById<android.widget.TextView>(R.id.education_order_item_id_tv).text.toString() })
        // The adapter count is checked too, in case some rows are not laid out.
        assertEquals(1, recycler.adapter!!.itemCount)
        orders.click(R.id.education_course_orders_back_btn)
        // Back on the tab, each course must still be listed once after the list reloads.
        waitFor<Orders>().requireView().findViewById<RecyclerView>(R.id.education_orders_recycler_orders).assertHoldsAfterLoading(2)
    }

    /** The list, once the screen's load has had time to answer, holds [count] rows. */
    private fun RecyclerView.assertHoldsAfterLoading(count: Int) {
        // A fixed two-second wait and then an exact count. A second load that appended rows, say 4
        // items instead of 2, would pass a wait for "at least" but fails here.
        val until = System.currentTimeMillis() + 2000
        TestBackend.waitUntil { System.currentTimeMillis() > until }
        assertEquals(count, adapter!!.itemCount)
    }

    @Test
    fun ordersTabListsTheCoursesAndACoursesOrdersScreenListsItsOrders() {
        startAsSeller()
        acceptedTeacher()
        // Two courses, each with one order; only the English order's id is kept for the check.
        val english = buyerOrder(offer(product("Английский A1"), 11000))
        buyerOrder(offer(product("Немецкий A1"), 12000))
        openSection()
        waitFor<EducationTeacherFragment>()
        openTab(R.id.educationOrdersFragment)
        ordersOfTheTappedCourse<EducationOrdersFragment, EducationCourseOrdersFragment>(english)
    }

    @Test
    fun messagesTabListsTheCoursesWhoseQuestionsAndReviewsTakeReplies() {
        startAsSeller()
        acceptedTeacher()
        offer(product("Английский A1"), 11000)
        openSection()
        waitFor<EducationTeacherFragment>()
        openTab(R.id.educationMessagesFragment)
        // One offer gives exactly one course row.
        val row = waitFor<EducationMessagesFragment>().rows(R.id.education_messages_recycler_messages).single()
        assertTrue(row.texts().contains("Английский A1"))
        // The course's poster, a path on the server, is loaded from it.
        TestBackend.waitUntil { row.findViewById<android.widget.ImageView>(R.id.education_message_course_item_image).drawable != null }
        row.performClick()
        answerAQuestionAndAReview<EducationMessageTypeFragment, EducationMessagesQAFragment, EducationQAMessageInputFragment,
            EducationMessagesReviewsFragment, EducationReviewsMessageInputFragment>("Ссылка в описании курса", "Спасибо за отзыв") {
            // The section's bar is hidden in the question chat.
            assertEquals(View.GONE, bar().visibility)
        }
    }

    @Test
    fun catalogueCategoryListsItsProductsAndOpensOneToSell() {
        startAsSeller()
        acceptedTeacher()
        product("ЕНТ: математика", parent = "Экзамены", category = "Подготовка к ЕНТ")
        product("IELTS за месяц", parent = "Экзамены", category = "Подготовка к IELTS")
        openSection()
        waitFor<EducationTeacherFragment>()
        openTab(R.id.educationCatalogFragment)
        // The second row of the first group ("Экзамены") is "Подготовка к ЕНТ".
        waitFor<EducationCatalogFragment>().rows(R.id.recycler_goods_catalog_child, 2)[1].performClick()
        val checkAll = waitFor<EducationCheckAllFragment>()
        // A product of the other category is not listed.
        assertTrue(checkAll.rows(R.id.goods_check_all_recycler_products).none { it.texts().contains("IELTS за месяц") })
        checkAll.searchShowsOnly("ЕНТ: мат", "ЕНТ: математика")[0].performClick()
        val form = waitFor<EducationCreateCourseWithProductFragment>()
        TestBackend.waitUntil { form.text(R.id.education_create_course_category_spinner) == "ЕНТ: математика" }
    }

    @Test
    fun theMainGraphsCheckAllOpensAProductToSell() {
        startAsSeller()
        product("ЕНТ: история", parent = "Экзамены", category = "Подготовка к ЕНТ")
        // The main graph holds the check-all screen too, under the same id as the section's.
        MainActivity.navigateToWithBundle(R.id.educationCheckAllFragment, android.os.Bundle().apply { putString("category", "Подготовка к ЕНТ") })
        // The first product of the category opens the offer form.
        waitFor<EducationCheckAllFragment>().rows(R.id.goods_check_all_recycler_products)[0].performClick()
        val form = waitFor<EducationCreateCourseWithProductFragment>()
        TestBackend.waitUntil { form.text(R.id.education_create_course_category_spinner) == "ЕНТ: история" }
    }

    @Test
    fun servicesHubCoursesListTheSellersOffers() {
        startAsSeller()
        offer(product("Рисование для детей"), 5000)
        // As the "Курсы" item of the seller's services list does.
        MainActivity.navigateTo(R.id.homeServicesEducationFragment)
        val hub = waitFor<HomeServicesEducationFragment>()
        // The hub's pages are child fragments; the active page is used once its view exists.
        TestBackend.waitUntil { hub.childFragmentManager.fragments.any { it is HomeServicesEducationActiveFragment && it.view != null } }
        val page = hub.childFragmentManager.fragments.first { it is HomeServicesEducationActiveFragment }
        val row = page.rows(R.id.home_services_education_active_recycler_courses).single()
        assertTrue(row.texts().contains("Рисование для детей"))
        row.performClick()
        val form = waitFor<EducationCreateCourseWithProductFragment>()
        // The offer's price loading shows the form opened the existing offer.
        TestBackend.waitUntil { form.text(R.id.education_create_course_price_et) == "5000" }
    }

    @Test
    fun createsACourseProductWithItsCategory() {
        startAsSeller()
        acceptedTeacher()
        openMyCourses()
        waitFor<EducationCoursesFragment>().click(R.id.education_courses_create_btn)
        waitFor<EducationCreateCourseChooseFragment>().click(R.id.create_course_choose_create_new_btn)
        val form = waitFor<EducationCreateCourseFragment>()
        form.type(R.id.education_create_course_title_et, "Подготовка к ЕНТ по истории")
        form.type(R.id.education_create_course_overview_et, "Все темы школьной программы")
        // Position 1 of the level and language spinners is stored as INTERMEDIATE and KAZAKH, as
        // the assertions below expect.
        form.select(R.id.education_create_course_level_spinner, 1)
        form.select(R.id.education_create_course_language_spinner, 1)
        form.type(R.id.create_course_requirement_et, "Учебник истории")
        // The requirement is saved before the category is picked, so the round trip through the
        // picker must keep it.
        form.click(R.id.create_course_requirement_save_tv)
        form.click(R.id.create_course_add_image_tv)
        pickForResult("cover.png")

        form.click(R.id.education_create_course_category_spinner)
        // The first parent group of the catalogue.
        waitFor<ParentCategoryFragment>().rows(R.id.location_recycler)[0].performClick()
        // "Подготовка к ЕНТ" is a category of its own (no finer choice below it).
        waitFor<CategoryFragment>().rows(R.id.category_recycler, 2)[1].performClick()
        val back = waitFor<EducationCreateCourseFragment>()
        assertEquals("Подготовка к ЕНТ", back.text(R.id.education_create_course_category_spinner))
        // Title and overview are typed again after the picker, so the test does not depend on them
        // surviving the round trip.
        back.type(R.id.education_create_course_title_et, "Подготовка к ЕНТ по истории")
        back.type(R.id.education_create_course_overview_et, "Все темы школьной программы")
        back.click(R.id.education_create_course_create_content_btn)

        // Leaving the form shows the product was sent.
        TestBackend.waitUntil { currentOrNull() !is EducationCreateCourseFragment }
        // The product is found through the category search, which also checks its stored category.
        val found = gson.fromJson(api("GET", "education/user/category?user_id=$userId&category=${java.net.URLEncoder.encode("Подготовка к ЕНТ", "UTF-8").replace("+", "%20")}&page=1"), JsonArray::class.java)
        val product = found.map { it.asJsonObject }.single { it["name"].asString == "Подготовка к ЕНТ по истории" }
        assertEquals("Экзамены", product["parent_category"].asString)
        assertEquals("INTERMEDIATE", product["level"].asString)
        assertEquals("KAZAKH", product["language"].asString)
        // The requirement added before the category pick is kept on the way back.
        assertEquals(listOf("Учебник истории"), apiJson("GET", "education/user/product?product_id=${product["id"].asLong}&user_id=$userId")["requirements"].asJsonArray.map { it.asString })
    }

    /** On a category list: searching [query] shows the one product [name] in place of the rows shown. */
    private fun Fragment.searchShowsOnly(query: String, name: String): List<View> {
        val recycler = requireView().findViewById<RecyclerView>(R.id.goods_check_all_recycler_products)
        val shown = recycler.adapter
        type(R.id.check_all_search_et, query)
        // The search replaces the adapter, so waiting for a different adapter object keeps the
        // count from being read off the old one.
        TestBackend.waitUntil { recycler.adapter !== shown }
        // Exactly one product matches the query.
        assertEquals(1, recycler.adapter!!.itemCount)
        return rows(R.id.goods_check_all_recycler_products).also { assertTrue(it[0].texts().contains(name)) }
    }

    /**
     * On My courses listing two courses: tapping one opens it, system Back returns to the list,
     * which holds each course once, then to the teacher, and from there leaves the section.
     */
    private inline fun <reified Courses : Fragment, reified Form : Fragment, reified Teacher : Fragment, reified Section : Fragment> backFromACourse() {
        // Waits for both courses before tapping the first.
        waitFor<Courses>().rows(R.id.education_courses_recycler_courses, 2)[0].performClick()
        waitFor<Form>()
        // System Back from the form returns to the course list.
        activity.onBackPressed()
        // After reloading, the list must hold the two courses, not four.
        waitFor<Courses>().requireView().findViewById<RecyclerView>(R.id.education_courses_recycler_courses).assertHoldsAfterLoading(2)
        activity.onBackPressed()
        waitFor<Teacher>()
        activity.onBackPressed()
        // Back from the teacher screen leaves the section.
        TestBackend.waitUntil { mainFragment() !is Section }
    }

    @Test
    fun searchFindsTheMatchingCourseAndBackFromACourseStaysInTheSection() {
        startAsSeller()
        acceptedTeacher()
        offer(product("Физика 7 класс"), 7000)
        offer(product("Алгебра 7 класс"), 7000)
        openMyCourses()
        val courses = waitFor<EducationCoursesFragment>()
        val recycler = courses.requireView().findViewById<RecyclerView>(R.id.education_courses_recycler_courses)
        courses.rows(R.id.education_courses_recycler_courses, 2)
        courses.click(R.id.education_courses_search_iv)
        val dialog = ShadowDialog.getLatestDialog()
        val search = dialog.findViewById<EditText>(R.id.alert_search_layout_search_et)
        // Filtering happens as the text changes, so the count is checked at once with no wait.
        search.setText("физ")
        assertEquals(1, recycler.adapter!!.itemCount)
        assertTrue(courses.rows(R.id.education_courses_recycler_courses)[0].texts().contains("Физика 7 класс"))
        // Clearing the text brings both courses back.
        search.setText("")
        assertEquals(2, recycler.adapter!!.itemCount)
        // The dialog is closed before the back path is tested.
        dialog.findViewById<View>(R.id.alert_search_layout_back_btn).performClick()
        backFromACourse<EducationCoursesFragment, EducationCreateCourseWithProductFragment, EducationTeacherFragment, EducationCourseFragment>()
    }

    /** On a choose screen: the second level ("Средний") and language ("Казахский") find [name] by [query]. */
    private fun Fragment.chooseFinds(query: String, name: String) {
        // Position 1 of both spinners is the second level and language, which the searched product
        // uses.
        select(R.id.education_create_course_level_spinner, 1)
        select(R.id.education_create_course_language_spinner, 1)
        type(R.id.create_course_choose_search_et, query)
        click(R.id.create_course_choose_search_btn)
        assertTrue(rows(R.id.create_course_choose_recycler_goods).single().texts().contains(name))
        // A search with no match shows the empty message and leaves none of the earlier rows to tap.
        type(R.id.create_course_choose_search_et, "астрономия")
        click(R.id.create_course_choose_search_btn)
        val recycler = requireView().findViewById<RecyclerView>(R.id.create_course_choose_recycler_goods)
        TestBackend.waitUntil { requireView().findViewById<View>(R.id.create_course_choose_empty_list_tv).visibility == View.VISIBLE }
        // None of the earlier results remain in the adapter.
        assertEquals(0, recycler.adapter!!.itemCount)
    }

    @Test
    fun theChooseScreenSearchesTheLevelAndLanguageItsSpinnersShow() {
        startAsSeller()
        acceptedTeacher()
        product("Геометрия на казахском", level = "INTERMEDIATE", language = "KAZAKH")
        openMyCourses()
        waitFor<EducationCoursesFragment>().click(R.id.education_courses_create_btn)
        waitFor<EducationCreateCourseChooseFragment>().chooseFinds("геометрия", "Геометрия на казахском")
    }

    /** On an add-thesis screen: the thesis typed and saved. */
    private fun Fragment.writeThesis() {
        // The thesis screen reuses the homework form's field ids.
        type(R.id.education_add_home_work_title_et, "Дипломный проект")
        type(R.id.education_add_home_work_task_et, "Спроектируйте гостиную")
        type(R.id.education_add_home_work_instruction_et, "Планировка и материалы")
        click(R.id.education_add_home_work_save_btn)
    }

    /** On a section's content screen, once loaded: adds the thesis, shown there and stored for section [index] of [wayToBuyId]. */
    private inline fun <reified Lectures : Fragment, reified AddThesis : Fragment> addsTheThesis(kind: String, wayToBuyId: Long, index: Int) {
        val lectures = waitFor<Lectures>()
        // The add cards react only once the section has loaded, which is when their listener is
        // set.
        TestBackend.waitUntil { lectures.requireView().findViewById<View>(R.id.education_lectures_add_thesis_card).hasOnClickListeners() }
        lectures.click(R.id.education_lectures_add_thesis_card)
        waitFor<AddThesis>().writeThesis()
        waitFor<Lectures>().rows(R.id.education_lectures_recycler_thesis)
        // index picks the section by its position in the list; the callers pass the last one.
        val syllabusId = gson.fromJson(api("GET", "$kind/teacher/syllabuses?way_to_buy_id=$wayToBuyId&seller_id=$userId"), JsonArray::class.java)[index].asJsonObject["id"].asLong
        val thesis = apiJson("GET", "$kind/teacher/syllabus?syllabus_id=$syllabusId")["thesis"].asJsonObject
        assertEquals("Спроектируйте гостиную", thesis["task_questions"].asString)
        assertEquals("Планировка и материалы", thesis["instruction"].asString)
    }

    @Test
    fun aSavedThesisIsStoredForTheLastSection() {
        startAsSeller()
        acceptedTeacher()
        val wayToBuyId = offer(product("Дизайн интерьера"), 20000)
        section(wayToBuyId, "Стили")
        section(wayToBuyId, "Дипломный проект")
        // The second of two sections is the last one, where the thesis is offered.
        openSections().rows(R.id.education_sections_recycler_sections, 2)[1].performClick()
        addsTheThesis<EducationLecturesFragment, EducationAddThesisFragment>("education", wayToBuyId, 1)
    }

    // ---- professions: the same jobs where their code differs ---------------------------------

    /** The drawer's "Профессии" item. */
    private fun openProfessions() {
        MainActivity.navigateTo(R.id.menu_profession_button_item)
        // Both checks must hold, so professionsBar can read the section's view.
        TestBackend.waitUntil { mainFragment() is ProfessionsCourseFragment && mainFragment()!!.view != null }
    }

    /**
     * The professions bar lives in the section fragment's own view.
     */
    private fun professionsBar(): BottomNavigationView = mainFragment()!!.requireView().findViewById(R.id.professions_bottom_navigation)

    /** The drawer's "Профессии" as an accepted teacher: the teacher screen, with the section's bar shown. */
    private fun openProfessionsTeacher() {
        openProfessions()
        waitFor<ProfessionsTeacherFragment>()
        // The bar shows once the gate has let the teacher through.
        TestBackend.waitUntil { professionsBar().visibility == View.VISIBLE }
    }

    /** The sections screen of the only professions course: My courses → the course → edit. */
    private fun openProfessionsSections(): ProfessionsSectionsFragment {
        openProfessionsTeacher()
        professionsBar().selectedItemId = R.id.professionsCoursesFragment
        // single: this helper expects exactly one course.
        waitFor<ProfessionsCoursesFragment>().rows(R.id.education_courses_recycler_courses).single().performClick()
        waitFor<ProfessionsCreateCourseWithProductFragment>().editContent()
        return waitFor()
    }

    /** The first section's content screen of the only professions course: My courses → the course → edit → the section. */
    private fun openProfessionsLectures(): ProfessionsLecturesFragment {
        openProfessionsSections().rows(R.id.education_sections_recycler_sections)[0].performClick()
        val lectures = waitFor<ProfessionsLecturesFragment>()
        TestBackend.waitUntil { lectures.requireView().findViewById<View>(R.id.education_lectures_add_test_card).hasOnClickListeners() }
        return lectures
    }

    @Test
    fun createsTheProfessionsTeacherProfileAndReturnsToTheGate() {
        startAsSeller("professions")
        openProfessions()
        val gate = waitFor<ProfessionsNotProfileFragment>()
        TestBackend.waitUntil { gate.visible(R.id.education_not_profile_ui_linear) }
        // The bar stays hidden and no toast shows while the gate is up.
        assertEquals(View.GONE, professionsBar().visibility)
        assertEquals(0, ShadowToast.shownToastCount())
        gate.click(R.id.education_not_profile_create_btn)
        val create = waitFor<ProfessionsCreateProfileFragment>()
        create.postProfile("Учу сварке")

        // Back on the gate, which now finds the profile and sends the new teacher to the welcome.
        waitFor<ProfessionsFirstWelcomeFragment>()
        assertEquals("Учу сварке", apiJson("GET", "professions/teacher/profile?user_id=$userId")["about_me"].asString)
        // The profile exists but no test video has been sent, so the endpoint answers "false".
        assertEquals("false", api("GET", "professions/teacher/testvideo/sent?profile_id=${apiJson("GET", "professions/teacher/profile?user_id=$userId")["id"].asLong}"))
    }

    @Test
    fun tipSendsTheTestVideoUnderTheProfileId() {
        startAsSeller("professions")
        val id = profile("professions")
        openProfessions()
        waitFor<ProfessionsFirstWelcomeFragment>().click(R.id.education_first_welcome_have_equipment_btn)
        waitFor<ProfessionsFirstEquipmentFragment>().click(R.id.education_first_equipment_next_btn)
        val tip = waitFor<ProfessionsFirstTipFragment>()
        tip.click(R.id.education_first_load_select_video_tv)
        pickForResult("weld.mp4")
        tip.click(R.id.education_first_tip_get_started_btn)
        waitFor<ProfessionsFirstFinishFragment>()
        // The upload can finish after the finish screen shows, so the sent flag is polled.
        TestBackend.waitUntil { api("GET", "professions/teacher/testvideo/sent?profile_id=$id") == "true" }
        // The stored video name is the picked file's name.
        assertEquals("weld.mp4", apiJson("GET", "professions/teacher/testvideo?user_id=$userId")["name"].asString)
    }

    @Test
    fun professionsCourseOpensItsOfferForEditing() {
        startAsSeller("professions")
        acceptedTeacher("professions")
        offer(product("Сварщик с нуля", kind = "professions"), 30000, kind = "professions")
        openProfessionsTeacher()
        professionsBar().selectedItemId = R.id.professionsCoursesFragment
        waitFor<ProfessionsCoursesFragment>().rows(R.id.education_courses_recycler_courses).single().performClick()
        val form = waitFor<ProfessionsCreateCourseWithProductFragment>()
        TestBackend.waitUntil { form.text(R.id.education_create_course_price_et) == "30000" }
    }

    @Test
    fun professionsMessagesListTheCoursesWhoseQuestionsAndReviewsTakeReplies() {
        startAsSeller("professions")
        acceptedTeacher("professions")
        offer(product("Сварщик с нуля", kind = "professions"), 30000, kind = "professions")
        openProfessionsTeacher()
        // The professions bar uses the courses section's messages item id.
        professionsBar().selectedItemId = R.id.educationMessagesFragment
        waitFor<ProfessionsMessagesFragment>().rows(R.id.education_messages_recycler_messages).single { it.texts().contains("Сварщик с нуля") }.performClick()
        answerAQuestionAndAReview<ProfessionsMessageTypeFragment, ProfessionsMessagesQAFragment, ProfessionsQAMessageInputFragment,
            ProfessionsMessagesReviewsFragment, ProfessionsReviewsMessageInputFragment>("Ссылка в описании", "Спасибо")
    }

    @Test
    fun professionsTeacherLeadsToItsPortfolioAndCertificateAndBackLeavesTheSection() {
        startAsSeller("professions")
        acceptedTeacher("professions")
        openProfessions()
        waitFor<ProfessionsTeacherFragment>().click(R.id.education_teacher_portfolio_linear)
        waitFor<ProfessionsUploadPortfolioFragment>().click(R.id.services_upload_portfolio_back_btn)
        waitFor<ProfessionsTeacherFragment>().click(R.id.education_teacher_certificates_linear)
        waitFor<ProfessionsUploadCertificateFragment>().click(R.id.services_upload_certificate_back_btn)
        waitFor<ProfessionsTeacherFragment>().click(R.id.education_profile_back_btn)
        TestBackend.waitUntil { mainFragment() !is ProfessionsCourseFragment }
    }

    @Test
    fun addsATestWithItsQuestionsOnAProfessionsSection() {
        startAsSeller("professions")
        acceptedTeacher("professions")
        val wayToBuyId = offer(product("Электрик", kind = "professions"), 25000, kind = "professions")
        // The title has no spaces, so it needs no encoding.
        api("POST", "professions/teacher/syllabus/add?way_to_buy_id=$wayToBuyId&title=Основы")
        val lectures = openProfessionsLectures()
        lectures.click(R.id.education_lectures_add_test_card)
        val test = waitFor<ProfessionsAddTestFragment>()
        val recycler = test.requireView().findViewById<RecyclerView>(R.id.education_add_test_recycler_test)
        // Every row the adapter holds is filled, whatever that count is.
        for (i in 0 until recycler.adapter!!.itemCount) {
            recycler.scrollToPosition(i)
            TestBackend.waitUntil { recycler.findViewHolderForAdapterPosition(i) != null }
            val row = recycler.findViewHolderForAdapterPosition(i)!!.itemView
            row.findViewById<EditText>(R.id.education_add_test_item_question_et).setText("Что такое ток ${i + 1}?")
            // Only the first option is filled on each row, and it is also the correct answer.
            row.findViewById<EditText>(R.id.education_add_test_item_option_1_et).setText("Поток зарядов")
            row.findViewById<EditText>(R.id.education_add_test_item_correct_answer_et).setText("Поток зарядов")
        }
        test.click(R.id.education_add_test_save_btn)
        waitFor<ProfessionsLecturesFragment>()

        val syllabusId = gson.fromJson(api("GET", "professions/teacher/syllabuses?way_to_buy_id=$wayToBuyId&seller_id=$userId"), JsonArray::class.java)[0].asJsonObject["id"].asLong
        val questions = apiJson("GET", "professions/teacher/syllabus?syllabus_id=$syllabusId")["test"].asJsonObject["questions"].asJsonArray.map { it.asJsonObject }
        assertEquals("Что такое ток 1?", questions[0]["question"].asString)
        assertEquals("Поток зарядов", questions[0]["correct_answer"].asString)
        assertEquals("Поток зарядов", questions[0]["options"].asJsonArray[0].asString)
    }

    // ---- rules, branches and error paths ------------------------------------------------------

    @Test
    fun aTestIsSavedOnlyOnceEveryQuestionHasItsText() {
        startAsSeller()
        acceptedTeacher()
        val wayToBuyId = offer(product("Музыка для начинающих"), 4000)
        section(wayToBuyId, "Ноты")
        openLectures().click(R.id.education_lectures_add_test_card)
        val test = waitFor<EducationAddTestFragment>()
        // Nine rows of ten are filled, so the save is refused.
        test.fillQuestions(9)
        test.click(R.id.education_add_test_save_btn)
        // Still on the add-test screen after the tap.
        assertTrue(currentOrNull() is EducationAddTestFragment)
        // No test is stored: the field is missing or JSON null.
        assertTrue(syllabus(wayToBuyId).get("test")?.isJsonNull ?: true)

        // Filling all ten rows lets the save go through.
        test.fillQuestions(10)
        test.click(R.id.education_add_test_save_btn)
        waitFor<EducationLecturesFragment>()
        assertEquals(10, syllabus(wayToBuyId)["test"].asJsonObject["questions"].asJsonArray.size())
    }

    @Test
    fun removingAVideoAsksFirstAndTakesItOutOfTheSection() {
        startAsSeller()
        acceptedTeacher()
        val wayToBuyId = offer(product("Шахматы"), 3000)
        section(wayToBuyId, "Дебюты")
        val syllabusId = syllabuses(wayToBuyId)[0]["id"].asLong
        // Two videos are seeded through the backend before the content screen opens.
        video(syllabusId, "Итальянская партия")
        video(syllabusId, "Сицилианская защита")
        val lectures = openLectures()
        val rows = lectures.rows(R.id.education_lectures_recycler_videos, 2)
        rows[0].findViewById<View>(R.id.education_lectures_video_item_remove_iv).performClick()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // The negative button cancels, and both videos stay.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        TestBackend.waitUntil { true }
        assertEquals(2, syllabus(wayToBuyId)["videos"].asJsonArray.size())

        rows[0].findViewById<View>(R.id.education_lectures_video_item_remove_iv).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        val recycler = lectures.requireView().findViewById<RecyclerView>(R.id.education_lectures_recycler_videos)
        // The list drops to one row after the positive button.
        TestBackend.waitUntil { recycler.adapter!!.itemCount == 1 }
        // The remaining video is the second one.
        assertEquals(listOf("Сицилианская защита"), syllabus(wayToBuyId)["videos"].asJsonArray.map { it.asJsonObject["title"].asString })
    }

    @Test
    fun onlySectionsAfterTheFifthCanBeRemovedAndFiveAreNeededToSendForCheck() {
        startAsSeller()
        acceptedTeacher()
        val wayToBuyId = offer(product("Живопись маслом"), 6000)
        for (title in listOf("Холст", "Кисти", "Краски", "Палитра")) section(wayToBuyId, title)
        var sections = openSections()
        // Four sections, one fewer than the five needed.
        sections.rows(R.id.education_sections_recycler_sections, 4)
        // With four sections the send button is disabled.
        assertTrue(!sections.requireView().findViewById<View>(R.id.education_sections_save_btn).isEnabled)
        val recycler = sections.requireView().findViewById<RecyclerView>(R.id.education_sections_recycler_sections)
        recycler.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.education_course_section_item_more_iv).performClick()
        val holder = recycler.findViewHolderForAdapterPosition(0)!!
        // The row's popups are read by reflection as in chooseInRowPopup; fields that cannot be
        // read are skipped.
        val offered = holder.javaClass.declaredFields.filter { androidx.appcompat.widget.PopupMenu::class.java.isAssignableFrom(it.type) }
            .mapNotNull { f -> f.isAccessible = true; try { f.get(holder) as androidx.appcompat.widget.PopupMenu? } catch (e: Exception) { null } }
        // At least one popup exists and none offers remove, so the first rows cannot be removed.
        assertTrue(offered.isNotEmpty() && offered.all { it.menu.findItem(R.id.menu_item_section_remove) == null })

        // Two more sections, added in the backend, make six.
        section(wayToBuyId, "Этюд")
        section(wayToBuyId, "Натюрморт")
        // Back to the course and into its sections again, which reloads them.
        sections.click(R.id.education_sections_back_btn)
        val form = waitFor<EducationCreateCourseWithProductFragment>()
        form.editContent()
        sections = waitFor()
        sections.rows(R.id.education_sections_recycler_sections, 6)
        // Six sections enable sending.
        TestBackend.waitUntil { sections.requireView().findViewById<View>(R.id.education_sections_save_btn).isEnabled }
        sections.removeTheSixthSection()
        // The backend holds five sections after the sixth is removed.
        assertEquals(5, syllabuses(wayToBuyId).size)
        // The fifth section is now the last.
        assertEquals("Этюд", syllabuses(wayToBuyId).last()["title"].asString)
    }

    @Test
    fun allVideosShowsEveryLectureOfTheSection() {
        startAsSeller()
        acceptedTeacher()
        val wayToBuyId = offer(product("Фотография"), 3500)
        section(wayToBuyId, "Свет")
        val syllabusId = syllabuses(wayToBuyId)[0]["id"].asLong
        for (title in listOf("Дневной свет", "Студийный свет", "Вспышка")) video(syllabusId, title)
        openLectures().click(R.id.education_lectures_show_all_videos_tv)
        val all = waitFor<EducationLecturesAllVideosFragment>()
        // All three seeded videos are listed.
        val rows = all.rows(R.id.education_lectures_add_videos_recycler_videos, 3)
        assertTrue(rows[0].texts().contains("Дневной свет"))
    }

    @Test
    fun anOfferNeedsAnArticleOfSixCharactersAPriceAndAPreview() {
        startAsSeller()
        acceptedTeacher()
        product("Вязание крючком")
        openMyCourses()
        waitFor<EducationCoursesFragment>().click(R.id.education_courses_create_btn)
        val choose = waitFor<EducationCreateCourseChooseFragment>()
        choose.type(R.id.create_course_choose_search_et, "вязание")
        choose.click(R.id.create_course_choose_search_btn)
        choose.rows(R.id.create_course_choose_recycler_goods)[0].performClick()
        val form = waitFor<EducationCreateCourseWithProductFragment>()
        TestBackend.waitUntil { form.text(R.id.education_create_course_category_spinner) == "Вязание крючком" }
        // Five characters, one short of the six the article needs.
        form.type(R.id.education_create_course_article_et, "KNIT1")
        form.type(R.id.education_create_course_price_et, "2500")
        form.click(R.id.education_create_course_create_content_btn)
        form.click(R.id.education_create_course_create_content_btn)
        // No sheet opens, so the form was refused.
        assertTrue(form.childFragmentManager.fragments.none { it is EducationLoadOrCreateBottomSheet })

        form.type(R.id.education_create_course_article_et, "KNIT01")
        // Six characters but no price: still refused.
        form.type(R.id.education_create_course_price_et, "")
        form.click(R.id.education_create_course_create_content_btn)
        form.click(R.id.education_create_course_create_content_btn)
        assertTrue(form.childFragmentManager.fragments.none { it is EducationLoadOrCreateBottomSheet })

        form.type(R.id.education_create_course_price_et, "2500")
        form.click(R.id.education_create_course_create_content_btn)
        form.click(R.id.education_create_course_create_content_btn)
        // With no preview picked, creating is told and nothing is sent.
        form.sheet<EducationLoadOrCreateBottomSheet>().click(R.id.education_load_or_create_create_tv)
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Error: "))
        // No offer was stored.
        assertEquals(0, gson.fromJson(api("GET", "education/teacher/products?seller_id=$userId&page=1"), JsonArray::class.java).size())
    }

    @Test
    fun theThesisBlockIsOfferedInTheLastSectionOnly() {
        startAsSeller()
        acceptedTeacher()
        val wayToBuyId = offer(product("Дизайн интерьера"), 20000)
        section(wayToBuyId, "Стили")
        section(wayToBuyId, "Дипломный проект")
        val sections = openSections()
        sections.rows(R.id.education_sections_recycler_sections, 2)[0].performClick()
        // In the first of two sections the thesis block is hidden.
        assertEquals(View.GONE, waitFor<EducationLecturesFragment>().requireView().findViewById<View>(R.id.education_lectures_thesis_linear).visibility)
        currentOrNull()!!.requireView().findViewById<View>(R.id.education_lectures_back_btn).performClick()
        val again = waitFor<EducationSectionsFragment>()
        again.rows(R.id.education_sections_recycler_sections, 2)[1].performClick()
        // In the second, which is the last, the thesis block is shown.
        assertEquals(View.VISIBLE, waitFor<EducationLecturesFragment>().requireView().findViewById<View>(R.id.education_lectures_thesis_linear).visibility)
    }

    @Test
    fun aSingleSectionIsAlsoTheLastAndOffersTheThesis() {
        startAsSeller()
        acceptedTeacher()
        section(offer(product("Акварель"), 15000), "Основы")
        openSections().rows(R.id.education_sections_recycler_sections, 1)[0].performClick()
        // With one section, that section is also the last.
        assertEquals(View.VISIBLE, waitFor<EducationLecturesFragment>().requireView().findViewById<View>(R.id.education_lectures_thesis_linear).visibility)
    }

    @Test
    fun aCourseOnPreviewOpensItsPreviewFromMyCourses() {
        startAsSeller()
        acceptedTeacher()
        val wayToBuyId = offer(product("Черчение"), 9000)
        // The "SEE" status comes from the marketplace's side, which no endpoint of the stand-in plays.
        TestBackend.backend.state("education") { backend.EducationData() }.offer(wayToBuyId).status = "SEE"
        openMyCourses()
        waitFor<EducationCoursesFragment>().rows(R.id.education_courses_recycler_courses).single().performClick()
        // The preview lists at least three course-material rows.
        waitFor<EducationProductTempFragment>().rows(R.id.education_product_course_materials_recycler, 3)
    }

    @Test
    fun professionsAllVideosShowsEveryLectureOfTheSection() {
        startAsSeller("professions")
        acceptedTeacher("professions")
        val wayToBuyId = offer(product("Сварщик", kind = "professions"), 30000, kind = "professions")
        api("POST", "professions/teacher/syllabus/add?way_to_buy_id=$wayToBuyId&title=Швы")
        val syllabusId = gson.fromJson(api("GET", "professions/teacher/syllabuses?way_to_buy_id=$wayToBuyId&seller_id=$userId"), JsonArray::class.java)[0].asJsonObject["id"].asLong
        // Professions videos use that kind in the request path.
        for (title in listOf("Стыковой шов", "Угловой шов")) video(syllabusId, title, "professions")
        val lectures = openProfessionsLectures()
        lectures.click(R.id.education_lectures_show_all_videos_tv)
        val rows = waitFor<ProfessionsLecturesAllVideosFragment>().rows(R.id.education_lectures_add_videos_recycler_videos, 2)
        // Both titles appear across the rows.
        assertTrue(rows.flatMap { it.texts() }.containsAll(listOf("Стыковой шов", "Угловой шов")))
    }

    @Test
    fun backFromAProfessionsCourseStaysInTheSectionAndListsEachCourseOnce() {
        startAsSeller("professions")
        acceptedTeacher("professions")
        offer(product("Сварщик", kind = "professions"), 30000, kind = "professions")
        offer(product("Электрик", kind = "professions"), 25000, kind = "professions")
        openProfessionsTeacher()
        professionsBar().selectedItemId = R.id.professionsCoursesFragment
        backFromACourse<ProfessionsCoursesFragment, ProfessionsCreateCourseWithProductFragment, ProfessionsTeacherFragment, ProfessionsCourseFragment>()
    }

    @Test
    fun professionsOrdersTabListsTheCoursesAndACoursesOrdersScreenListsItsOrders() {
        startAsSeller("professions")
        acceptedTeacher("professions")
        val english = buyerOrder(offer(product("Английский A1", kind = "professions"), 11000, kind = "professions"), "professions")
        buyerOrder(offer(product("Немецкий A1", kind = "professions"), 12000, kind = "professions"), "professions")
        openProfessionsTeacher()
        // The professions bar uses the courses section's orders item id.
        professionsBar().selectedItemId = R.id.educationOrdersFragment
        ordersOfTheTappedCourse<ProfessionsOrdersFragment, ProfessionsCourseOrdersFragment>(english)
    }

    @Test
    fun theProfessionsChooseScreenSearchesTheLevelAndLanguageItsSpinnersShow() {
        startAsSeller("professions")
        acceptedTeacher("professions")
        product("Сварка на казахском", level = "INTERMEDIATE", language = "KAZAKH", kind = "professions")
        openProfessionsTeacher()
        professionsBar().selectedItemId = R.id.professionsCoursesFragment
        waitFor<ProfessionsCoursesFragment>().click(R.id.education_courses_create_btn)
        waitFor<ProfessionsCreateCourseChooseFragment>().chooseFinds("сварка", "Сварка на казахском")
    }

    @Test
    fun aProfessionsProductTakesItsCategoryFromTheProfessionsCatalogueAndKeepsItsRequirements() {
        startAsSeller("professions")
        acceptedTeacher("professions")
        openProfessionsTeacher()
        professionsBar().selectedItemId = R.id.professionsCoursesFragment
        waitFor<ProfessionsCoursesFragment>().click(R.id.education_courses_create_btn)
        waitFor<ProfessionsCreateCourseChooseFragment>().click(R.id.create_course_choose_create_new_btn)
        val form = waitFor<ProfessionsCreateCourseFragment>()
        form.type(R.id.create_course_requirement_et, "Ноутбук")
        form.click(R.id.create_course_requirement_save_tv)
        form.click(R.id.create_course_add_image_tv)
        pickForResult("cover.png")

        form.click(R.id.education_create_course_category_spinner)
        // The professions catalogue: its first group, "Программирование", and in it "Front-end разработчик на Vue.js".
        waitFor<ParentCategoryFragment>().rows(R.id.location_recycler)[0].performClick()
        // The second row of the first group's categories.
        waitFor<CategoryFragment>().rows(R.id.category_recycler, 2)[1].performClick()
        val back = waitFor<ProfessionsCreateCourseFragment>()
        assertEquals("Front-end разработчик на Vue.js", back.text(R.id.education_create_course_category_spinner))
        back.type(R.id.education_create_course_title_et, "Вёрстка на Vue")
        back.type(R.id.education_create_course_overview_et, "Компоненты и маршруты")
        back.click(R.id.education_create_course_create_content_btn)

        TestBackend.waitUntil { currentOrNull() !is ProfessionsCreateCourseFragment }
        // "Vue" has no spaces, so it needs no encoding.
        val product = gson.fromJson(api("GET", "professions/user/q?user_id=$userId&query=Vue&page=1"), JsonArray::class.java)
            .map { it.asJsonObject }.single { it["name"].asString == "Вёрстка на Vue" }
        assertEquals("Программирование", product["parent_category"].asString)
        assertEquals("Front-end разработчик на Vue.js", product["category"].asString)
        // The requirement typed before the category pick is still stored.
        assertEquals(listOf("Ноутбук"), apiJson("GET", "professions/user/product?product_id=${product["id"].asLong}&user_id=$userId")["requirements"].asJsonArray.map { it.asString })
    }

    @Test
    fun professionsSectionsAreAddedRemovedAndSentToCheck() {
        startAsSeller("professions")
        acceptedTeacher("professions")
        val wayToBuyId = offer(product("Сантехник", kind = "professions"), 20000, kind = "professions")
        val sections = openProfessionsSections()
        // Six sections, so the sixth can be removed.
        sections.addSections("Трубы", "Краны", "Фитинги", "Насосы", "Котлы", "Итоги")
        sections.rows(R.id.education_sections_recycler_sections, 6)
        // Removing the sixth leaves five, enough to send.
        sections.removeTheSixthSection()
        TestBackend.waitUntil { sections.requireView().findViewById<View>(R.id.education_sections_save_btn).isEnabled }
        sections.click(R.id.education_sections_save_btn)
        TestBackend.waitUntil { currentOrNull() is ProfessionsCoursesFragment }
        // The course is WAITING after it is sent.
        assertEquals("WAITING", apiJson("GET", "professions/teacher/product?way_to_buy_id=$wayToBuyId")["status"].asString)
    }

    @Test
    fun aSavedProfessionsThesisIsStoredForTheLastSection() {
        startAsSeller("professions")
        acceptedTeacher("professions")
        val wayToBuyId = offer(product("Дизайнер интерьера", kind = "professions"), 20000, kind = "professions")
        // The second title is written already encoded, since this call does not use URLEncoder.
        for (title in listOf("Стили", "Дипломный%20проект")) api("POST", "professions/teacher/syllabus/add?way_to_buy_id=$wayToBuyId&title=$title")
        openProfessionsSections().rows(R.id.education_sections_recycler_sections, 2)[1].performClick()
        addsTheThesis<ProfessionsLecturesFragment, ProfessionsAddThesisFragment>("professions", wayToBuyId, 1)
    }

    @Test
    fun professionsCategoryListSearchShowsOnlyWhatItFinds() {
        startAsSeller("professions")
        acceptedTeacher("professions")
        product("Vue с нуля", kind = "professions", parent = "Программирование", category = "Front-end разработчик на Vue.js")
        product("Nuxt для опытных", kind = "professions", parent = "Программирование", category = "Front-end разработчик на Vue.js")
        openProfessionsTeacher()
        professionsBar().selectedItemId = R.id.educationCatalogFragment
        // The second row of the first group ("Программирование") is "Front-end разработчик на Vue.js".
        waitFor<ProfessionsCatalogFragment>().rows(R.id.recycler_goods_catalog_child, 2)[1].performClick()
        val checkAll = waitFor<ProfessionsCheckAllFragment>()
        // Both products of the category are listed before the search.
        checkAll.rows(R.id.goods_check_all_recycler_products, 2)
        checkAll.searchShowsOnly("Nuxt", "Nuxt для опытных")
    }

    @Test
    fun aReplyInTheProfessionsHomeworkChatStaysInTheChat() {
        startAsSeller("professions")
        acceptedTeacher("professions")
        offer(product("Сварщик с нуля", kind = "professions"), 30000, kind = "professions")
        openProfessionsTeacher()
        professionsBar().selectedItemId = R.id.educationMessagesFragment
        waitFor<ProfessionsMessagesFragment>().rows(R.id.education_messages_recycler_messages).single().performClick()
        waitFor<ProfessionsMessageTypeFragment>().click(R.id.education_message_types_home_work_linear)
        waitFor<ProfessionsMessagesFromUsersFragment>().rows(R.id.education_messages_from_users_recycler_messages)[0].performClick()
        val chat = waitFor<ProfessionsMessageInputFragment>()
        chat.type(R.id.support_message_type, "Пришлите фото шва")
        chat.click(R.id.support_message_send_btn)
        // The chat holds only the reply, in one row.
        assertTrue(chat.rows(R.id.support_recycler_messages).single().texts().contains("Пришлите фото шва"))
    }

    @Test
    fun professionsTeacherRemoveAndCatalogueSearchUseTheProfessionsOnes() {
        startAsSeller("professions")
        acceptedTeacher("professions")
        // A teacher is set on the courses section too, to show that removal in professions leaves
        // it alone.
        val educationTeacher = EducationTeacherModel(name = "Курсы")
        // The teacher is a static field on each section fragment.
        EducationCourseFragment.teacher = educationTeacher
        ProfessionsCourseFragment.teacher = EducationTeacherModel(name = "Профессии")
        try {
            openProfessionsTeacher()
            waitFor<ProfessionsTeacherFragment>().click(R.id.education_profile_more_action_iv)
            chooseInPopup(R.id.menu_item_services_freelancer_remove)
            // Removal in professions clears only the professions teacher.
            assertEquals(null, ProfessionsCourseFragment.teacher)
            assertEquals(educationTeacher, EducationCourseFragment.teacher)
        } finally {
            // Static state outlives the test, so it is cleared even when an assertion fails.
            EducationCourseFragment.teacher = null
        }
        professionsBar().selectedItemId = R.id.educationCatalogFragment
        waitFor<ProfessionsCatalogFragment>().click(R.id.goods_catalog_search_iv)
        val search = waitFor<ProfessionsCatalogSearchFragment>()
        // subItems is private, so it is read by reflection.
        val subItems = ProfessionsCatalogSearchFragment::class.java.getDeclaredField("subItems").apply { isAccessible = true }.get(search)
        // The search offers every sub-item of every child of the professions catalogue, in order.
        assertEquals(ProfessionsCatalogHelper.getParentCatalogItems.flatMap { p -> p.children.flatMap { it.subItems } }, subItems)
    }
}
