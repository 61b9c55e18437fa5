/*
 * A view model with a two-value RequestType enum and a tokenValid flag that is null until set. The
 * use case parameter is never stored.
 */
package jp.co.fennevo.reserve.yoyaku.presentation.bookmark

import jp.co.fennevo.reserve.yoyaku.ui.base.BaseViewModel
import jp.co.fennevo.reserve.yoyaku.usecase.BookMarkListUseCase

class ReserveListTask(realmGetReserveList: BookMarkListUseCase)
    : BaseViewModel() {

    enum class RequestType {
        LOAD_DATA,CHECK_TOKEN
    }

    var tokenValid : Boolean? = null

}
