/*
 * Adapts ThreadLocalRandom to Kotlin's Random by extending the internal AbstractPlatformRandom,
 * which the file-level suppression makes reachable. Every call fetches
 * ThreadLocalRandom.current(), so each calling thread draws from its own generator.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.random

import java.util.Random
import kotlin.random.AbstractPlatformRandom

class ThreadLocalRandomSource : AbstractPlatformRandom() {
    /**
     * Read again on each access and never cached, so the generator always belongs to the thread
     * that is calling.
     */
    override val impl: Random
        get() = java.util.concurrent.ThreadLocalRandom.current()

    /**
     * until is exclusive, and ThreadLocalRandom throws IllegalArgumentException when from is not
     * below until.
     */
    override fun nextInt(from: Int, until: Int): Int {
        return java.util.concurrent.ThreadLocalRandom.current().nextInt(from, until)
    }

    override fun nextDouble(until: Double): Double {
        return java.util.concurrent.ThreadLocalRandom.current().nextDouble(until)
    }

    override fun nextLong(until: Long): Long {
        return java.util.concurrent.ThreadLocalRandom.current().nextLong(until)
    }

    override fun nextLong(from: Long, until: Long): Long {
        return java.util.concurrent.ThreadLocalRandom.current().nextLong(from, until)
    }
}
