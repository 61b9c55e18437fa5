/*
 * Reads values from the Repro SDK's remote configuration, looking each one up by a key constant in
 * AppConst. The getters return the home and OC image and link URLs and one A/B flag, fetching
 * afresh on every call and returning the value's string form.
 */
package jp.co.fennevo.reserve.yoyaku.api.manager

import io.repro.android.Repro

import jp.co.fennevo.reserve.yoyaku.common.AppConst

class RemoteConfigUrls {

    companion object {
        fun getHomeImageUrl2(): String =
                Repro.getRemoteConfig().get(AppConst.KEY_HOMEIMAGE_URL2).toString()

        fun getHomeImageUrl(): String =
                Repro.getRemoteConfig().get(AppConst.KEY_HOMEIMAGE_URL).toString()

        fun getOcImageUrl(): String =
                Repro.getRemoteConfig().get(AppConst.KEY_OCIMAGE_URL).toString()


        fun getHomeLinkUrl2(): String =
                Repro.getRemoteConfig().get(AppConst.KEY_HOMELINK_URL2).toString()

        fun getHomeLinkUrl(): String =
                Repro.getRemoteConfig().get(AppConst.KEY_HOMELINK_URL).toString()

        fun getOcLinkUrl(): String =
                Repro.getRemoteConfig().get(AppConst.KEY_OCLINK_URL).toString()

        /**
         * The flag is true only when the value's string form is exactly "1"; any other value gives
         * false.
         */
        fun getHomeSearchAreaAb(): Boolean =
                Repro.getRemoteConfig().get(AppConst.KEY_HOME_SEARCH_AREA_AB).toString() == "1"

    }
}
