/*
 * Kotlin-style extensions over java.util.Optional. A present value becomes a one-element sequence,
 * list or set, or is added to a collection, and an absent one gives an empty result. The others
 * fall back to a default value, a lazily computed default, or null. Every function that calls get
 * checks isPresent first, so get is never reached on an empty Optional.
 */
package app.optional

import java.util.Optional

@WasExperimental(ExperimentalStdlibApi::class)
@SinceKotlin("1.8")
public fun <T : Any> Optional<out T>.toSequence(): Sequence<T> {
    return if (isPresent) {
        sequenceOf(get())
    } else {
        emptySequence()
    }
}

@WasExperimental(ExperimentalStdlibApi::class)
@SinceKotlin("1.8")
public inline fun <T> Optional<out T>.orDefault(defaultValue: T): T {
    return if (isPresent) this.get() else defaultValue
}

@WasExperimental(ExperimentalStdlibApi::class)
@SinceKotlin("1.8")
public inline fun <T : Any, C : MutableCollection<in T>> Optional<T>.toCollection(
    destination: C
): C {
    // Nothing is added when the Optional is empty, and the same destination is returned either way
    // so calls can be chained.
    if (isPresent) {
        destination.add(get())
    }
    return destination
}

@WasExperimental(ExperimentalStdlibApi::class)
@SinceKotlin("1.8")
public fun <T: Any> Optional<out T>.toList(): List<T> {
    return if (this.isPresent) {
        listOf(this.get())
    } else emptyList()
}

@WasExperimental(ExperimentalStdlibApi::class)
@SinceKotlin("1.8")
public fun <T: Any> Optional<out T>.toSet(): Set<T> {
    return if (this.isPresent) {
        setOf(this.get())
    } else emptySet<T>()
}

@WasExperimental(ExperimentalStdlibApi::class)
@SinceKotlin("1.8")
public inline fun <T> Optional<out T>.orElseGet(defaultValue: () -> T): T {
    // The lambda runs only when the Optional is empty, so the default is computed only when
    // needed.
    return if (isPresent) get() else defaultValue.invoke()
}

@WasExperimental(ExperimentalStdlibApi::class)
@SinceKotlin("1.8")
public inline fun <T: Any> Optional<T>.orNull(): T? {
    // Passing null to orElse makes an empty Optional yield null instead of throwing.
    return orElse(null)
}
