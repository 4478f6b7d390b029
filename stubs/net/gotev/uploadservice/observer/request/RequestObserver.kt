/*
 * Stand-in for net.gotev:uploadservice 4.x (not served here): delivers the events of the uploads that
 * shouldAcceptEventsFrom accepts to its delegate, on the main thread, while its lifecycle owner is at least
 * created; it unregisters itself when the owner is destroyed. An upload that ended while no observer accepted
 * it is reported with onCompletedWhileNotObserving to the next observer that accepts its id.
 */
package net.gotev.uploadservice.observer.request

import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import net.gotev.uploadservice.data.UploadInfo
import net.gotev.uploadservice.network.ServerResponse

class RequestObserver(
    private val context: Context,
    lifecycleOwner: LifecycleOwner,
    private val delegate: RequestObserverDelegate,
    private val shouldAcceptEventsFrom: (UploadInfo) -> Boolean = { true }
) : DefaultLifecycleObserver {

    init {
        lifecycleOwner.lifecycle.addObserver(this)
    }

    override fun onCreate(owner: LifecycleOwner) {
        synchronized(observers) { observers.add(this) }
        val missed = synchronized(unobserved) {
            unobserved.filter(shouldAcceptEventsFrom).also { unobserved.removeAll(it) }
        }
        missed.forEach { _ -> main.post { delegate.onCompletedWhileNotObserving() } }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        synchronized(observers) { observers.remove(this) }
        owner.lifecycle.removeObserver(this)
    }

    internal companion object {
        private val main = Handler(Looper.getMainLooper())
        private val observers = mutableListOf<RequestObserver>()
        private val unobserved = mutableListOf<UploadInfo>()

        private fun accepting(info: UploadInfo) =
            synchronized(observers) { observers.filter { it.shouldAcceptEventsFrom(info) } }

        fun progress(info: UploadInfo) = main.post {
            accepting(info).forEach { it.delegate.onProgress(it.context, info) }
        }

        fun success(info: UploadInfo, response: ServerResponse) = main.post {
            accepting(info).forEach { it.delegate.onSuccess(it.context, info, response) }
            completed(info)
        }

        fun error(info: UploadInfo, exception: Throwable) = main.post {
            accepting(info).forEach { it.delegate.onError(it.context, info, exception) }
            completed(info)
        }

        private fun completed(info: UploadInfo) {
            val targets = accepting(info)
            if (targets.isEmpty()) synchronized(unobserved) { unobserved.add(info) }
            targets.forEach { it.delegate.onCompleted(it.context, info) }
        }
    }
}
