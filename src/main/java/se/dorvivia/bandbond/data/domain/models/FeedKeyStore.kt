/*
 * Keeps the pagination cursors and a position; each store method saves its argument and then
 * returns it unchanged.
 */
package se.dorvivia.bandbond.data.domain.models

data class FeedKeyStore(var nextKey: String?, var prevKey : String?, var lastPos: Long = 0L){
    fun storeNextKey(next: String?) = next.also { nextKey = next }
    fun storePrevKey(previous: String?) = previous.also { prevKey = previous }
}
