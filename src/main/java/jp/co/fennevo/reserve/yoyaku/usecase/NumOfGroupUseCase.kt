/*
 * Reads and writes the group count kept per Target in a NumOfGroupStore. execute wraps the read in
 * Right for ApiCall callers. getNumOfGroup and setNumOfGroup call the store directly.
 */
package jp.co.fennevo.reserve.yoyaku.usecase

import jp.co.fennevo.reserve.yoyaku.common.Target
import jp.co.fennevo.reserve.yoyaku.error.AppException
import jp.co.fennevo.reserve.yoyaku.result.Either
import jp.co.fennevo.reserve.yoyaku.api.ApiCall
import jp.co.fennevo.reserve.yoyaku.repository.NumOfGroupStore
import jp.co.fennevo.reserve.yoyaku.feature.entity.NumOfGroup

class NumOfGroupUseCase(
    private val numOfGroupRepository: NumOfGroupStore
) : ApiCall<NumOfGroup, Target>() {

    override suspend fun execute(params: Target): Either<AppException, NumOfGroup> {
        return Either.Right(getNumOfGroup(params))
    }

    fun getNumOfGroup(target: Target): NumOfGroup {
        return numOfGroupRepository.getNumOfGroup(target)
    }

    fun setNumOfGroup(target: Target, numOfGroup: NumOfGroup) {
        numOfGroupRepository.setNumOfGroup(target, numOfGroup)
    }


}
