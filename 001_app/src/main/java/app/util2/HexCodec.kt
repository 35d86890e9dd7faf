package app.util2

object HexCodec {
    private val DIGITS = "0123456789abcdef".toCharArray()

    // Two lower-case hex digits per byte, high nibble first: {0x0f, 0xa0} gives "0fa0".
    @JvmStatic
    fun encode(bytes: ByteArray): String {
        val out = CharArray(bytes.size * 2)
        for (i in bytes.indices) {
            val v = bytes[i].toInt() and 0xff
            out[i * 2] = DIGITS[v ushr 4]
            out[i * 2 + 1] = DIGITS[v and 0x0f]
        }
        return String(out)
    }

    // The reverse of encode; either case is accepted. An odd length or a non-hex digit throws.
    @JvmStatic
    fun decode(hex: String): ByteArray {
        require(hex.length % 2 == 0) { "odd hex length" }
        return ByteArray(hex.length / 2) { i ->
            val hi = Character.digit(hex[i * 2], 16)
            val lo = Character.digit(hex[i * 2 + 1], 16)
            require(hi >= 0 && lo >= 0) { "not a hex digit" }
            ((hi shl 4) or lo).toByte()
        }
    }
}
