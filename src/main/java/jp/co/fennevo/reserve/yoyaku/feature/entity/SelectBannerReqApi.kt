/*
 * Plain holder of four strings for a banner selection request.
 */
package jp.co.fennevo.reserve.yoyaku.feature.entity

class SelectBannerReqApi(val visit: String, val req: String, val item: String, val areaName: String)
