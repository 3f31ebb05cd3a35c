/*
 * Bridges the settings table of the local user database to SettingsPresenter. Reads run through an
 * RxJava stream and writes through coroutines on the IO dispatcher, and the presenter hears
 * results or errors on the main thread. The constructor fetches the database once from
 * UserDatabase.getDatabase, and every method goes through its settings DAO.
 */
package com.beldalin.business.presenters.settings

import android.content.Context

import com.beldalin.business.database.UserDatabase
import com.beldalin.business.models.SettingsModel

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SettingsProvider (private val presenter: SettingsPresenter,
                        context: Context) {
    private val database: UserDatabase
    init {
        database = UserDatabase.getDatabase(context)
    }
    /**
     * Only the first stored row is passed to finishLoadSettings; an empty result and a stream
     * error both go to getError instead.
     */
    fun loadSettings(){
        database.getSettingsDao.getSettings()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({settings->
                if(settings.isNotEmpty()){
                    presenter.finishLoadSettings(settings[0])
                }else{
                    presenter.getError("Settings is empty")
                }
            }, {error->
                presenter.getError(error.toString())
            })
    }
    /**
     * Each call starts a fresh scope and returns its Job so a caller can join or cancel it; the
     * presenter is told only after the DAO write has returned.
     */
    fun updateFingerprintEnabled(enabled:Boolean): Job {
        return CoroutineScope(Dispatchers.IO).launch {
            database.getSettingsDao.updateFingerprintLogin(enabled)
            // This callback is delivered on the main thread.
            withContext(Dispatchers.Main) {
                presenter.fingerprintLoginUpdated(enabled)
            }
        }
    }
    fun clearSettings(): Job {
        return CoroutineScope(Dispatchers.IO).launch {
            database.getSettingsDao.clearSettings()
            withContext(Dispatchers.Main) {
                presenter.cleared()
            }
        }
    }
    /**
     * Unlike the other writes, this insert sends no callback to the presenter.
     */
    fun insertSettings(settings:SettingsModel): Job {
        return CoroutineScope(Dispatchers.IO).launch {
            database.getSettingsDao.insertSettings(settings)
        }
    }
}
