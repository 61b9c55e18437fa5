/*
 * Keeps plan comparisons in Realm storage behind a domain-level interface. Writes convert a
 * PlanCompare to its Realm form with PlanCompareMapper and the injected Gson, reads convert back
 * the same way, and every operation delegates to RealmStore and returns its Boolean or list
 * unchanged. Each method logs its input before the call and its result after it.
 */
package jp.co.fennevo.reserve.yoyaku.repository

import com.google.gson.Gson
import jp.co.fennevo.reserve.yoyaku.api.manager.RealmStore
import jp.co.fennevo.reserve.yoyaku.feature.entity.PlanCompare
import jp.co.fennevo.reserve.yoyaku.feature.entity.mappers.PlanCompareMapper
import timber.log.Timber

interface PlanCompareRepository {
    /**
     * The whole id list goes to RealmStore in a single call, and its one Boolean is returned.
     */
    fun deleteByIds(ids: List<String>): Boolean
    fun existsById(id: String): Boolean
    /**
     * save2 and update2 map the entity identically and differ only in calling savePlanCompare
     * versus updatePlanCompare.
     */
    fun save2(planCompare: PlanCompare): Boolean
    fun update2(plan: PlanCompare): Boolean
    fun getAll(): List<PlanCompare>

    class PlanCompareRepositoryImpl(
        private val gson: Gson,
        private val realmManager: RealmStore
    ): PlanCompareRepository {
        override fun save2(planCompare: PlanCompare): Boolean {
            Timber.tag("PlanCompareRepository").d("save(planCompare: $planCompare)")
            val realmPlanCompare = PlanCompareMapper.parsePlanCompareToRealm(gson, planCompare)
            val result = realmManager.savePlanCompare(realmPlanCompare)
            Timber.tag("PlanCompareRepository").d("save completed. result: $result")
            return result
        }

        override fun update2(plan: PlanCompare): Boolean {
            Timber.tag("PlanCompareRepository").d("update(plan: $plan)")
            val realmPlanCompare = PlanCompareMapper.parsePlanCompareToRealm(gson, plan)
            val result = realmManager.updatePlanCompare(realmPlanCompare)
            Timber.tag("PlanCompareRepository").d("update completed. \nresult: $result")
            return result
        }

        override fun getAll(): List<PlanCompare> {
            Timber.tag("PlanCompareRepository").d("getAll()")
            // The Realm records are mapped back as one list, so the mapper must accept the list
            // type getPlanCompares returns.
            val realmPlanCompares = realmManager.getPlanCompares()
            val planCompares = PlanCompareMapper.parseRealmToPlanCompare(gson, realmPlanCompares)
            Timber.tag("PlanCompareRepository").d("getAll() completed. \nresult: $realmPlanCompares")
            return planCompares
        }

        override fun existsById(id: String): Boolean {
            Timber.tag("PlanCompareRepository").d("isExistId(plan: $id)")
            // Only the id string is checked; no mapping or Gson is involved.
            val result = realmManager.hasPlanCompare(id)
            Timber.tag("PlanCompareRepository").d("update completed. \nresult: $result")
            return result
        }

        override fun deleteByIds(ids: List<String>): Boolean {
            Timber.tag("PlanCompareRepository").d("delete(planCompare: $ids)")
            val result = realmManager.deletePlanCompares(ids)
            Timber.tag("PlanCompareRepository").d("delete completed. result: $result")
            return result
        }
    }
}
