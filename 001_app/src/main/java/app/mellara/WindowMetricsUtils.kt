/*
 * Picks a split rule from this set by passing the set and two values read from the window metrics
 * to RuleMatcher.match.
 */
package app.mellara

import androidx.window.layout.WindowMetrics
import windowrule.RuleMatcher
import windowrule.SplitRule

fun Set<SplitRule>.findMatchingRule(windowMetrics: WindowMetrics): SplitRule =
    RuleMatcher.match(
        this,
        windowMetrics.d(),
        windowMetrics.c()
    )
