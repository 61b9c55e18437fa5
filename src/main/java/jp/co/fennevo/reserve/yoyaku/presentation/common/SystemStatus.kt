package jp.co.fennevo.reserve.yoyaku.presentation.common

/**
 * メンテナンスなどのシステムステータス
 *
 */
enum class SystemStatus {
    /**
     * システムメンテナンス中
     *
     */
    SYSTEM_UNDER_MAINTENANCE
}
