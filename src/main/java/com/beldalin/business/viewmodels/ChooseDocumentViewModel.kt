/*
 * A ViewModel holding two observable Uri slots that outlive configuration changes; each holds null
 * until a value is set or posted.
 */
package com.beldalin.business.viewmodels

import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class ChooseDocumentViewModel: ViewModel() {

    val firstImageUri = MutableLiveData<Uri>()
    val secondImageUri = MutableLiveData<Uri>()

}
