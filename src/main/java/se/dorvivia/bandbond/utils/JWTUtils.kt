/*
 * Reads a JWT's expiry claim by URL-safe Base64-decoding the middle (payload) segment into a UTF-8
 * JSON string and returning its "exp" field as a Long.
 */
package se.dorvivia.bandbond.utils

import java.io.UnsupportedEncodingException
import java.nio.charset.Charset
import org.json.JSONObject

object JWTUtils {

    @Throws(Exception::class)
    fun getExpireTime(JWTEncoded: String): Long {
        return try {
            val exp = "exp"
            val split = JWTEncoded.split(Regex("\\."))
            // Index 1 is the payload; a token without a dot throws IndexOutOfBoundsException,
            // which the catch does not turn into -1.
            val json = getJson(split[1])
            return JSONObject(json).getLong(exp)
        } catch (e: UnsupportedEncodingException) {
            -1
        }
    }

    @Throws(UnsupportedEncodingException::class)
    private fun getJson(strEncoded: String): String {
        val decodedBytes: ByteArray
        decodedBytes = android.util.Base64.decode(strEncoded, android.util.Base64.URL_SAFE)
        return String(decodedBytes, Charset.forName("UTF-8"))
    }
}
