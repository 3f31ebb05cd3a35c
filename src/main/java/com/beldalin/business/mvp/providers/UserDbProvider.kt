/*
 * Saves changes to the logged-in user's record through the user DAO, copies each change onto
 * MainActivity.currentUser and reports back to a UserDbPresenter. loadUser reads the logged users
 * through an RxJava stream on the IO scheduler. It hands the result to the presenter on the main
 * thread. Most update methods launch a fresh coroutine and run the DAO write before changing the
 * in-memory copy. They return the Job so callers can wait on it or cancel it. Only the
 * password-changed, lock-changed and clear methods call the presenter back, always through a post
 * to the main thread.
 */
package com.beldalin.business.mvp.providers

import android.content.Context
import android.graphics.Bitmap

import com.beldalin.business.MainActivity
import com.beldalin.business.database.UserDatabase
import com.beldalin.business.models.UserModel
import com.beldalin.business.mvp.presenters.UserDbPresenter

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class UserDbProvider(private val presenter: UserDbPresenter, context: Context) {
    /**
     * The database handle comes from UserDatabase.getDatabase with the given context; the context
     * is not kept as a field.
     */
    private val userDatabase: UserDatabase = UserDatabase.getDatabase(context)
    fun loadUser() {
        userDatabase.getUserDao.loggedUsers
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ users: List<UserModel> ->
                if (users.isNotEmpty()) {
                    // With several logged users only the first in list order is passed on; for
                    // example, [a, b] delivers a.
                    presenter.finishLoadUser(users[0])
                } else {
                    // An empty list is reported through showError with the literal "NULL" message,
                    // the same path that stream errors take with their throwable's text.
                    presenter.showError("NULL")
                }
            }, { throwable: Throwable -> presenter.showError(throwable.toString()) })
    }

    /**
     * Each call builds its own CoroutineScope, so the job is tied to no lifecycle. The name
     * changes on currentUser only after the DAO write returns, and a null currentUser skips that
     * step without notice.
     */
    fun updateUserName(name: String): Job = CoroutineScope(Dispatchers.IO).launch {
        userDatabase.getUserDao.updateUserName(name)
        MainActivity.currentUser?.name = name
    }

    fun updateUserPhoneNumber(phoneNumber: String): Job =
        CoroutineScope(Dispatchers.IO).launch {
            userDatabase.getUserDao.updateUserPhoneNumber(phoneNumber)
            MainActivity.currentUser?.phone = phoneNumber
        }

    fun updateUserEmail(email: String): Job = CoroutineScope(Dispatchers.IO).launch {
        userDatabase.getUserDao.updateUserEmail(email)
        MainActivity.currentUser?.email = email
    }

    fun updateUserLocation(location: String): Job =
        CoroutineScope(Dispatchers.IO).launch {
            userDatabase.getUserDao.updateUserLocation(location)
            MainActivity.currentUser?.location = location
        }

    fun updatePassword(password: String): Job = CoroutineScope(Dispatchers.IO).launch {
        userDatabase.getUserDao.updatePassword(password)
        MainActivity.currentUser?.password = password
    }

    fun updateUserPhotoUrl(url: String): Job = CoroutineScope(Dispatchers.IO).launch {
        userDatabase.getUserDao.updateUserPhotoUrl(url)
        MainActivity.currentUser?.imageUrl = url
    }

    fun updateUserPhotoBitmap(bitmap: Bitmap): Job =
        CoroutineScope(Dispatchers.IO).launch {
            userDatabase.getUserDao.updateUserPhotoBitmap(bitmap)
            MainActivity.currentUser?.imageBitmap = bitmap
        }

    fun updateFastAccessEnabled(fastAccess: Boolean): Job =
        CoroutineScope(Dispatchers.IO).launch {
            userDatabase.getUserDao.updateUserFastAccessEnabled(fastAccess)
            MainActivity.currentUser?.fastAccessEnabled = fastAccess
        }

    fun updateFastAccessCode(fastAccessCode: String): Job =
        CoroutineScope(Dispatchers.IO).launch {
            userDatabase.getUserDao.updateUserFastAccessCode(fastAccessCode)
            MainActivity.currentUser?.fastAccessCode = fastAccessCode
        }

    fun updatePasswordChanged(changed: Boolean): Job =
        CoroutineScope(Dispatchers.IO).launch {
            userDatabase.getUserDao.updateUserPasswordChanged(changed)
            MainActivity.currentUser?.passwordChanged = changed
            // presenter.updated() is posted to the main thread, and only after the database
            // write has finished.
            AndroidSchedulers.mainThread().scheduleDirect { presenter.updated() }
        }

    /**
     * This runs on Dispatchers.Default rather than IO and leaves currentUser untouched; updated()
     * still fires only once the write is done.
     */
    fun updateLockChanged(changed: Boolean): Job =
        CoroutineScope(Dispatchers.Default).launch {
            userDatabase.getUserDao.updateLockChanged(changed)
            AndroidSchedulers.mainThread().scheduleDirect { presenter.updated() }
        }

    fun clearUsers(): Job = CoroutineScope(Dispatchers.IO).launch {
        userDatabase.getUserDao.clearUsers()
        // usersCleared is posted only after the DAO clear returns; currentUser is not reset here.
        AndroidSchedulers.mainThread().scheduleDirect { presenter.usersCleared() }
    }

    fun insertUser(user: UserModel): Job = CoroutineScope(Dispatchers.IO).launch {

        userDatabase.getUserDao.insertUser(user)
        // currentUser becomes the given object only after the insert completes, so an insert that
        // throws leaves the previous value in place.
        MainActivity.currentUser = user
    }

}
