/*
 * Stand-in for net.gotev:uploadservice 4.x (not served here): the state of one upload, as its observers see it.
 */
package net.gotev.uploadservice.data

data class UploadInfo(
    val uploadId: String,
    val uploadedBytes: Long = 0,
    val totalBytes: Long = 0,
    val numberOfRetries: Int = 0
)
