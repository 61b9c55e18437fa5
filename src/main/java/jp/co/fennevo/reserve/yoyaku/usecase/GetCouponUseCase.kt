/*
 * Fetches the usable coupons for the given sort order from the repository, wrapping the list as a
 * success result and any thrown exception as a failure built by the inherited handleError.
 */
package jp.co.fennevo.reserve.yoyaku.usecase

import java.io.IOException
import jp.co.fennevo.reserve.yoyaku.api.ApiCall
import jp.co.fennevo.reserve.yoyaku.error.AppException
import jp.co.fennevo.reserve.yoyaku.result.Either
import jp.co.fennevo.reserve.yoyaku.common.CouponSort
import jp.co.fennevo.reserve.yoyaku.repository.CouponListFetcher
import jp.co.fennevo.reserve.yoyaku.feature.entity.GetListCouponByUserIdForAppResApi
import org.json.JSONException

class GetCouponUseCase(
    private val couponRepository: CouponListFetcher
) : ApiCall<ArrayList<GetListCouponByUserIdForAppResApi.UsableCouponDetail>, CouponSort>() {

    @Throws(IOException::class, InterruptedException::class, JSONException::class)
    private fun fetchCoupons(sort: CouponSort): ArrayList<GetListCouponByUserIdForAppResApi.UsableCouponDetail> =
        couponRepository.fetchUsableCoupons(sort)

    override suspend fun execute(sort: CouponSort): Either<AppException, ArrayList<GetListCouponByUserIdForAppResApi.UsableCouponDetail>> {
        return try {
            Either.Right(fetchCoupons(sort))
        } catch (exp: Exception) {
            // Every Exception is caught here, including the IOException, InterruptedException and
            // JSONException that fetchCoupons declares, so none of them escape execute.
            handleError(exp)
        }
    }
}
