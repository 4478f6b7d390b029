/*
 * Key function that returns null for every item it is given.
 */
package se.dorvivia.bandbond.ui.main.festivals

object OnboardingItemsDefaultKey : (Any?) -> Void? {
    override fun invoke(it: Any?): Void? = null
}
