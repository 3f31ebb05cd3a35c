/*
 * Callbacks for creating requisites: loading and error hooks, a RequisitesModel either after
 * creation or just for display, and a User to show.
 */
package com.beldalin.business.views

import com.beldalin.business.models.RequisitesModel
import com.beldalin.business.models.User

interface CreateRequisiteView {

    fun showError(error: String)

    fun startLoading()

    fun endLoading()

    fun showCreated(requisitesModel: RequisitesModel)

    fun showRequisite(requisitesModel: RequisitesModel)

    fun showUser(user: User)

}
