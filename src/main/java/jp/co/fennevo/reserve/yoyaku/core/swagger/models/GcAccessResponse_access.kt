/*
 * Carries postal, coordinate, phone and transport details, with every field nullable and
 * defaulting to null so any subset may be set.
 */
package jp.co.fennevo.reserve.yoyaku.core.swagger.models

/**
 * Generated equals and hashCode compare the Array fields by reference, not by their contents.
 */
data class GcAccessResponse_access(
      val zip: String? = null,
      val stateName: String? = null,
      val address: String? = null,
      val latitude: String? = null,
      val longitude: String? = null,
      val tel: String? = null,
      val fax: String? = null,
      val road: Array<String>? = null,
      val roadDetail: String? = null,
      val train: Array<String>? = null,
      val taxi: Array<String>? = null,
      val clubBus: String? = null,
      val airplane: Array<GcAccessResponse_access_airplane>? = null
)
