package se.dorvivia.bandbond.ui

import android.app.Activity
import android.content.ContentProvider
import android.content.pm.PackageManager
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import android.widget.EditText
import android.widget.TextView
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.platform.ViewRootForTest
import androidx.navigation.Navigation
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.test.core.app.ApplicationProvider
import com.google.gson.JsonParser
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import se.dorvivia.bandbond.R
import se.dorvivia.bandbond.data.source.local.AppDatabase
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
        var texts = awaitTexts { activity.currentDestination() != R.id.splashFragment }
        val email = System.getProperty("bandbond.email")
        if (email != null) {
            signIn(activity, email, System.getProperty("bandbond.password", ""))
            texts = awaitTexts { activity.currentDestination() != R.id.signInFragment }
        }
        // Then until the texts hold still for two seconds: the screen's content arrives from the backend.
        var last = texts
        var still = 0
        texts = awaitTexts { now -> still = if (now == last) still + 1 else 0; last = now; still >= 20 }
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
            // A new process opens its own database; the instance that an earlier test's app left would serve its data.
            AppDatabase::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
            // Crash reporting hands an uncaught exception on to the default handler, which the JVM leaves unset here.
            Thread.setDefaultUncaughtExceptionHandler { _, e -> throw e }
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

        /**
         * Starts the app signed in as the seed's fan (tokens stored as a sign-in leaves them) and waits for My feed
         * and the fan's profile, which screens such as New post ask for.
         */
        fun launchSignedIn(origin: String): Activity {
            storeTokens(origin, "fan@bandbond.invalid", "bandbond1")
            val activity = launchMain()
            awaitTexts { activity.currentDestination() == R.id.navigation_my_feed && (activity as MainActivity).isUserLoggedIn() }
            return activity
        }

        fun Activity.currentDestination(): Int =
            Navigation.findNavController(this, R.id.nav_host_fragment).currentDestination?.id ?: 0

        /** Every window's root view, the topmost last: the activity's, dialogs', bottom sheets' and popups'. */
        fun roots(): List<View> = WindowManagerGlobal.getInstance().windowViews.filter { it.isShown }

        private fun views(view: View, out: MutableList<View> = mutableListOf()): List<View> {
            if (!view.isShown) return out
            out.add(view)
            if (view is ViewGroup) for (i in 0 until view.childCount) views(view.getChildAt(i), out)
            return out
        }

        /**
         * Runs the main looper (its clock too) for [ms], then lays Compose content out anew, which Robolectric
         * doesn't do by itself after the first layout.
         */
        @OptIn(ExperimentalComposeUiApi::class)
        fun settle(ms: Long = 100) {
            ShadowLooper.idleMainLooper(ms, TimeUnit.MILLISECONDS)
            roots().flatMap { views(it) }.filterIsInstance<ViewRootForTest>().forEach { it.measureAndLayoutForTest() }
            ShadowLooper.idleMainLooper()
        }

        /** Runs the main looper until [done] holds for the windows' texts; the app answers on other threads. */
        fun awaitTexts(done: (List<String>) -> Boolean): List<String> {
            repeat(300) {
                settle()
                val texts = visibleTexts()
                if (done(texts)) return texts
                Thread.sleep(20)
            }
            throw AssertionError("timed out; the screen shows ${visibleTexts()}")
        }

        /** The texts shown in the app's windows: text views (a field's hint when it is empty) and Compose texts. */
        fun visibleTexts(): List<String> {
            val out = mutableListOf<String>()
            roots().flatMap { views(it) }.forEach { view ->
                if (view is ViewRootForTest) composeTexts(view.semanticsOwner.unmergedRootSemanticsNode, out)
                if (view is TextView) {
                    val text = view.text?.toString().orEmpty().ifEmpty { if (view is EditText) view.hint?.toString().orEmpty() else "" }
                    if (text.isNotBlank()) out.add(text.trim())
                }
            }
            return out
        }

        private fun composeTexts(node: SemanticsNode, out: MutableList<String>) {
            node.config.getOrNull(SemanticsProperties.Text)?.forEach { if (it.text.isNotBlank()) out.add(it.text.trim()) }
            node.config.getOrNull(SemanticsProperties.EditableText)?.let { if (it.text.isNotBlank()) out.add(it.text.trim()) }
            node.children.forEach { composeTexts(it, out) }
        }

        /**
         * Taps what shows [text] (a view's text or content description, a Compose text or content description),
         * in the topmost window that has it: the view or Compose node itself, else its nearest clickable parent.
         */
        fun tap(text: String) {
            for (root in roots().reversed()) {
                for (view in views(root).reversed()) {
                    if (view is ViewRootForTest && tapNode(view.semanticsOwner.unmergedRootSemanticsNode, text)) return
                    val shows = (view as? TextView)?.text?.toString()?.trim() == text || view.contentDescription?.toString() == text
                    if (shows) {
                        var target: View? = view
                        while (target != null && !target.isClickable) target = target.parent as? View
                        (target ?: view).performClick()
                        return
                    }
                }
            }
            throw AssertionError("nothing shows \"$text\"; the screen shows ${roots().flatMap { views(it) }.filterIsInstance<TextView>().map { it.text }}")
        }

        private fun tapNode(node: SemanticsNode, text: String): Boolean {
            node.children.forEach { if (tapNode(it, text)) return true }
            val texts = node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text.trim() } +
                node.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()
            if (text !in texts) return false
            var target: SemanticsNode? = node
            while (target != null && SemanticsActions.OnClick !in target.config) target = target.parent
            val action = target?.config?.getOrNull(SemanticsActions.OnClick)?.action ?: return false
            action()
            return true
        }

        /**
         * Signs in with e-mail and password at the backend (with no e-mail, as a new anonymous account, as onboarding
         * does) and stores the tokens, as a sign-in leaves them.
         */
        fun storeTokens(origin: String, email: String?, password: String?) {
            val body = """{"email":"$email","password":"$password"}""".toRequestBody("application/json".toMediaType())
            val path = if (email == null) "auth/anonymous" else "auth/email"
            val tokens = OkHttpClient().newCall(Request.Builder().url("$origin/v2/$path").post(body).build()).execute()
                .use { JsonParser.parseString(it.body!!.string()).asJsonObject }
            ApplicationProvider.getApplicationContext<android.content.Context>().getSharedPreferences("SHARED_PREFS", 0).edit()
                .putString("jwt-token", tokens["token"].asString).putString("refresh-token", tokens["refreshToken"].asString).commit()
        }

        /** From the landing page: to the sign-in screen, then the e-mail and password typed in and sent. */
        fun signIn(activity: Activity, email: String, password: String) {
            activity.findViewById<View>(R.id.clickViewLogin).performClick()
            awaitTexts { activity.currentDestination() == R.id.signInFragment }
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

        /** The topmost window's Compose node that [match] picks, with the view that holds it. */
        private fun findNode(match: (SemanticsNode) -> Boolean): Pair<ViewRootForTest, SemanticsNode> {
            fun find(node: SemanticsNode): SemanticsNode? = node.children.firstNotNullOfOrNull { find(it) } ?: node.takeIf(match)
            for (root in roots().reversed()) for (view in views(root).reversed()) {
                if (view is ViewRootForTest) find(view.semanticsOwner.unmergedRootSemanticsNode)?.let { return view to it }
            }
            throw AssertionError("no such node; the screen shows ${visibleTexts()}")
        }

        private fun SemanticsNode.shows(text: String): Boolean =
            config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text.trim() == text } ||
                config.getOrNull(SemanticsProperties.EditableText)?.text == text || children.any { it.shows(text) }

        /** Types [text] into the Compose text field that shows [shown] (its text, or a placeholder inside it). */
        fun enterText(shown: String, text: String) {
            val (_, field) = findNode { SemanticsActions.SetText in it.config && it.shows(shown) }
            field.config[SemanticsActions.SetText].action!!(AnnotatedString(text))
        }

        /** Presses and holds the Compose node that shows [text] past the long-press timeout, then lets go; animations end first. */
        fun longPress(text: String) {
            settle(1000)
            val (root, node) = findNode { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text.trim() == text } }
            val at = node.boundsInRoot.center
            val down = SystemClock.uptimeMillis()
            root.view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, at.x, at.y, 0))
            // Compose times the press with coroutine delays, which run on the wall clock and resume on the main looper.
            val until = System.currentTimeMillis() + ViewConfiguration.getLongPressTimeout() + 300
            while (System.currentTimeMillis() < until) settle().also { Thread.sleep(20) }
            root.view.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, at.x, at.y, 0))
            settle()
        }
    }
}
