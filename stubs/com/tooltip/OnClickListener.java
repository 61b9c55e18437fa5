/*
 * Stand-in for the tooltip library's com.tooltip.OnClickListener (ViHtarb Tooltip, not served
 * here): called when the shown tooltip is tapped.
 */
package com.tooltip;

public interface OnClickListener {

    void onClick(Tooltip tooltip);
}
