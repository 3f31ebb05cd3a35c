/*
 * Drives the syllabus list for one way to buy: listing, adding, renaming and removing entries, and
 * sending the way to buy to check. Each call goes through the shared professions service with the
 * current user's token, runs on the IO scheduler and reports back to the view on the main thread.
 * Methods that take a nullable way-to-buy id show an error and send no request when that id is
 * null. Adding an entry chains into a full reload of the list instead of inserting the entry
 * locally.
 */
package com.beldalin.business.presenters.professions

import com.beldalin.business.helpers.UserHelper
import com.beldalin.business.network.ProfessionsService
import com.beldalin.business.network.RetrofitCommon
import com.beldalin.business.views.professions.ProfessionsSectionsView
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

class ProfessionsSectionsPresenter(private val itemView: ProfessionsSectionsView) {
    private val mService: ProfessionsService = RetrofitCommon.professionsService

    fun loadSyllabuses(wayToBuyId: Long?) {
        if (wayToBuyId == null) {
            itemView.showError("Way to buy id is null")
        } else {
            itemView.startLoading()
            mService.getTeacherSyllabuses(UserHelper.token, wayToBuyId, UserHelper.id)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe({ syllabuses ->
                    if (syllabuses.isEmpty()) {
                        itemView.showEmptyList()
                    } else {
                        itemView.showSyllabuses(syllabuses)
                    }
                    // endLoading runs after the list or the empty state is shown, on success and
                    // on failure alike.
                    itemView.endLoading()
                }, { e ->
                    itemView.showError(e.toString())
                    itemView.endLoading()
                })
        }
    }

    fun addSection(wayToBuyId: Long?, title: String) {
        if (wayToBuyId == null) {
            itemView.showError("Way to buy id is null...")
        } else {
            itemView.startLoading()
            mService.addSyllabus(UserHelper.token, wayToBuyId, title)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe({
                    // The loading state ends here, and loadSyllabuses starts it again for the
                    // reload, which reuses the same way-to-buy id.
                    itemView.endLoading()
                    // Reload the list so the new section shows up
                    loadSyllabuses(wayToBuyId)
                }, { e ->
                    itemView.showError(e.toString())
                    itemView.endLoading()
                })
        }
    }

    fun removeSection(syllabusId: Long) {
        // Remove and rename show no loading indicator. The view updates itself from syllabusRemoved
        // (which reloads the list) or syllabusRenamed.
        mService.removeSyllabus(UserHelper.token, syllabusId)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({
                // The value emitted by the remove call is not used, so the view only learns that
                // the removal succeeded.
                itemView.syllabusRemoved()
            }, { e ->
                itemView.showError(e.toString())
            })
    }

    fun sendToCheck(wayToBuyId: Long?) {
        if (wayToBuyId == null) {
            itemView.showError("Way to buy id is null...")
        } else {
            itemView.startLoading()
            mService.sendWayToBuyToCheck(UserHelper.token, wayToBuyId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe({
                    // showSent is called before the loading state ends.
                    itemView.showSent()
                    itemView.endLoading()
                }, { e ->
                    itemView.showError(e.toString())
                    itemView.endLoading()
                })
        }
    }

    /**
     * position is not sent to the service; it is handed back to the view unchanged, together with
     * the emitted result.
     */
    fun renameSection(syllabusId: Long, title: String, position: Int) {
        mService.renameSyllabus(UserHelper.token, syllabusId, title)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({
                itemView.syllabusRenamed(it, position)
            }, { e ->
                itemView.showError(e.toString())
            })
    }
}
