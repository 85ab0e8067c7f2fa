package app

import app.main.MainActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** The app's start: creates the Activity and prints what the screen shows on each tab. */
@RunWith(RobolectricTestRunner::class)
class AppStart {
    @Test
    fun start() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper()
        println("Settings tab:\n" + activity.composer.root.dump())
        activity.composer.root.find("Weather")!!.click()
        ShadowLooper.idleMainLooper()
        println("Weather tab:\n" + activity.composer.root.dump())
    }
}
