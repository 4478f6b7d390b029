/*
 * Stand-in for net.gotev:uploadservice 4.x (not served here): the server's answer to an upload.
 */
package net.gotev.uploadservice.network

data class ServerResponse(
    val code: Int,
    val body: ByteArray,
    val headers: Map<String, String>
) {
    val bodyString: String
        get() = String(body)
}
