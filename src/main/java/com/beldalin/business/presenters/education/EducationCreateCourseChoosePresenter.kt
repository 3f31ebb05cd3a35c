/*
 * Searches courses for the current user and passes the result to the view, keeping only one search
 * request alive at a time.
 */
package com.beldalin.business.presenters.education

import com.beldalin.business.helpers.UserHelper
import com.beldalin.business.models.enums.EducationCourseLanguage
import com.beldalin.business.models.enums.EducationCourseLevel
import com.beldalin.business.network.EducationService
import com.beldalin.business.network.RetrofitCommon
import com.beldalin.business.views.education.EducationCreateCourseChooseView

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers

class EducationCreateCourseChoosePresenter(private val itemView: EducationCreateCourseChooseView) {

    private val mService: EducationService = RetrofitCommon.getEducationService()

    /**
     * Latest search subscription, disposed when a new search starts.
     */
    private var searchDisposable: Disposable? = null

    fun search(query: String, level: EducationCourseLevel, language: EducationCourseLanguage, page: Int) {
        itemView.startLoading()
        // Cancelling first keeps a slower earlier request from replacing the results for a newer
        // query.
        searchDisposable?.dispose()
        // Level and language are sent as their enum constant names, and the page number is passed
        // through as is; the request runs on the IO scheduler and callbacks arrive on the main
        // thread.
        searchDisposable = mService.getProductsByQueryAndLevelAndLanguage(UserHelper.token, UserHelper.id, query, level.name, language.name, page)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(
                {
                    // An empty result shows the empty-list state instead of an empty course list.
                    if (it.isEmpty()) itemView.showEmptyList() else itemView.showCourses(it)
                    itemView.endLoading()
                },
                {
                    itemView.showError(it.toString())
                    itemView.endLoading()
                }
            )
    }

}
