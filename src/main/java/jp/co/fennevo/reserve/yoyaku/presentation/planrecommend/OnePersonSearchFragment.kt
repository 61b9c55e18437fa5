/*
 * Fixes the home search panel to the one-person target.
 */
package jp.co.fennevo.reserve.yoyaku.presentation.planrecommend

import android.os.Bundle
import jp.co.fennevo.reserve.yoyaku.common.Target

/**
 * Home search panel for one-person reservations. Everything but the target and the injection
 * comes from [HomeSearchFragment].
 */
class OnePersonSearchFragment : HomeSearchFragment(Target.ONEP) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection runs after super.onCreate, so the base class's onCreate runs before these
        // fields are set.
        appComponent.inject(this)
    }
}
