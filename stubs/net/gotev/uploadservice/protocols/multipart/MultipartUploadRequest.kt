/*
 * Stand-in for net.gotev:uploadservice 4.x (not served here): a multipart/form-data upload with headers,
 * parameters, files and retries; the files are read and sent with OkHttp on a background thread. Progress, success (2xx) and error
 * (any other answer, or no answer after the retries) go to the RequestObservers that accept its id.
 */
package net.gotev.uploadservice.protocols.multipart

import android.content.Context
import android.net.Uri
import net.gotev.uploadservice.data.UploadInfo
import net.gotev.uploadservice.network.ServerResponse
import net.gotev.uploadservice.observer.request.RequestObserver
import okhttp3.Headers
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.File
import java.io.IOException
import java.util.UUID

/**
 * Builds the whole multipart body before the first attempt, reading each file fully into memory.
 * Progress is posted only once before each attempt, always with zero uploaded bytes. The net.gotev
 * library, by contrast, streams files and reports progress as bytes are sent.
 */
class MultipartUploadRequest(context: Context, private val serverUrl: String) {
    private val context = context.applicationContext ?: context
    private var method = "POST"
    private var maxRetries = 3
    private val headers = Headers.Builder()
    private val parts = mutableListOf<(MultipartBody.Builder) -> Unit>()
    private var totalBytes = 0L

    fun setMethod(method: String) = apply { this.method = method.uppercase() }

    fun setMaxRetries(maxRetries: Int) = apply { this.maxRetries = maxRetries }

    fun addHeader(headerName: String, headerValue: String) = apply { headers.add(headerName, headerValue) }

    fun addParameter(name: String, value: String) = apply { parts.add { it.addFormDataPart(name, value) } }

    fun addFileToUpload(
        filePath: String,
        parameterName: String,
        fileName: String = File(filePath).name,
        contentType: String = "application/octet-stream"
    ) = apply {
        parts.add {
            val bytes = read(filePath)
            totalBytes += bytes.size
            it.addFormDataPart(parameterName, fileName, bytes.toRequestBody(contentType.toMediaTypeOrNull()))
        }
    }

    private fun read(filePath: String): ByteArray {
        val uri = Uri.parse(filePath)
        return if (uri.scheme == "content" || uri.scheme == "file") {
            context.contentResolver.openInputStream(uri)?.use { it.readBytes() }
                ?: throw IOException("Can't read $filePath")
        } else {
            File(filePath).readBytes()
        }
    }

    /** Starts the upload in the background and returns its id. */
    fun startUpload(): String {
        val uploadId = UUID.randomUUID().toString()
        Thread {
            val request = try {
                val multipart = MultipartBody.Builder().setType(MultipartBody.FORM)
                parts.forEach { it(multipart) }
                Request.Builder().url(serverUrl).headers(headers.build()).method(method, multipart.build()).build()
            } catch (e: IOException) {
                RequestObserver.error(UploadInfo(uploadId), e)
                return@Thread
            }
            var attempt = 0
            while (true) {
                RequestObserver.progress(UploadInfo(uploadId, 0, totalBytes, attempt))
                try {
                    client.newCall(request).execute().use { response ->
                        val answer = ServerResponse(
                            response.code,
                            response.body?.bytes() ?: ByteArray(0),
                            response.headers.toMap()
                        )
                        val info = UploadInfo(uploadId, totalBytes, totalBytes, attempt)
                        if (response.isSuccessful) {
                            RequestObserver.success(info, answer)
                        } else {
                            RequestObserver.error(info, IOException("Upload failed with code ${response.code}"))
                        }
                    }
                    return@Thread
                } catch (e: IOException) {
                    if (attempt++ >= maxRetries) {
                        RequestObserver.error(UploadInfo(uploadId, 0, totalBytes, attempt), e)
                        return@Thread
                    }
                }
            }
        }.start()
        return uploadId
    }

    private companion object {
        val client = OkHttpClient()
    }
}
