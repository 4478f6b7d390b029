package se.dorvivia.bandbond

import android.content.Context
import android.os.Bundle
import android.view.MenuInflater
import androidx.appcompat.view.menu.MenuBuilder
import androidx.navigation.NavDestination
import androidx.navigation.NavGraphNavigator
import androidx.navigation.NavInflater
import androidx.navigation.NavOptions
import androidx.navigation.Navigator
import androidx.navigation.NavigatorProvider
import androidx.navigation.fragment.FragmentNavigator
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.xmlpull.v1.XmlPullParser
import se.dorvivia.bandbond.ui.main.detailedpost.DetailedPostViewModel

@RunWith(RobolectricTestRunner::class)
class MobileNavigationTest {
    /** Makes fragment destinations without a FragmentManager, so the graph inflates on its own. */
    @Navigator.Name("fragment")
    private class FragmentDestinations : Navigator<FragmentNavigator.Destination>() {
        override fun createDestination() = FragmentNavigator.Destination(this)
        override fun navigate(destination: FragmentNavigator.Destination, args: Bundle?,
                              navOptions: NavOptions?, navigatorExtras: Extras?): NavDestination? = destination
    }

    private val context: Context = ApplicationProvider.getApplicationContext()

    @Test
    fun graphInflatesWithEveryDestinationAndAction() {
        val provider = NavigatorProvider()
        provider.addNavigator(NavGraphNavigator(provider))
        provider.addNavigator(FragmentDestinations())
        // Inflation loads every argument type, so an argument class that does not exist fails here.
        val graph = NavInflater(context, provider).inflate(R.xml.mobile_navigation)

        assertEquals(R.id.splashFragment, graph.startDestinationId)
        assertEquals(48, graph.count())
        assertEquals(DetailedPostViewModel.PostState.DETAILS, graph.findNode(R.id.detailedPostFragment)!!
            .arguments["detailedPostState"]!!.defaultValue)

        // Each action of the file leads from its fragment, or from anywhere for a global action,
        // to a destination of the graph.
        val parser = context.resources.getXml(R.xml.mobile_navigation)
        var from: NavDestination = graph
        var actions = 0
        while (parser.next() != XmlPullParser.END_DOCUMENT) {
            if (parser.eventType != XmlPullParser.START_TAG) continue
            val id = parser.getAttributeResourceValue("http://schemas.android.com/apk/res/android", "id", 0)
            when (parser.name) {
                "fragment" -> from = graph.findNode(id)!!
                "action" -> {
                    val action = (if (from === graph) graph.findNode(R.id.navigation_events)!! else from).getAction(id)
                    assertNotNull(context.resources.getResourceEntryName(id), graph.findNode(action!!.destinationId))
                    actions++
                }
            }
        }
        assertEquals(90, actions)

        // The bottom navigation opens its items as destinations of the same ids.
        val menu = MenuBuilder(context)
        MenuInflater(context).inflate(R.menu.bottom_nav_menu, menu)
        for (i in 0 until menu.size()) assertNotNull(graph.findNode(menu.getItem(i).itemId))
    }
}
