/*
 * Holds mutable exclusion flags for a search and answers two questions for a given Target: whether
 * any exclusion that matters to it is on, and whether the flags still match their defaults. Only
 * COURCE and ONEP get their own branches. halfPlay has no constructor default, so callers must
 * always pass it in.
 */
package jp.co.fennevo.reserve.yoyaku.feature.entity

import jp.co.fennevo.reserve.yoyaku.common.Target

data class Exclusion(
    var compePlan: Boolean = COMPE_PLAN,
    var openCompe: Boolean = OPEN_COMPE,
    var throughPlay: Boolean = THROUGH_PLAY,
    var nightGame: Boolean = NIGHT_GAME,
    var fourSomeOnly: Boolean = FOUR_SOME_ONLY,
    var halfPlay: Boolean,
    var onepReservation: Boolean = ONEP_RESERVATION,
    var juniorPlan: Boolean = JUNIOR_PLAN,
    var fullReservationsPlan: Boolean = FULL_RESERVATIONS_PLAN
) {
    /**
     * For COURCE, every flag except fullReservationsPlan counts, and for ONEP only halfPlay and
     * fullReservationsPlan count. With default flags, COURCE returns true because onepReservation
     * and juniorPlan default to true.
     */
    fun hasExclusions(target: Target): Boolean {
        return if (target == Target.COURCE) {
            compePlan
                    || openCompe
                    || throughPlay
                    || nightGame
                    || fourSomeOnly
                    || halfPlay
                    || onepReservation
                    || juniorPlan
        } else {
            // Any Target other than COURCE or ONEP reports no exclusions.
            if (target == Target.ONEP) {
                halfPlay
                        || fullReservationsPlan
            } else false
        }
    }

    /**
     * The expected halfPlay default depends on the target: false for ONEP and true for every other
     * target. The remaining flags are compared with the companion constants.
     */
    fun isDefaultValues(target: Target): Boolean {
        return compePlan == COMPE_PLAN
                && openCompe == OPEN_COMPE
                && throughPlay == THROUGH_PLAY
                && nightGame == NIGHT_GAME
                && fourSomeOnly == FOUR_SOME_ONLY
                && halfPlay == (target != Target.ONEP)
                && onepReservation == ONEP_RESERVATION
                && juniorPlan == JUNIOR_PLAN
                && fullReservationsPlan == FULL_RESERVATIONS_PLAN
    }

    /**
     * Unlike isDefaultValues, the COURCE branch requires halfPlay, onepReservation and juniorPlan
     * to be false and ignores fullReservationsPlan, so freshly defaulted flags fail this check.
     */
    fun isDefaultValuesFromHome(target: Target): Boolean {
        return if (target == Target.COURCE) {
            compePlan == COMPE_PLAN
                    && openCompe == OPEN_COMPE
                    && throughPlay == THROUGH_PLAY
                    && nightGame == NIGHT_GAME
                    && fourSomeOnly == FOUR_SOME_ONLY
                    && !halfPlay
                    && !onepReservation
                    && !juniorPlan
        } else {
            // Every non-COURCE target checks only halfPlay and fullReservationsPlan, and both must
            // be false.
            !halfPlay
                    && !fullReservationsPlan
        }
    }

    companion object {
        private val COMPE_PLAN: Boolean = false
        private val OPEN_COMPE: Boolean = false
        private val THROUGH_PLAY: Boolean = false
        private val NIGHT_GAME: Boolean = false
        private val FOUR_SOME_ONLY: Boolean = false
        private val HALF_PLAY: Boolean = true
        private val ONEP_RESERVATION: Boolean = true
        private val JUNIOR_PLAN: Boolean = true
        private val FULL_RESERVATIONS_PLAN: Boolean = true
    }
}
