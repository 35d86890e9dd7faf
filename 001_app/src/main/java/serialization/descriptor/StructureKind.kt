/*
 * Sealed structure kinds under SerialKind, with two singleton markers: Empty and ListKind.
 */
package serialization.descriptor

import serialization.ExperimentalSerialization

@ExperimentalSerialization
public sealed class StructureKind : SerialKind() {

    public object Empty : StructureKind()

    public object ListKind : StructureKind()

}
