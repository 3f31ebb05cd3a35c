/*
 * Decides, for the product category the user picks, whether the products screen can open or a
 * profile setup step must come first. Goods, vacancies and services need only a seller profile;
 * when one is returned, the view navigates with a Bundle whose "type" string names the category.
 * Education and professions check a teacher profile and then chain two private calls on its id,
 * reaching toHomeProducts only when both answer true. Each negative answer goes to its own view
 * callback, and any other error goes to showError. No state is kept between calls; the profile id
 * travels only through method arguments.
 */
package com.beldalin.business.presenters.home

import android.os.Bundle

import com.beldalin.business.helpers.UserHelper
import com.beldalin.business.network.RetrofitCommon
import com.beldalin.business.views.home.HomeHomeSplashView

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import retrofit2.HttpException

/**
 * The five services are taken from RetrofitCommon once at construction; each public check uses
 * exactly one of them for its whole chain.
 */
class HomeHomeSplashPresenter(private val itemView: HomeHomeSplashView) {
    private val educationService = RetrofitCommon.educationService
    private val professionsService = RetrofitCommon.professionsService
    private val goodsService = RetrofitCommon.goodsService
    private val vacanciesService = RetrofitCommon.vacanciesService
    private val servicesService = RetrofitCommon.servicesService

    /**
     * Education and professions need three passing checks before the products screen: the profile
     * exists, a test video was sent, and it was accepted. Each check runs only after the previous
     * one returns true on the main thread. An error at any step shows the error and ends the
     * chain; a 404 from the first check means no profile yet.
     */
    fun checkEducationProfile(){
        educationService.checkTeacherProfile(UserHelper.getToken(), UserHelper.getId())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({ profile ->
                if (profile == null) {
                    itemView.notHasEducationProfile()
                } else {
                    educationTestVideoSent(profile.id)
                }
            }, {
                // No profile yet: the backend answers 404.
                if (it is HttpException && it.code() == 404) itemView.notHasEducationProfile() else itemView.showError(it.toString())
            })
    }

    /**
     * Same three-step chain as checkEducationProfile, but on professionsService and ending with
     * type "professions"; a null profile and a 404 both lead to notHasProfessionsProfile.
     */
    fun checkProfessionsProfile() {
        professionsService.checkTeacherProfile(UserHelper.getToken(), UserHelper.getId())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({ profile ->
                if (profile == null){
                    itemView.notHasProfessionsProfile()
                }else{
                    professionsTestVideoSent(profile.id)
                }
            },{
                // No profile yet: the backend answers 404.
                if (it is HttpException && it.code() == 404) itemView.notHasProfessionsProfile() else itemView.showError(it.toString())
            })
    }

    /**
     * Seller categories have a single step: any non-null seller profile is enough to open the
     * products screen, with no test video checks.
     */
    fun checkGoodsProfile() {
        goodsService
            .checkSellerProfile(UserHelper.getToken(), UserHelper.getId())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({ profile ->
                if (profile == null) {
                    itemView.notHasGoodsProfile()
                } else {
                    val bundle = Bundle()
                    // The string under "type" is the only data given to toHomeProducts; vacancies
                    // and services use the same key with their own value.
                    bundle.putString("type", "goods")
                    itemView.toHomeProducts(bundle)
                }
            }, {
                // No profile yet: the backend answers 404.
                if (it is HttpException && it.code() == 404) itemView.notHasGoodsProfile() else itemView.showError(it.toString())
            })
    }

    fun checkVacanciesProfile() {
        vacanciesService
            .checkSellerProfile(UserHelper.getToken(), UserHelper.getId())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({ seller ->
                if (seller == null) {
                    itemView.notHasVacanciesProfile()
                } else {
                    val bundle = Bundle()
                    bundle.putString("type", "vacancies")
                    itemView.toHomeProducts(bundle)
                }
            }, {
                // No profile yet: the backend answers 404.
                if (it is HttpException && it.code() == 404) itemView.notHasVacanciesProfile() else itemView.showError(it.toString())
            })
    }

    fun checkServicesProfile() {
        servicesService
            .checkSellerProfile(UserHelper.getToken(), UserHelper.getId())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({ seller ->
                if (seller == null) {
                    itemView.notHasServicesProfile()
                } else {
                    val bundle = Bundle()
                    bundle.putString("type", "services")
                    itemView.toHomeProducts(bundle)
                }
            }, {
                // No profile yet: the backend answers 404.
                if (it is HttpException && it.code() == 404) itemView.notHasServicesProfile() else itemView.showError(it.toString())
            })
    }

    /**
     * Last education step: only here, after the profile and sent checks have both passed, is
     * toHomeProducts called with type "education"; false means a video exists but was not
     * accepted.
     */
    private fun educationTestVideoAccepted(profileId: Long) {
        educationService.testVideoAccepted(UserHelper.getToken(), profileId)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({
                if (it){
                    val bundle = Bundle()
                    bundle.putString("type", "education")
                    itemView.toHomeProducts(bundle)
                }else{
                    itemView.notAcceptedEducationTestVideos()
                }
            },{
                // Unlike the profile check, this step has no 404 case: every failure, including a
                // missing resource, goes to showError and the chain stops.
                itemView.showError(it.toString())
            })
    }

    /**
     * Second education step: given the id from checkEducationProfile, asks whether a test video
     * was sent; true passes the same id to the acceptance check, false reports that no video
     * exists yet.
     */
    private fun educationTestVideoSent(profileId: Long) {
        educationService.testVideoSent(UserHelper.getToken(), profileId)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({
                if (it){
                    educationTestVideoAccepted(profileId)
                }else{
                    itemView.notCreatedEducationTestVideo()
                }
            },{
                itemView.showError(it.toString())
            })
    }

    /**
     * Professions version of the acceptance step, on professionsService; true opens the products
     * screen with type "professions".
     */
    private fun professionsTestVideoAccepted(profileId: Long) {
        professionsService.testVideoAccepted(UserHelper.getToken(), profileId)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({
                if (it){
                    val bundle = Bundle()
                    bundle.putString("type", "professions")
                    itemView.toHomeProducts(bundle)
                }else{
                    itemView.notAcceptedProfessionsTestVideos()
                }
            },{
                itemView.showError(it.toString())
            })
    }

    /**
     * Professions version of the sent step; it reaches professionsTestVideoAccepted only on true,
     * with the id from checkProfessionsProfile.
     */
    private fun professionsTestVideoSent(profileId: Long) {
        professionsService.testVideoSent(UserHelper.getToken(), profileId)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({
                if (it){
                    professionsTestVideoAccepted(profileId)
                }else{
                    itemView.notCreatedProfessionsTestVideo()
                }
            },{
                itemView.showError(it.toString())
            })
    }
}
