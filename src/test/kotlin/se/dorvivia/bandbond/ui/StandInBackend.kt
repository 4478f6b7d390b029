package se.dorvivia.bandbond.ui

import org.junit.rules.ExternalResource

/** For one test: the stand-in backend on a free port of this machine, with the app's hosts pointed at it (bandbond.backend). */
class StandInBackend : ExternalResource() {
    lateinit var origin: String

    override fun before() {
        origin = "http://127.0.0.1:${backend.Backend.start(0)}"
        System.setProperty("bandbond.backend", origin)
    }

    override fun after() {
        backend.Backend.stop()
        System.clearProperty("bandbond.backend")
    }
}
