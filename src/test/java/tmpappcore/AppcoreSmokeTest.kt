package tmpappcore

import app.chart.HeadwindExtension
import com.sun.net.httpserver.HttpServer
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.net.InetSocketAddress

@RunWith(RobolectricTestRunner::class)
class AppcoreSmokeTest {
    @Test
    fun run() {
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { ex ->
            println("HTTP " + ex.requestURI)
            val body = """{"latitude":52.5,"longitude":13.4,"elevation":34.0,"timezone":"GMT","current":{"time":1700000000,"temperature_2m":12.0,"relative_humidity_2m":60,"precipitation":0.0,"cloud_cover":20.0,"pressure_msl":1010.0,"surface_pressure":1005.0,"wind_speed_10m":4.0,"wind_direction_10m":90.0,"wind_gusts_10m":7.0,"weather_code":1,"is_day":1,"uv_index":1.0},"hourly":{"time":[1700000000,1700003600],"temperature_2m":[12.0,13.0],"relative_humidity_2m":[60,61],"precipitation":[0.0,0.1],"precipitation_probability":[0,10],"cloud_cover":[20.0,30.0],"pressure_msl":[1010.0,1011.0],"surface_pressure":[1005.0,1006.0],"wind_speed_10m":[4.0,5.0],"wind_direction_10m":[90.0,100.0],"wind_gusts_10m":[7.0,8.0],"weather_code":[1,2],"is_day":[1,1],"uv_index":[1.0,2.0]}}""".toByteArray()
            ex.sendResponseHeaders(200, body.size.toLong()); ex.responseBody.use { it.write(body) }
        }
        server.start()
        System.setProperty("karoo.http.base", "http://127.0.0.1:${server.address.port}")
        val ext = Robolectric.buildService(HeadwindExtension::class.java).create().get()
        I2.c_2.send(M2.G2_2(70f, M2.G2_2.Units(M2.B2_2.METRIC, M2.B2_2.METRIC, M2.B2_2.METRIC, M2.B2_2.METRIC)))
        I2.c_2.send(M2.f1_2(52.5, 13.4, 90.0))
        val emitters = ext.types.associate { t -> t.typeId to L2.a_2().also { if (t !is app.datatype.ViewDataType) t.b(it) } }
        Thread.sleep(6000)
        org.robolectric.shadows.ShadowLooper.idleMainLooper()
        for ((id, e) in emitters) println("$id -> ${e.values.takeLast(2)}")
        println(kotlinx.coroutines.runBlocking { app.headwind.HeadwindPreferences.call(ext) })
        println(app.ServiceStatusSingleton.instance?.status?.value)
        ext.types.forEach { }
        server.stop(0)
    }
}
