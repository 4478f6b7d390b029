package se.dorvivia.bandbond.ui.main.newpost

import net.gotev.uploadservice.data.UploadInfo

// Matches uploads whose id equals the given one.
internal class UploadIdMatch(
    private val id: String
) : Function1<UploadInfo, Boolean> {
    /**
     * Exact, case-sensitive string equality of upload ids.
     */
    override fun invoke(uploadInfo: UploadInfo) = uploadInfo.uploadId == id
}
