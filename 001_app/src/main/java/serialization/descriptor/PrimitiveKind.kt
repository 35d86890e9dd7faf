/*
 * Sealed set of singleton kinds, one for each Kotlin primitive and one for String, so a `when`
 * over PrimitiveKind can be exhaustive.
 */
package serialization.descriptor

public sealed class PrimitiveKind : SerialKind() {

    public object Boolean : PrimitiveKind()

    public object Byte : PrimitiveKind()

    public object Char : PrimitiveKind()

    public object Short : PrimitiveKind()

    public object Int : PrimitiveKind()

    public object Long : PrimitiveKind()

    public object Float : PrimitiveKind()

    public object Double : PrimitiveKind()

    public object String : PrimitiveKind()

}
