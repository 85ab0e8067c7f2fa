package tmpappui

import app.main.MainActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppuiSmokeTest {
    @Test
    fun run() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).create()
        val a = controller.get()
        Thread.sleep(500)
        println(a.composer.root.dump())
        a.composer.root.find("Field refresh")?.let { println("found label") }
        a.composer.root.find("▼")!!.click()
        println(a.composer.root.dump())
        a.composer.root.find("2000 ms")!!.click()
        Thread.sleep(1000)
        println(a.composer.root.dump())
        a.composer.root.find("Weather")!!.click()
        Thread.sleep(500)
        println(a.composer.root.dump())
        a.composer.root.find("Settings")!!.click()
        a.composer.root.find("Done")!!.click()
        println("finishing=" + a.isFinishing)
        controller.destroy()
    }
}
