/*
 * Holds a failures LiveData; postFailure sets it with setValue, so subclasses must call it on the
 * main thread.
 */
package jp.co.fennevo.reserve.yoyaku.ui.base

import androidx.databinding.BaseObservable
import androidx.lifecycle.MutableLiveData
import jp.co.fennevo.reserve.yoyaku.error.AppException

abstract class BaseViewModel : BaseObservable() {
    val failures = MutableLiveData<AppException>()

    protected fun postFailure(failure: AppException) {
        failures.setValue(failure)
    }
}
