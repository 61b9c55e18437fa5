/*
 * Builds RecommendItem objects for the recommend screen from either a RecommendBanner or a
 * RecommendationContentsItem. In both cases the caller supplies the isNew flag and the BannerType,
 * and these are passed through unchanged.
 */
package jp.co.fennevo.reserve.yoyaku.feature.entity.mappers

import jp.co.fennevo.reserve.yoyaku.feature.entity.RecommendBanner
import jp.co.fennevo.reserve.yoyaku.feature.entity.RecommendationContentsItem
import jp.co.fennevo.reserve.yoyaku.presentation.recommend.BannerType
import jp.co.fennevo.reserve.yoyaku.presentation.recommend.RecommendItem

class RecommendMappers {
    companion object {


        //Parse recommend banners
        fun parseRecommendBanner(
            data: RecommendBanner,
            isNew: Boolean,
            type: BannerType
        ): RecommendItem {
            // For the three listed banner types, every occurrence of the placeholder
            // "car=areatop_xxx" becomes a type-specific value. For example, "…?car=areatop_xxx"
            // with MAIN_BANNER becomes "…?car=areatop_main_app". Other types, or pages without the
            // placeholder, keep the page unchanged.
            val link = when (type) {
                BannerType.PUSH_BANNER -> data.page.replace("car=areatop_xxx", "car=areatop_push_app")
                BannerType.MAIN_BANNER -> data.page.replace("car=areatop_xxx","car=areatop_main_app")
                BannerType.SUB_BANNER -> data.page.replace("car=areatop_xxx","car=areatop_sub_app")
                else -> data.page
            }
            return RecommendItem(
                data.item,
                data.mainImage,
                data.spText, link, isNew, type,
                data.availableDate, data.icon
            )
        }

        // Parse recommendation contents to a recommend item
        fun parseRecommendationContents(
            contents: RecommendationContentsItem,
            isNew: Boolean,
            type: BannerType
        ): RecommendItem {
            // Null fields become "". The arguments are positional, so title takes the slot that
            // banners fill with spText, and iconUrl takes the link slot. The two trailing nulls
            // stand in for the banner's availableDate and icon.
            return RecommendItem(
                contents.objectId ?: "",
                contents.iconImageUrl ?: "",
                contents.title ?: "",
                contents.iconUrl ?: "", isNew, type, null, null
            )
        }
    }
}
