/*
 * Mutable holder of paging keys, with lastPos and userId starting at zero.
 */
package se.dorvivia.bandbond.data.domain.models

data class PaginationKeyStore(
    var nextKey: String?,
    var prevKey: String?,
    var lastPos: Long = 0,
    var userId:Long = 0
){
    /**
     * Each store method saves its argument and returns it unchanged, so a caller can record and
     * use a key in one expression.
     */
    fun storeNextKey(next:String?):String?{
        this.nextKey = next
        return next
    }
    fun storePrevKey(previous:String?):String?{
        this.prevKey= previous
        return previous
    }
}
