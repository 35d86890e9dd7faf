/*
 * Empty holder class that carries only Compose stability metadata: an inferred-stability
 * annotation and a zero $stable marker.
 */
package app.util;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 1)
public final class ComposeStabilityConfig {
    public static final int $stable = 0;

}
