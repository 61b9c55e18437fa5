/*
 * Flattens the optional club and shoe rental sections of a GcRentalResponse into non-null
 * properties. Missing flags and fees become -1, and missing club descriptions become empty
 * strings.
 */
package jp.co.fennevo.reserve.yoyaku.feature.entity

import jp.co.fennevo.reserve.yoyaku.core.swagger.models.GcRentalResponse

class GCRental (gcRentalResponse: GcRentalResponse) {
    /**
     * The direct read after the null check relies on smart casts, so each field on the path must
     * stay a stable val.
     */
    val clubFlag = if (gcRentalResponse.rental?.club?.flag == null) -1 else gcRentalResponse.rental.club.flag.toInt()
    val clubFee = if (gcRentalResponse.rental?.club?.fee == null) -1 else gcRentalResponse.rental.club.fee.toInt()
    val clubDriver = if (gcRentalResponse.rental?.club?.driver == null) "" else gcRentalResponse.rental.club.driver
    val clubIron = if (gcRentalResponse.rental?.club?.iron == null) "" else gcRentalResponse.rental.club.iron
    val clubPutter = if (gcRentalResponse.rental?.club?.putter == null) "" else gcRentalResponse.rental.club.putter
    val shoeFlag = if (gcRentalResponse.rental?.shoe?.flag == null) -1 else gcRentalResponse.rental.shoe.flag.toInt()
    val shoeFee = if (gcRentalResponse.rental?.shoe?.fee == null) -1 else gcRentalResponse.rental.shoe.fee.toInt()
}
