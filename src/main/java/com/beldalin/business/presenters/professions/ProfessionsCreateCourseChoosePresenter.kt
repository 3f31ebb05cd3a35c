/*
 * Searches courses for the current user by query, level and language, one page at a time. Only the
 * most recent search is kept alive, because each call disposes the previous subscription before
 * starting its own. As a result, results from a superseded search never reach the view.
 */
package com.beldalin.business.presenters.professions

import com.beldalin.business.helpers.UserHelper
import com.beldalin.business.models.enums.EducationCourseLanguage
import com.beldalin.business.models.enums.EducationCourseLevel
import com.beldalin.business.network.RetrofitCommon
import com.beldalin.business.views.professions.ProfessionsCreateCourseChooseView

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers

class ProfessionsCreateCourseChoosePresenter(private val itemView: ProfessionsCreateCourseChooseView) {
    private val mService = RetrofitCommon.professionsService

    /**
     * Null until the first search; after that it always holds the latest search, which may already
     * have finished.
     */
    private var searchDisposable: Disposable? = null

    fun search(query: String, level: EducationCourseLevel, language: EducationCourseLanguage, page: Int) {
        itemView.startLoading()
        // Disposing the older request drops its callbacks, including its endLoading, so ending the
        // loading state is left to the new request's own callbacks.
        searchDisposable?.dispose()
        // Level and language are sent as their enum constant names, so renaming a constant changes
        // the value the server receives.
        searchDisposable = mService.getProductsByQueryAndLevelAndLanguage(UserHelper.token, UserHelper.id, query, level.name, language.name, page)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({
                if (it.isEmpty())
                    itemView.showEmptyList()
                else
                    itemView.showCourses(it)
                itemView.endLoading()
            }, {
                itemView.showError(it.toString())
                itemView.endLoading()
            })
    }
}
