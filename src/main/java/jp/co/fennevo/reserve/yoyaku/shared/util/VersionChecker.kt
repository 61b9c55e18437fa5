/*
 * Checks whether the installed version name is exactly the release that carries the one-time
 * notice.
 */
package jp.co.fennevo.reserve.yoyaku.shared.util

import jp.co.fennevo.reserve.yoyaku.util.ShareHelper

/**
 * Whether the running app version carries the one-time notice (whether it was already shown is
 * kept in AppPreferences).
 */
object VersionChecker {

    /** The release whose users see the notice. */
    private const val NOTICE_VERSION = "3.8.12"

    /**
     * The check is plain string equality, so "3.8.13" or "3.8.12-debug" does not match.
     */
    fun shouldShowNotice(): Boolean {
        return ShareHelper.getVersionName() == NOTICE_VERSION
    }
}
