/*
 * Expandable multi-check group named by name, with AreaChild items as children.
 */
package jp.co.fennevo.reserve.yoyaku.presentation.selectplace

import com.thoughtbot.expandablecheckrecyclerview.models.MultiCheckExpandableGroup

class AreaParent(val name: String, val isSelected: Boolean, val areaChildren: List<AreaChild>) :
    MultiCheckExpandableGroup(name, areaChildren)
