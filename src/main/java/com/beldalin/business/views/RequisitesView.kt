/*
 * Callbacks for a requisites list: loading and error hooks, the list, an empty state, and a
 * deletion given as position plus android View.
 */
package com.beldalin.business.views

import android.view.View
import com.beldalin.business.models.RequisitesModel

interface RequisitesView {

    fun showError(error: String)

    fun startLoading()

    fun endLoading()

    fun showRequisites(requisitesList: List<RequisitesModel>)

    fun deleted(deletedPos: Int, v: View)

    fun showEmptyList()

}
