/*
 * Computes message digests and symmetric cipher results over byte arrays, strings and files,
 * returning raw bytes or text produced through HexCodec and TextCodec. Every hash helper ends in
 * the private digest function, which turns an unavailable algorithm into an empty array. Every
 * encrypt and decrypt extension ends in cipher, which turns any failure into null. The hex-input
 * and Base64-input decrypt variants decode their input first and then hand the bytes to the
 * byte-array decrypt for the same algorithm. The three transformation fields are shared mutable
 * state, read on every cipher call.
 */
package app.util2

import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.nio.channels.FileChannel
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.security.SecureRandom
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec

object CryptoUtils {
    const val DES_ALGORITHM = "DES"
    const val TRIPLE_DES_ALGORITHM = "DESede"
    const val AES_ALGORITHM = "AES"
    /**
     * These are vars, so assigning one changes the mode and padding for every later call of the
     * matching helpers. With NoPadding, the input length must be a whole number of cipher blocks
     * (8 bytes for DES and DESede, 16 for AES); otherwise doFinal throws and cipher returns null.
     * For example, 20 bytes fail under AES and 32 bytes pass.
     */
    var DES_TRANSFORMATION = "DES/ECB/NoPadding"
    var TRIPLE_DES_TRANSFORMATION = "DESede/ECB/NoPadding"
    var AES_TRANSFORMATION = "AES/ECB/NoPadding"
    @JvmStatic fun md2Hex(str: ByteArray?): String = md2Bytes(str).let(HexCodec::encode)
    /**
     * Kotlin's toByteArray defaults to UTF-8, so every String overload here hashes the UTF-8 bytes
     * of its input.
     */
    @JvmStatic fun md5Bytes(str: String): ByteArray = str.toByteArray().let(::md5Bytes)
    @JvmStatic fun md5Bytes(str: ByteArray?): ByteArray = digest(str, "MD5")

    /**
     * @param file String[path]
     * */
    @JvmStatic fun md5FileBytes(file: String?): ByteArray? =
        File(file).let(CryptoUtils::md5FileBytes)

    /**
     * Maps the whole file read-only and feeds the mapped buffer to MD5 in one update. It returns
     * null when the file cannot be opened or read, or when MD5 is unavailable.
     */
    @JvmStatic fun md5FileBytes(file: File): ByteArray? {
        var fis: FileInputStream? = null
        try {
            fis = FileInputStream(file)
            val buf =
                fis.channel.map(FileChannel.MapMode.READ_ONLY, 0L, file.length())
            val digest = MessageDigest.getInstance("MD5")
            digest.update(buf)
            return digest.digest()
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        } finally {
            // Runs on success and on each caught failure, so the stream is handed to
            // FileUtils.closeIO on every path.
            FileUtils.closeIO(fis)
        }
        return null
    }

    /**
     * A null digest becomes the empty string, so callers cannot tell a failed read from a hash by
     * type alone.
     */
    @JvmStatic fun md5FileHex(file: File): String =
        if (md5FileBytes(file) != null) md5FileBytes(file)!!.let(HexCodec::encode) else ""

    @JvmStatic fun md5FileHex(file: String?): String = File(file).let(::md5FileHex)

    @JvmStatic fun md5Hex(str: String): String = str.toByteArray().let(::md5Hex)
    /**
     * Joins the text before encoding, so the salt bytes follow the input bytes.
     */
    @JvmStatic fun md5SaltedHex(str: String, salt: String): String = (str + salt).toByteArray().let(::md5Hex)
    @JvmStatic fun md5Hex(str: ByteArray?): String = str.let(CryptoUtils::md5Bytes).let(HexCodec::encode)

    /**
     * Builds one array with str first and salt right after it. For example, str [1,2] and salt [3]
     * give [1,2,3] before hashing.
     */
    @JvmStatic fun md5SaltedHex(str: ByteArray, salt: ByteArray): String {
        val stk = ByteArray(str.size + salt.size).apply {
            System.arraycopy(str, 0, this, 0, str.size)
            System.arraycopy(salt, 0, this, str.size, salt.size)
        }
        return md5Hex(stk)
    }

    /**
     * Each family below follows the same pattern: the Bytes form calls digest with the algorithm
     * name, and the Hex forms encode that result.
     */
    @JvmStatic fun sha1Bytes(str: ByteArray?): ByteArray = digest(str, "SHA-1")
    @JvmStatic fun sha1Hex(str: String): String = str.toByteArray().let(CryptoUtils::sha1Hex)
    @JvmStatic fun sha1Hex(str: ByteArray?): String = str.let(CryptoUtils::sha1Bytes).let(HexCodec::encode)

    @JvmStatic fun sha224Bytes(str: ByteArray?): ByteArray = digest(str, "SHA-224")
    @JvmStatic fun sha224Hex(str: String): String = str.toByteArray().let(CryptoUtils::sha224Hex)
    @JvmStatic fun sha224Hex(str: ByteArray?): String =
        str.let(CryptoUtils::sha224Bytes).let(HexCodec::encode)

    @JvmStatic fun sha256Bytes(str: ByteArray?): ByteArray = digest(str, "SHA-256")
    @JvmStatic fun sha256Hex(str: String): String = str.toByteArray().let(CryptoUtils::sha256Hex)
    @JvmStatic fun sha256Hex(str: ByteArray?): String =
        str.let(CryptoUtils::sha256Bytes).let(HexCodec::encode)

    @JvmStatic fun sha384Bytes(str: ByteArray?): ByteArray = digest(str, "SHA-384")
    @JvmStatic fun sha384Hex(str: String): String = str.toByteArray().let(CryptoUtils::sha384Hex)
    @JvmStatic fun sha384Hex(str: ByteArray?): String =
        str.let(CryptoUtils::sha384Bytes).let(HexCodec::encode)

    @JvmStatic fun sha512Bytes(str: ByteArray?): ByteArray = digest(str, "SHA-512")
    @JvmStatic fun sha512Hex(str: String): String = str.toByteArray().let(CryptoUtils::sha512Hex)
    @JvmStatic fun sha512Hex(str: ByteArray?): String =
        str.let(CryptoUtils::sha512Bytes).let(HexCodec::encode)


    /**
     * Runs the data through the given cipher with the supplied key: encrypts when [isEncrypt]
     * is true, otherwise decrypts. Returns null on failure.
     */
    @JvmStatic fun ByteArray?.cipher(
        key: ByteArray?,
        algorithm: String?, transformation: String?,
        isEncrypt: Boolean
    ): ByteArray? {
        // runCatching catches everything thrown while building the key, cipher or mode, including
        // a key that SecretKeySpec or init rejects for its length, as well as doFinal errors.
        kotlin.runCatching {
            val sd = SecretKeySpec(key, algorithm)
            val cipher = Cipher.getInstance(transformation)
            // The one boolean picks between encrypting and decrypting, so the same key and
            // transformation serve both directions.
            val mode = if (isEncrypt) Cipher.ENCRYPT_MODE else Cipher.DECRYPT_MODE
            cipher.init(mode, sd, SecureRandom())
            // Because runCatching is inline, this return exits cipher itself with the result
            // rather than only leaving the lambda.
            return cipher.doFinal(this)
        }.onFailure {
            it.printStackTrace()
        }
        // Reached only after a failure has been printed.
        return null
    }

    /**
     * Decrypts the given data, using the supplied key.
     */
    @JvmStatic fun ByteArray?.tripleDesDecrypt(key: ByteArray?): ByteArray? =
        cipher(key, TRIPLE_DES_ALGORITHM, TRIPLE_DES_TRANSFORMATION, false)

    /**
     * Decrypts the given data, using the supplied key.
     */
    @JvmStatic fun ByteArray?.aesDecrypt(key: ByteArray?): ByteArray? =
        cipher(key, AES_ALGORITHM, AES_TRANSFORMATION, false)


    /**
     * Decrypts Base64-encoded data, using the supplied key.
     */
    @JvmStatic fun ByteArray?.aesDecryptBase64Input(key: ByteArray?): ByteArray? =
        TextCodec.decodeBase64(this).aesDecrypt(key)

    /**
     * Decrypts Base64-encoded data, using the supplied key.
     */
    @JvmStatic fun ByteArray?.desDecryptBase64Input(key: ByteArray?): ByteArray? =
        TextCodec.decodeBase64(this).desDecrypt(key)

    /**
     * Decrypts Base64-encoded data, using the supplied key.
     */
    @JvmStatic fun ByteArray?.tripleDesDecryptBase64Input(key: ByteArray?): ByteArray? =
        TextCodec.decodeBase64(this).tripleDesDecrypt(key)

    /**
     * Decrypts the given data, using the supplied key.
     */
    @JvmStatic fun ByteArray?.desDecrypt(key: ByteArray?): ByteArray? =
        cipher(key, DES_ALGORITHM, DES_TRANSFORMATION, false)

    /**
     * @receiver data - format(HEX)
     */
    @JvmStatic fun String?.tripleDesDecrypt(key: ByteArray?): ByteArray? =
        this!!.let(HexCodec::decode).tripleDesDecrypt(key)

    /**
     * @receiver data - format(HEX)
     */
    @JvmStatic fun String?.aesDecrypt(key: ByteArray?): ByteArray? =
        this!!.let(HexCodec::decode).aesDecrypt(key)

    /**
     * @receiver data - format(HEX)
     */
    @JvmStatic fun String?.desDecrypt(key: ByteArray?): ByteArray? =
        this!!.let(HexCodec::decode).desDecrypt(key)

    /**
     * This and the other Encrypt helpers pass true to cipher. The ToString variants apply !! to
     * the result, so a failed encryption throws NullPointerException instead of returning null.
     */
    @JvmStatic fun ByteArray?.tripleDesEncrypt(key: ByteArray?): ByteArray? =
        cipher(key, TRIPLE_DES_ALGORITHM, TRIPLE_DES_TRANSFORMATION, true)

    /**
     * Unlike the ToString form, this passes the possibly null result straight to
     * TextCodec.encodeBase64.
     */
    @JvmStatic fun ByteArray?.tripleDesEncryptBase64(key: ByteArray?): ByteArray =
        tripleDesEncrypt(key).let(TextCodec::encodeBase64)


    @JvmStatic fun ByteArray?.tripleDesEncryptToString(key: ByteArray?): String =
        tripleDesEncrypt(key)!!.let(HexCodec::encode)


    /**
     * Generates an encrypted value from the given data, using the supplied key.
     */
    @JvmStatic fun ByteArray?.aesEncrypt(key: ByteArray?): ByteArray? =
        cipher(key, AES_ALGORITHM, AES_TRANSFORMATION, true)

    /**
     * Same shape as the triple-DES Base64 helper, using the AES transformation.
     */
    @JvmStatic fun ByteArray?.aesEncryptBase64(key: ByteArray?): ByteArray =
        aesEncrypt(key).let(TextCodec::encodeBase64)

    /**
     * Hex form of aesEncrypt, so a failed encryption throws at the !!.
     */
    @JvmStatic fun ByteArray?.aesEncryptToString(key: ByteArray?): String =
        aesEncrypt(key)!!.let(HexCodec::encode)


    /**
     * Gets a fresh MessageDigest for each call, so no digest state is shared between calls or
     * threads.
     */
    private fun digest(str: ByteArray?, algorithm: String): ByteArray =
        kotlin.runCatching {
            val md = MessageDigest.getInstance(algorithm)
            md.update(str)
            md.digest()
        }.onFailure {
            // Only a missing algorithm is swallowed, and getOrDefault then yields an empty array.
            // Any other exception is rethrown to the caller.
            when (it) {
                is NoSuchAlgorithmException -> it.printStackTrace()
                else -> throw it
            }
        }.getOrDefault(ByteArray(0))


    /**
     * Generates an encrypted value from the given data, using the supplied key.
     */
    @JvmStatic fun ByteArray?.desEncrypt(key: ByteArray?): ByteArray? =
        cipher(key, DES_ALGORITHM, DES_TRANSFORMATION, true)

    /**
     * Hex form of desEncrypt, so a failed encryption throws at the !!.
     */
    @JvmStatic fun ByteArray?.desEncryptToString(key: ByteArray?): String =
        desEncrypt(key)!!.let(HexCodec::encode)

    /**
     * The Base64 form of desEncrypt passes a null result on without the !! check.
     */
    @JvmStatic fun ByteArray?.desEncryptBase64(key: ByteArray?): ByteArray =
        desEncrypt(key).let(TextCodec::encodeBase64)


    @JvmStatic fun md2Hex(str: String): String = str.toByteArray().let(CryptoUtils::md2Hex)
    /**
     * If the provider offers no MD2, digest returns an empty array and md2Hex hex-encodes that
     * empty array.
     */
    @JvmStatic fun md2Bytes(str: ByteArray?): ByteArray = digest(str, "MD2")

}
