/*
 * Lists named results, each paired with a distinct integer request code exposed as requestCode.
 */
package jp.co.fennevo.reserve.yoyaku.common

enum class ActivityResult(val requestCode: Int) {
    SuccessReserveFromGcDetail(1001),
    SuccessReserveFromSearchResult(1002),
    SuccessReserveFromVacancySearch(1003),
    SuccessReserveFromDeepLink(1004),
    SuccessInputSpeech(1005),
    Error(9999)
}
