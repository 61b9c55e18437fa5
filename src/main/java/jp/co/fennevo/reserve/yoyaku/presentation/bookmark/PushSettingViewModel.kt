/*
 * Fetches and updates the user's push notification settings through two use cases and reports back
 * through caller-supplied callbacks. Each call gives the use case a result handler together with
 * preProcess. The handler folds the Either, so an AppException goes straight to failureProcess. A
 * response counts as success only when errorCode is "0" and the API status code equals
 * ApiStatusCode.SUCCESS. Any other response calls failureProcess with null, so callers must accept
 * a null exception.
 */
package jp.co.fennevo.reserve.yoyaku.presentation.bookmark

import jp.co.fennevo.reserve.yoyaku.common.ApiStatusCode
import jp.co.fennevo.reserve.yoyaku.common.Target
import jp.co.fennevo.reserve.yoyaku.core.swagger.models.PushNotificationSetting
import jp.co.fennevo.reserve.yoyaku.usecase.GetPushSettingServerUseCase
import jp.co.fennevo.reserve.yoyaku.usecase.UpdatePushSettingUseCase
import jp.co.fennevo.reserve.yoyaku.feature.entity.CommonRes
import jp.co.fennevo.reserve.yoyaku.feature.entity.CommonResApi
import jp.co.fennevo.reserve.yoyaku.feature.entity.PushSelectResApi
import jp.co.fennevo.reserve.yoyaku.ui.base.BaseViewModel
import jp.co.fennevo.reserve.yoyaku.error.AppException
import jp.co.fennevo.reserve.yoyaku.result.Either

class PushSettingViewModel(
    private val updatePushSettingServerUseCase: UpdatePushSettingUseCase,
    private val getPushSettingServerUseCase: GetPushSettingServerUseCase,
) : BaseViewModel() {

    var onCompleted: (() -> Unit)? = null

    var lastResult: Boolean? = null

    enum class PushSettingStep {
        INIT_LOAD,
        CHECK_TOKEN,
        UPDATE_PUSH_SETTING
    }

    /**
     * サーバーからプッシュ設定を取得する
     * エラーコード "0" かつステータス成功で結果がある場合のみ postProcess、それ以外は failureProcess(null)
     */
    fun loadPushSettings(
        preProcess: () -> Unit,
        postProcess: (PushSelectResApi.PushSettingInfo) -> Unit,
        failureProcess: (AppException?) -> Unit,
    ) {
        // Target.NONE and preProcess are forwarded as is; the use case decides when preProcess
        // runs.
        getPushSettingServerUseCase.execute(
            { result: Either<AppException, CommonRes<PushSelectResApi>> ->
                result.fold(failureProcess) { res ->
                    val api = res.api
                    // Both checks must pass. For example, errorCode "0" with a non-success status
                    // leaves info null, and so does a success status with any other errorCode.
                    val info = if (res.errorCode == "0" && api?.statusCode == ApiStatusCode.SUCCESS.value) {
                        api?.result
                    } else {
                        null
                    }
                    // A successful response whose result is null is still reported as failure with
                    // null, so postProcess never receives null.
                    if (info != null) {
                        postProcess(info)
                    } else {
                        failureProcess(null)
                    }
                }
            },
            Target.NONE,
            preProcess,
        )
    }

    /**
     * サーバーのプッシュ設定を更新する
     * エラーコード "0" かつステータス成功の場合のみ postProcess、それ以外は failureProcess(null)
     */
    fun updatePushSettings(
        preProcess: () -> Unit = {},
        postProcess: () -> Unit = {},
        failureProcess: (AppException?) -> Unit = {},
        params: PushNotificationSetting,
    ) {
        // params is forwarded unchanged. Because every callback has an empty default, a caller
        // that omits failureProcess gets no signal on failure.
        updatePushSettingServerUseCase.execute(
            { result: Either<AppException, CommonRes<CommonResApi>> ->
                result.fold(failureProcess) { res ->
                    if (res.errorCode == "0" && res.api?.statusCode == ApiStatusCode.SUCCESS.value) {
                        postProcess()
                    } else {
                        failureProcess(null)
                    }
                }
            },
            params,
            preProcess
        )
    }
}
