package jp.co.fennevo.reserve.yoyaku.presentation.selectplace

import c.h.a.d.b_2

/**
 * selected only sets the parent checkbox when bound. name and areaChildren also go to the
 * superclass.
 */
class AreaParent(val name: String, val selected: Boolean, val areaChildren: List<AreaChild>) :
    b_2(name, areaChildren)
