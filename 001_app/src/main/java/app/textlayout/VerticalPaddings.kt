package app.textlayout

// Top padding is stored in the high 32 bits, bottom padding in the low 32 bits.
@JvmInline
value class VerticalPaddings(val packedValue: Long) {
    /**
     * shr is arithmetic, so a negative top keeps its sign.
     */
    val topPadding: Int
        get() = (packedValue shr 32).toInt()

    val bottomPadding: Int
        get() = (packedValue and 0xffff_ffff).toInt()
}
