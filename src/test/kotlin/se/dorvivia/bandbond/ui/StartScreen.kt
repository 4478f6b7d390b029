package se.dorvivia.bandbond.ui

import android.app.Activity
import android.content.ContentProvider
import android.content.pm.PackageManager
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.navigation.Navigation
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import se.dorvivia.bandbond.R
import java.io.File
import java.util.concurrent.TimeUnit
import kotlin.system.exitProcess

/**
 * The app's start as Android makes it, under Robolectric: the activity of the manifest's launcher entry, the
 * texts its window shows (views and Compose) and a picture of it. [main] is the README's start command: it
 * starts the stand-in backend, points the app at it (bandbond.backend) and runs [show]; with
 * -Dbandbond.email and -Dbandbond.password it signs in through the sign-in screen first.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartScreen {

    @Test
    fun show() {
        val activity = launchMain()
        var texts = awaitTexts(activity) { activity.currentDestination() != R.id.splashFragment }
        val email = System.getProperty("bandbond.email")
        if (email != null) {
            signIn(activity, email, System.getProperty("bandbond.password", ""))
            texts = awaitTexts(activity) { activity.currentDestination() != R.id.signInFragment }
        }
        // Then until the texts hold still for two seconds: the screen's content arrives from the backend.
        var last = texts
        var still = 0
        texts = awaitTexts(activity) { now -> still = if (now == last) still + 1 else 0; last = now; still >= 20 }
        val file = File(System.getProperty("bandbond.screenshot", "target/start-screen.png"))
        screenshot(activity, file)
        println("Screen: ${activity.resources.getResourceEntryName(activity.currentDestination())}")
        texts.ifEmpty { listOf("(no texts)") }.forEach { println("  $it") }
        println("Screenshot: ${file.absolutePath}")
    }

    companion object {
        @JvmStatic
        fun main(args: Array<String>) {
            System.setProperty("robolectric.usePreinstrumentedJars", "false")
            val port = backend.Backend.start(0)
            System.setProperty("bandbond.backend", "http://127.0.0.1:$port")
            val result = JUnitCore.runClasses(StartScreen::class.java)
            result.failures.forEach { println(it.trace) }
            backend.Backend.stop()
            exitProcess(if (result.wasSuccessful()) 0 else 1)
        }

        /**
         * Starts the launcher activity of the manifest with the launcher intent, as the home screen does, after the
         * manifest's content providers (WorkManager's start-up, Firebase, Facebook), which Android creates at process
         * start and Robolectric leaves out.
         */
        fun launchMain(): Activity {
            val context = ApplicationProvider.getApplicationContext<android.content.Context>()
            context.packageManager.getPackageInfo(context.packageName, PackageManager.GET_PROVIDERS).providers?.forEach {
                @Suppress("UNCHECKED_CAST")
                Robolectric.setupContentProvider(Class.forName(it.name) as Class<ContentProvider>, it.authority)
            }
            val intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.packageName)
            val info = context.packageManager.queryIntentActivities(intent, 0).single().activityInfo
            intent.setClassName(info.packageName, info.name).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(info.name) as Class<Activity>
            return Robolectric.buildActivity(type, intent).setup().get()
        }

        fun Activity.currentDestination(): Int =
            Navigation.findNavController(this, R.id.nav_host_fragment).currentDestination?.id ?: 0

        /** Runs the main looper (its clock too) until [done] holds for the window's texts; the app answers on other threads. */
        fun awaitTexts(activity: Activity, done: (List<String>) -> Boolean): List<String> {
            repeat(300) {
                ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
                val texts = visibleTexts(activity)
                if (done(texts)) return texts
                Thread.sleep(20)
            }
            throw AssertionError("timed out; the screen shows ${visibleTexts(activity)}")
        }

        /** The texts shown in the activity's windows: text views (a field's hint when it is empty) and Compose texts. */
        fun visibleTexts(activity: Activity): List<String> {
            val out = mutableListOf<String>()
            fun walk(view: View) {
                if (!view.isShown) return
                if (view is ViewRootForTest) composeTexts(view.semanticsOwner.unmergedRootSemanticsNode, out)
                if (view is TextView) {
                    val text = view.text?.toString().orEmpty().ifEmpty { if (view is EditText) view.hint?.toString().orEmpty() else "" }
                    if (text.isNotBlank()) out.add(text.trim())
                }
                if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
            }
            walk(activity.window.decorView)
            return out
        }

        private fun composeTexts(node: SemanticsNode, out: MutableList<String>) {
            node.config.getOrNull(SemanticsProperties.Text)?.forEach { if (it.text.isNotBlank()) out.add(it.text.trim()) }
            node.config.getOrNull(SemanticsProperties.EditableText)?.let { if (it.text.isNotBlank()) out.add(it.text.trim()) }
            node.children.forEach { composeTexts(it, out) }
        }

        /** From the landing page: to the sign-in screen, then the e-mail and password typed in and sent. */
        fun signIn(activity: Activity, email: String, password: String) {
            activity.findViewById<View>(R.id.clickViewLogin).performClick()
            awaitTexts(activity) { activity.currentDestination() == R.id.signInFragment }
            activity.findViewById<EditText>(R.id.edtTxtEmail).setText(email)
            activity.findViewById<EditText>(R.id.edtTxtPassword).setText(password)
            activity.findViewById<View>(R.id.btnContinue).performClick()
        }

        fun screenshot(activity: Activity, file: File) {
            val view = activity.window.decorView
            val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
            view.draw(Canvas(bitmap))
            file.absoluteFile.parentFile?.mkdirs()
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
    }
}
