/*
 * Runs the extension service. onCreate connects to the Karoo system, copies the user profile and
 * location into state flows, and saves a RideState for each ride state the system reports. It also
 * starts KarooExtensions.runWithContext. onDestroy cancels all of this. types builds the data
 * types lazily, because each one needs karooSystem, which exists only after onCreate. The numeric
 * fields convert the current weather by the profile's units. The view fields combine the heading,
 * weather and profile streams, or random data in preview, and draw them with the arrow drawable.
 */
package app.chart

import android.content.Context
import android.graphics.BitmapFactory
import android.util.Log
import app.data.StreamData
import app.datatype.FractionData
import app.datatype.HeadingWithWeather
import app.datatype.NumberDataType
import app.datatype.StreamDataType
import app.datatype.ViewDataType
import app.datatype.WeatherDataType
import app.extension.KarooExtensions
import app.data.UserSettings as WindConditions
import app.headwind.DiffValue as WindDirection
import app.extension.streamCurrentWeather
import app.extension.streamForecastLocation
import app.extension.streamHeading
import app.extension.streamHeadingDiff
import app.extension.streamLocation
import app.extension.streamUserProfile
import app.extension.streamWidgetSettings
import app.headwind.DiffResult
import app.headwind.DiffValue
import app.headwind.FlowCollectLambda
import app.headwind.HeadwindSettings
import app.headwind.SaveRideLambda
import app.headwind.consume
import app.headwind.dataStore
import app.render.ChartTarget
import app.settings.streamSettings
import extension.WeatherExtension
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import app.weather.util.convertTemperature
import app.weather.util.convertWindSpeed

/** The extension service that the Karoo system binds: weather updates and the headwind and weather fields. */
class HeadwindExtension : L2.KarooExtension("karoo-headwind", "1.0") {
    /**
     * Set in onCreate and read by types and every stream; a read before then throws, since the
     * lateinit is still unset.
     */
    lateinit var karooSystem: I2.c_2
        private set

    /**
     * SupervisorJob keeps one failing collector from cancelling the others. Every job of this
     * scope ends together in onDestroy.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /** The user profile and position as the system last reported them. */
    val userProfile = MutableStateFlow<M2.G2_2?>(null)
    val location = MutableStateFlow<GpsCoordinates?>(null)

    /**
     * Reads profile.c.a. The temperature fields test profile.c.c instead, so the two unit choices
     * can differ.
     */
    private fun imperial(profile: M2.G2_2) = profile.c.a == M2.B2_2.IMPERIAL

    @Suppress("UNCHECKED_CAST")
    override val types by lazy {
        listOf(
            WindDirectionDataType(karooSystem, this),
            WeatherDataType(karooSystem, this, "windSpeed") { w, p -> convertWindSpeed(w.windSpeed, imperial(p)) },
            WeatherDataType(karooSystem, this, "windGusts") { w, p -> convertWindSpeed(w.windGusts, imperial(p)) },
            WeatherDataType(karooSystem, this, "temperature") { w, p -> convertTemperature(w.temperature, p.c.c == M2.B2_2.IMPERIAL) },
            // Millimetres, or inches for imperial distances.
            WeatherDataType(karooSystem, this, "precipitation") { w, p -> if (imperial(p)) w.precipitation / 25.4 else w.precipitation },
            WeatherDataType(karooSystem, this, "surfacePressure") { w, _ -> w.surfacePressure },
            WeatherDataType(karooSystem, this, "cloudCover") { w, _ -> w.cloudCover },
            NumberDataType(karooSystem, this, "headwindSpeed", 2) { _, context -> flow(ConnectKarooCoroutine(context, this)) },
            NumberDataType(karooSystem, this, "headwind", 3) { system, context ->
                val data = combine(streamCurrentWeather(system, context), streamSettings(system, context), ::StreamData)
                // Each heading diff is paired with the latest weather and settings. The map then
                // keeps only the heading and the weather.
                combine(streamHeadingDiff(system, context), data, FlowCollectLambda(3, null, 0) as suspend (DiffResult, StreamData) -> Pair<DiffResult, StreamData>)
                    .map { (heading, streamData) -> HeadingWithWeather(heading, streamData.weather) }
            },
            NumberDataType(karooSystem, this, "relativeHumidity", 4) { system, context ->
                streamCurrentWeather(system, context).filterNotNull().map { FractionData((it.relativeHumidity ?: 0) / 100.0) }
            },
            StreamDataType("heading") { emitter -> SetupSensorsCoroutine(this, emitter) },
            StreamDataType("headwindExposure", ::exposureStream),
            ViewDataType("headwindArrow", ::arrowView),
            ViewDataType("forecast", ::forecastView),
            ViewDataType("resistance") { context, config, emitter ->
                headerOff(StopUpdatesCoroutine(emitter), sensorSetupTask(emitter, config, SensorRepository(karooSystem), context))
            },
            ViewDataType("windArrow") { context, config, emitter ->
                arrowView(context, config, emitter, flow(RandomDataLoop(streamUserProfile(karooSystem))), arrowOnly = true)
            },
            ViewDataType("tailwindArrow") { context, config, emitter ->
                val samples = randomSampleLoop(streamUserProfile(karooSystem))
                // The tailwind preview reuses arrowView by narrowing each random sample to a
                // HeadwindViewState, which drops the gust.
                arrowView(context, config, emitter, samples.map { HeadwindViewState(it.diff, it.windDirection, it.windSpeed, it.options, it.rideSpeed, it.imperial, it.enabled) })
            },
            ViewDataType("headingChart") { context, config, emitter ->
                val headings = if (config.f) randomHeadingJob() else streamHeading(karooSystem, context)
                // config.f selects random headings over the live ones, as in arrowView. The job
                // launched beside the drawing is EmptyStateEmitter rather than a config coroutine.
                headerOff({ EmptyStateEmitter(emitter).emit() }, bitmapLoadTask(emitter, ChartRenderer(karooSystem), context, headings, config, ChartTarget(config.c, false), arrow(context)))
            },
            ViewDataType("windSpeedText") { context, config, emitter ->
                headerOff(initialStateEmitter(emitter), loadTimeoutTask(emitter, config, WeatherRepository(karooSystem, "TYPE_EXT::$extension::windSpeed"), context))
            },
            ViewDataType("forecastBitmap") { context, config, emitter ->
                headerOff(StopUpdatesCoroutine(emitter), BitmapRenderer(ForecastBitmapView(karooSystem), emitter, config, context, arrow(context), forecastBitmapStates(context, config)))
            },
            ViewDataType("forecastArrows") { context, config, emitter ->
                val loader = ForecastBitmapLoader(ForecastBitmapView(karooSystem), emitter, config, context, arrow(context), forecastBitmapStates(context, config))
                // loader.load needs the scope, so it is wrapped in a lambda with a CoroutineScope
                // receiver to fit headerOff.
                val load: suspend CoroutineScope.() -> Unit = { loader.load(this) }
                headerOff({ EmptyStateEmitter(emitter).emit() }, load)
            },
        )
    }

    /** Adds up the headwind over time: each second of headwind adds its speed in m/s. */
    private fun exposureStream(emitter: L2.a_2): suspend CoroutineScope.() -> Unit {
        // The source is this extension's own headwind field, and the total is published as
        // headwindExposure; for example, a steady 3 m/s headwind for 10 s adds 30.
        val options = AccumulationOptions("TYPE_EXT::$extension::headwind", 0.0, 1.0)
        val session = StreamSession(karooSystem, "TYPE_EXT::$extension::headwindExposure", options)
        return {
            // FlowLauncher runs in its own child job while StreamCollector forwards to the emitter
            // in this coroutine. Both end with the scope.
            launch(block = FlowLauncher(session))
            StreamCollector(session, emitter)(this)
        }
    }

    /** The wind arrow turned by the wind relative to the rider; random winds in the preview. */
    private fun arrowView(context: Context, config: M2.L2_2, emitter: L2.d_2, preview: Flow<*> = flow(WindDataLoopCoroutine(streamUserProfile(karooSystem))), arrowOnly: Boolean = false): suspend CoroutineScope.() -> Unit {
        // Decoded once per view and used for every state drawn.
        val bitmap = arrow(context)
        // The live branch emits only after heading, non-null weather and profile have each given a
        // value, because combine waits for all three.
        val states = if (config.f) {
            preview
        } else {
            combine(streamHeadingDiff(karooSystem, context), streamCurrentWeather(karooSystem, context).filterNotNull(), streamUserProfile(karooSystem)) { heading, weather, profile ->
                val diff = heading as? DiffValue
                // A heading that is not a DiffValue becomes 0 degrees with enabled false, so the
                // collector shows "No heading" instead of an arrow. The ride speed is fixed at 0
                // and the conditions at their defaults.
                HeadwindViewState(WindDirection(diff?.diff ?: 0.0), weather.windDirection, weather.windSpeed, WindConditions(), 0.0, imperial(profile), diff != null)
            }
        }
        val draw = DelayedBitmapCoroutine(BitmapDataType(karooSystem, arrowOnly), emitter, config, context, bitmap, states)
        // StopStreamCoroutine is launched beside the drawing, which runs in the calling coroutine.
        return { launch(block = StopStreamCoroutine(emitter)); draw(this) }
    }

    /**
     * Decodes the arrow drawable again on each call.
     */
    private fun arrow(context: Context) = BitmapFactory.decodeResource(context.resources, app.headwind.R.drawable.arrow)

    /**
     * Matches forecastView's states, plus a default HeadwindSettings, whose forecastHours limits
     * the hours drawn.
     */
    private fun forecastBitmapStates(context: Context, config: M2.L2_2) =
        combine(streamForecastLocation(karooSystem, context), streamUserProfile(karooSystem), streamWidgetSettings(context)) { location, profile, widget ->
            val settings = ForecastSettings(config, imperial(profile), profile.c.c == M2.B2_2.IMPERIAL)
            ForecastBitmapViewState(location, settings, widget, if (location == null) "No weather data" else null, HeadwindSettings())
        }

    /** The forecast at the stored location nearest to the rider, from the widget's hour offset on. */
    private fun forecastView(context: Context, config: M2.L2_2, emitter: L2.d_2): suspend CoroutineScope.() -> Unit {
        val states = combine(streamForecastLocation(karooSystem, context), streamUserProfile(karooSystem), streamWidgetSettings(context)) { location, profile, widget ->
            val settings = ForecastSettings(config, imperial(profile), profile.c.c == M2.B2_2.IMPERIAL)
            // A null location sets the status "No weather data" in place of the forecast.
            ForecastViewState(location, settings, widget, if (location == null) "No weather data" else null)
        }
        val refresher = ForecastRefresher(emitter, states, ForecastView(karooSystem), context, config)
        // initialStateEmitter is launched alongside, while refresh runs in this coroutine.
        return { launch(block = initialStateEmitter(emitter)); refresher.refresh() }
    }

    /** Runs [draw] beside [config], which sends the field's graphic config (header off). */
    private fun headerOff(config: suspend CoroutineScope.() -> Unit, draw: suspend CoroutineScope.() -> Unit): suspend CoroutineScope.() -> Unit =
        { launch(block = config); draw(this) }

    override fun onCreate() {
        super.onCreate()
        // This must run before anything reads karooSystem, including the lazy types.
        karooSystem = I2.c_2(this)
        // Each connection change is logged and copied into WeatherExtension's serviceConnected
        // flow.
        karooSystem.b { connected ->
            Log.d(TAG, "Karoo system connected: $connected")
            WeatherExtension.getInstance().serviceConnected.value = connected
        }
        // These keep userProfile and location current for the life of the service, each in its own
        // job of scope.
        scope.launch { streamUserProfile(karooSystem).collect { userProfile.value = it } }
        scope.launch { streamLocation(karooSystem).collect { location.value = it } }
        scope.launch {
            // Each ride state the system reports is saved as a RideState, which is true only when
            // the state is M2.D1_2.Recording.
            x4.X_2.f { consume(this, karooSystem, M2.x1_2) { it } }.collect {
                dataStore(this@HeadwindExtension).a(s1.g_2(SaveRideLambda(RideState(it is M2.D1_2.Recording), null), null))
            }
        }
        scope.launch {
            // runWithContext is called as a suspending call through the continuation, so it runs
            // in a job of scope.
            suspendCoroutineUninterceptedOrReturn { KarooExtensions.runWithContext(karooSystem, it, this@HeadwindExtension) }
        }
    }

    override fun onDestroy() {
        // Cancelling first stops every collector before the system connection closes. The shared
        // connected flag is then set to false for other readers.
        scope.cancel()
        karooSystem.disconnect()
        WeatherExtension.getInstance().serviceConnected.value = false
        super.onDestroy()
    }

    companion object {
        /**
         * Used as the log tag; it is the same string as the extension id given to
         * L2.KarooExtension.
         */
        const val TAG = "karoo-headwind"
    }
}
