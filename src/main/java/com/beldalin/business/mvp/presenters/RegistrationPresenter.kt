/*
 * Builds a SellerUserRegisterDTO from the form fields and posts it to the registration endpoint
 * for a business category, reporting progress and outcome to the view. Each method calls
 * startLoading first; the request runs on the io scheduler and its callbacks run on the main
 * thread. A 409 response maps to a string resource, a JSON parse failure counts as success, and
 * any other failure is passed on as the throwable's text.
 */
package com.beldalin.business.mvp.presenters

import android.util.Log
import com.google.gson.stream.MalformedJsonException
import com.beldalin.business.LoginActivity
import com.beldalin.business.R
import com.beldalin.business.models.dto.SellerUserRegisterDTO
import com.beldalin.business.mvp.views.RegistrationView
import com.beldalin.business.network.RetrofitCommon
import com.beldalin.business.network.RetrofitService
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import retrofit2.HttpException

/**
 * The five register methods differ only in the endpoint they call (the link endpoint when an
 * account is added; professions has none). Field mapping and error
 * handling are copied into each, so a change to one should go to all.
 */
class RegistrationPresenter(
    private val itemView: RegistrationView,
) {
    /**
     * This shared service instance from RetrofitCommon is the one that every register method posts
     * through.
     */
    private val mService: RetrofitService = RetrofitCommon.service

    /**
     * Registers an education-category seller. The optional fields default to empty strings and 0L,
     * so a caller that omits them sends those values in the DTO. employeesCount has no default and
     * must always be given.
     */
    fun postEducationRegister(
        email: String,
        fullName: String,
        phone: String,
        country: String,
        city: String,
        region: String,
        typeOfProperty: String = "",
        iinBin: Long = 0L,
        companyName: String = "",
        employeesCount: Int
    ) {
        itemView.startLoading()
        // The DTO is built before the endpoint is chosen, so the linked and unlinked calls send
        // identical fields.
        val sellerUserRegisterDTO = SellerUserRegisterDTO(
            email = email,
            fullName = fullName,
            phone = phone,
            country = country,
            city = city,
            region = region,
            typeOfProperty = typeOfProperty,
            iinBin = iinBin,
            companyName = companyName,
            employeesCount = employeesCount
        )
        // Adding an account (LoginActivity with its parent's id) registers it linked to the parent.
        (if (LoginActivity.parentUserId != 0L) mService.postRegisterLinkEducation(sellerUserRegisterDTO, LoginActivity.parentUserId) else mService.postRegisterEducation(sellerUserRegisterDTO))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({
                // Success is reported as the literal string "true"; the response body itself is
                // not passed to the view.
                itemView.showResult("true")
                itemView.endLoading()
            }, {
                // HTTP 409 means the phone or email is already registered. It is shown as a
                // localized string resource instead of the raw exception.
                if (it is HttpException && it.code() == 409) { //Conflict
                    itemView.showError(R.string.phone_or_email_already_registered)
                } else if(it is MalformedJsonException){
                    itemView.showResult("true")
                }
                else {
                    // Any other failure, including network errors and HTTP codes other than 409,
                    // is shown as the throwable's toString text.
                    itemView.showError(it.toString())
                }
                // endLoading runs after every branch, so the loading state also ends on the
                // parse-failure success path.
                itemView.endLoading()
            })
    }

    /**
     * Same flow as postEducationRegister, but it posts to the services endpoints. With
     * parentUserId 42 it calls postRegisterLinkServices(dto, 42); with 0 it calls
     * postRegisterServices(dto).
     */
    fun postServicesRegister(
        email: String,
        fullName: String,
        phone: String,
        country: String,
        city: String,
        region: String,
        typeOfProperty: String = "",
        iinBin: Long = 0L,
        companyName: String = "",
        employeesCount: Int
    ) {
        itemView.startLoading()
        val sellerUserRegisterDTO = SellerUserRegisterDTO(
            email = email,
            fullName = fullName,
            phone = phone,
            country = country,
            city = city,
            region = region,
            typeOfProperty = typeOfProperty,
            iinBin = iinBin,
            companyName = companyName,
            employeesCount = employeesCount
        )
        (if (LoginActivity.parentUserId != 0L) mService.postRegisterLinkServices(sellerUserRegisterDTO, LoginActivity.parentUserId) else mService.postRegisterServices(sellerUserRegisterDTO))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({
                itemView.showResult("true")
                itemView.endLoading()
            }, {
                if (it is HttpException && it.code() == 409) { //Conflict
                    itemView.showError(R.string.phone_or_email_already_registered)
                } else if(it is MalformedJsonException){
                    itemView.showResult("true")
                }
                else {
                    itemView.showError(it.toString())
                }
                itemView.endLoading()
            })
    }

    /**
     * Uses the same field mapping but has no linked variant.
     */
    fun postProfessionsRegister(
        email: String,
        fullName: String,
        phone: String,
        country: String,
        city: String,
        region: String,
        typeOfProperty: String = "",
        iinBin: Long = 0L,
        companyName: String = "",
        employeesCount: Int
    ) {
        itemView.startLoading()
        val sellerUserRegisterDTO = SellerUserRegisterDTO(
            email = email,
            fullName = fullName,
            phone = phone,
            country = country,
            city = city,
            region = region,
            typeOfProperty = typeOfProperty,
            iinBin = iinBin,
            companyName = companyName,
            employeesCount = employeesCount
        )
        // The professions endpoint is called whatever LoginActivity.parentUserId holds, so an
        // added account is registered unlinked here.
        mService.postRegisterProfessions(sellerUserRegisterDTO)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({
                itemView.showResult("true")
                itemView.endLoading()
            }, {
                if (it is HttpException && it.code() == 409) { //Conflict
                    itemView.showError(R.string.phone_or_email_already_registered)
                } else if(it is MalformedJsonException){
                    itemView.showResult("true")
                }
                else {
                    itemView.showError(it.toString())
                }
                itemView.endLoading()
            })
    }

    /**
     * Vacancies variant: the parentUserId check picks the link endpoint exactly as the other
     * linked methods do. For example, 0 sends to postRegisterVacancies.
     */
    fun postVacanciesRegister(
        email: String,
        fullName: String,
        phone: String,
        country: String,
        city: String,
        region: String,
        typeOfProperty: String = "",
        iinBin: Long = 0L,
        companyName: String = "",
        employeesCount: Int
    ) {
        itemView.startLoading()
        val sellerUserRegisterDTO = SellerUserRegisterDTO(
            email = email,
            fullName = fullName,
            phone = phone,
            country = country,
            city = city,
            region = region,
            typeOfProperty = typeOfProperty,
            iinBin = iinBin,
            companyName = companyName,
            employeesCount = employeesCount
        )
        (if (LoginActivity.parentUserId != 0L) mService.postRegisterLinkVacancies(sellerUserRegisterDTO, LoginActivity.parentUserId) else mService.postRegisterVacancies(sellerUserRegisterDTO))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({
                itemView.showResult("true")
                itemView.endLoading()
            }, {
                if (it is HttpException && it.code() == 409) { //Conflict
                    itemView.showError(R.string.phone_or_email_already_registered)
                } else if(it is MalformedJsonException){
                    itemView.showResult("true")
                }
                else {
                    itemView.showError(it.toString())
                }
                itemView.endLoading()
            })
    }

    /**
     * Goods variant: it has the same endpoint choice as the others, so a nonzero parentUserId such
     * as 42 calls postRegisterLinkGoods(dto, 42).
     */
    fun postGoodsRegister(
        email: String,
        fullName: String,
        phone: String,
        country: String,
        city: String,
        region: String,
        typeOfProperty: String = "",
        iinBin: Long = 0L,
        companyName: String = "",
        employeesCount: Int
    ) {
        itemView.startLoading()
        val sellerUserRegisterDTO = SellerUserRegisterDTO(
            email = email,
            fullName = fullName,
            phone = phone,
            country = country,
            city = city,
            region = region,
            typeOfProperty = typeOfProperty,
            iinBin = iinBin,
            companyName = companyName,
            employeesCount = employeesCount
        )
        (if (LoginActivity.parentUserId != 0L) mService.postRegisterLinkGoods(sellerUserRegisterDTO, LoginActivity.parentUserId) else mService.postRegisterGoods(sellerUserRegisterDTO))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({
                itemView.showResult("true")
                itemView.endLoading()
            }, {
                // Every failure is logged before it is mapped, including the parse failure that is
                // then reported as success. Of the five register methods, only this one logs.
                Log.e("TAG", "postGoodsRegisterError: ${it}")
                if (it is HttpException && it.code() == 409) { //Conflict
                    itemView.showError(R.string.phone_or_email_already_registered)
                } else if(it is MalformedJsonException){
                    itemView.showResult("true")
                }
                else {
                    itemView.showError(it.toString())
                }
                itemView.endLoading()
            })
    }

}
