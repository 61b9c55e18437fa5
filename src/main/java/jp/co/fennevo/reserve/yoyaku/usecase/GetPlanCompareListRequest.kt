package jp.co.fennevo.reserve.yoyaku.usecase

/**
 * All fields are optional and default to null.
 */
class GetPlanCompareListRequest(
    val area: k.a.a.f_2? = null,
    val names: MutableList<String>? = null,
    val onlyAvailable: Boolean? = null
)
