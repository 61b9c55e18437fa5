package jp.co.fennevo.reserve.yoyaku.core.swagger.models

/**
 * レンタル
**/
data class GcRentalResponse_rental (
    val club: GcRentalResponse_rental_club? = null,
    val shoe: GcRentalResponse_rental_shoe? = null
)
