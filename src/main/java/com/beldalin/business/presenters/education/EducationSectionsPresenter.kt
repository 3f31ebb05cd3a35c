/*
 * Manages the syllabus sections of one way to buy for EducationSectionsView: listing, adding,
 * removing and renaming them, and sending the way to buy to check. Every request runs on the io
 * scheduler and reports back on the main thread. Each subscription is kept in one
 * CompositeDisposable, so dispose() cancels whatever is still in flight. Adding a section chains
 * into loadSyllabuses to refresh the list, while remove and rename only notify the view and leave
 * the list to it.
 */
package com.beldalin.business.presenters.education

import com.beldalin.business.helpers.UserHelper
import com.beldalin.business.network.EducationService
import com.beldalin.business.network.RetrofitCommon
import com.beldalin.business.views.education.EducationSectionsView
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers

class EducationSectionsPresenter(private val itemView: EducationSectionsView) {
    private val mService: EducationService = RetrofitCommon.educationService
    /**
     * Holds every subscription this presenter starts; RxJava disposes anything added after
     * disposal at once, so the presenter does no further work once dispose() has been called.
     */
    private val compositeDisposable = CompositeDisposable()
    fun loadSyllabuses(wayToBuyId: Long?) {
        // A null id reports the error without touching the loading state.
        if (wayToBuyId == null) {
            itemView.showError("Way to buy id is null")
        } else {
            itemView.startLoading()
            val disposable = mService.getTeacherSyllabuses(UserHelper.token, wayToBuyId, UserHelper.id)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe({ list ->
                        if (list.isEmpty()) {
                            itemView.showEmptyList()
                        } else {
                            itemView.showSyllabuses(list)
                        }
                        itemView.endLoading()
                    }) { e ->
                        itemView.showError(e.toString())
                        itemView.endLoading()
                    }
            compositeDisposable.add(disposable)
        }
    }

    fun addSection(wayToBuyId: Long?, title: String) {
        if (wayToBuyId == null) {
            itemView.showError("Way to buy id is null...")
        } else {
            itemView.startLoading()
            val disposable = mService.addSyllabus(UserHelper.token, wayToBuyId, title)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe({ b ->
                        itemView.endLoading()
                        loadSyllabuses(wayToBuyId)
                    }) { e ->
                        itemView.showError(e.toString())
                        itemView.endLoading()
                    }
            compositeDisposable.add(disposable)
        }
    }

    fun removeSection(syllabusId: Long) {
        // Removal toggles no loading indicator, and success only calls syllabusRemoved, leaving
        // the view to drop the row itself.
        val disposable = mService.removeSyllabus(UserHelper.token, syllabusId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe({ b -> itemView.syllabusRemoved() }) { e -> itemView.showError(e.toString()) }
        compositeDisposable.add(disposable)
    }

    fun renameSection(syllabusId: Long, title: String, position: Int) {
        // The position is passed through so that syllabusRenamed can update the row it came from
        // with the value the service returns.
        val disposable = mService.renameSyllabus(UserHelper.token, syllabusId, title)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe({ s -> itemView.syllabusRenamed(s, position) }) { e -> itemView.showError(e.toString()) }
        compositeDisposable.add(disposable)
    }

    fun sendToCheck(wayToBuyId: Long?) {
        if (wayToBuyId == null) {
            itemView.showError("Way to buy id is null...")
        } else {
            itemView.startLoading()
            val disposable = mService.sendWayToBuyToCheck(UserHelper.token, wayToBuyId)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe({ b ->
                        itemView.showSent()
                        itemView.endLoading()
                    }) { e ->
                        itemView.showError(e.toString())
                        itemView.endLoading()
                    }
            compositeDisposable.add(disposable)
        }
    }

    fun dispose() {
        compositeDisposable.dispose()
    }
}
