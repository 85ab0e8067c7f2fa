/*
 * Fetches current and hourly weather from OpenMeteo and turns it into per-location forecast
 * objects. getWeatherData calls makeForecastRequest, which enforces a timeout and a 2xx status,
 * then decodes the body and pairs each location response with the requested coordinate by
 * position. The same class also carries helpers that share no state: typeface builders, okio path
 * parsing, classpath resource loading, table interpolation, type projection logic, and fan-out of
 * calls to the receivers in O4.a_2.b. The kind value fixed at construction selects the branch
 * taken in the instance methods, where kinds 7 and 11 take their own paths.
 */
package app.weather

import android.content.Context
import android.graphics.Typeface
import android.util.Log
import app.ServiceStatusSingleton
import app.WeatherDataProvider
import app.chart.GpsCoordinates
import app.jsonConfig
import app.weather.WeatherData
import app.weather.ForecastLocation as WeatherDataForLocation
import app.weather.WeatherForecast as WeatherDataResponse
import app.weatherprovider.WeatherProvider
import app.weatherprovider.WeatherProviderException
import app.weatherprovider.openmeteo.OpenMeteoResponse
import app.weatherprovider.openmeteo.handleRequestError
import app.weatherprovider.openmeteo.sendForecastRequest
import java.io.File
import java.io.InputStream
import java.io.Serializable
import java.util.Arrays
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.flow.timeout
import kotlinx.serialization.builtins.ListSerializer
import app.weather.util.WeatherUtils
import okio.Buffer
import okio.Path
import okio.Path.Companion.toPath

class ForecastProvider : WeatherProvider, M1.e_2, R1.a_2 {

    /**
     * Set once by whichever constructor runs, then read by h, m, createDefaultTypeface and
     * createNamedTypeface to choose a branch.
     */
    val kind: Int

    constructor(kind: Int, flag: Boolean) {
        this.kind = kind
    }

    constructor(storageManager: f4.n_2) {
        kind = 26
        ConcurrentHashMap<Any, Any>(3, 1.0f, 2)
    }

    constructor(context: Context) {
        kind = 5
        context.applicationContext
    }

    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            25 -> {
                Collections.emptyList<Any>()
                Collections.emptyList<Any>()
            }
            else -> {
                I0.b_2()
                val config = I0.c_2()
                config.a = I0.a_2.a
                config.b = I0.a_2.b
                config.c = 0
            }
        }
    }

    companion object {

        @JvmStatic
        fun isNotClassFile(path: Path): Boolean {
            // The match ignores case, so a name ending in ".CLASS" also counts as a class file and
            // returns false.
            return !path.name.endsWith(".class", true)
        }

        /** Looks up [value] in [keys] and linearly interpolates between the matching [values]; beyond the table it scales by the last ratio. */
        @JvmStatic
        fun interpolateLookup(value: Float, keys: FloatArray, values: FloatArray): Float {
            val absValue = Math.abs(value)
            val sign = Math.signum(value)
            // binarySearch needs keys sorted ascending. On a miss it returns -(insertion point) -
            // 1, so with keys [1, 2, 4] a lookup of 3 gives -3, upper 2 and lower 1.
            val index = Arrays.binarySearch(keys, absValue)
            if (index >= 0) {
                return sign * values[index]
            }
            val upper = -(index + 1)
            val lower = upper - 1
            // Past the last key, with values [10, 20, 40], the value 8 returns 40 / 4 * 8 = 80.
            // Multiplying by the signed value keeps the sign. An empty keys array also lands here
            // and fails on index -1.
            if (lower >= keys.size - 1) {
                val lastKey = keys[keys.size - 1]
                val lastValue = values[keys.size - 1]
                return if (lastKey == 0.0f) 0.0f else lastValue / lastKey * value
            }
            val startKey: Float
            val endKey: Float
            val startValue: Float
            val endValue: Float
            // Below the first key the segment starts at the origin, so the value 0.5 with the
            // table above returns 5.
            if (lower == -1) {
                endKey = keys[0]
                endValue = values[0]
                startKey = 0.0f
                startValue = 0.0f
            } else {
                startKey = keys[lower]
                endKey = keys[upper]
                startValue = values[lower]
                endValue = values[upper]
            }
            // Equal keys give a zero fraction instead of a division by zero, and the clamp keeps
            // the result inside the segment. Tracing -3: the fraction is (3 - 2) / (4 - 2) = 0.5,
            // giving -(20 * 0.5 + 20) = -30.
            val fraction = if (startKey == endKey) 0.0f else (absValue - startKey) / (endKey - startKey)
            return sign * ((endValue - startValue) * Math.max(0.0f, Math.min(1.0f, fraction)) + startValue)
        }

        @JvmStatic
        fun projectionFor(
            typeParameter: q3.S_2,
            typeAttr: E3.a_2,
            typeParameterUpperBoundEraser: e2.i_2,
            erasedUpperBound: g4.v_2
        ): g4.N_2 {
            var attr = typeAttr
            if (attr !is E3.a_2) {
                return g4.O_2(3, erasedUpperBound)
            }
            if (!attr.c) {
                attr = attr.b(1)
            }
            // attr.b values 1 and 2 share one branch and 3 takes the other; any other value
            // throws.
            val flexibility = attr.b - 1
            val projection: g4.N_2
            if (flexibility != 0 && flexibility != 1) {
                if (flexibility != 2) {
                    throw NoWhenBranchMatchedException()
                }
                projection = g4.O_2(1, erasedUpperBound)
            } else {
                // A B() result of 2 takes the bound from W3.e_2.e, while 1 or 3 works from the
                // erased bound; anything else throws NullPointerException.
                val useDefaultBound = when (typeParameter.B()) {
                    1, 3 -> false
                    2 -> true
                    else -> throw NullPointerException()
                }
                projection = if (useDefaultBound) {
                    g4.O_2(1, W3.e_2.e(typeParameter).n())
                } else {
                    val parameters = erasedUpperBound.l0().n()
                    if (!parameters.isEmpty()) g4.O_2(3, erasedUpperBound) else g4.X_2.k(typeParameter, attr)
                }
            }
            return projection
        }

        @JvmStatic
        fun createTypefaceWithWeight(familyName: String?, weight: J0.k_2, style: Int): Typeface {
            // With the checked style, weight J0.k_2.l and no family name, the platform default is
            // returned without creating a typeface.
            if (J0.i_2.a(style, 0) && weight == J0.k_2.l && (familyName == null || familyName.length == 0)) {
                return Typeface.DEFAULT
            }
            // The three-argument Typeface.create takes a base typeface, the numeric weight
            // weight.j and an italic flag. A named family is first created with style 0,
            // Typeface.NORMAL.
            return Typeface.create(
                if (familyName == null) Typeface.DEFAULT else Typeface.create(familyName, 0),
                weight.j,
                J0.i_2.a(style, 1)
            )
        }

        @JvmStatic
        fun createTypefaceWithStyle(familyName: String?, weight: J0.k_2, style: Int): Typeface {
            if (J0.i_2.a(style, 0) && weight == J0.k_2.l && (familyName == null || familyName.length == 0)) {
                return Typeface.DEFAULT
            }
            // Unlike createTypefaceWithWeight, weight and style are folded into the single int
            // style that Typeface.create(String, int) and defaultFromStyle accept.
            val typefaceStyle = WeatherUtils.typefaceStyle(weight, style)
            return if (familyName != null && familyName.length != 0) {
                Typeface.create(familyName, typefaceStyle)
            } else {
                Typeface.defaultFromStyle(typefaceStyle)
            }
        }

        @JvmStatic
        fun dispatch(vararg args: Any?) {
            // The arguments are spread again as varargs to each receiver in O4.a_2.b, in that
            // collection's iteration order. relay and propagate follow the same pattern with their
            // own receiver method.
            for (receiver in O4.a_2.b) {
                receiver.dispatch(*args)
            }
        }

        @JvmStatic
        fun parsePath(value: String, normalize: Boolean): Path {
            // The string makes a UTF-8 round trip through an okio Buffer before toPath, which
            // collapses "." and ".." segments only when normalize is true.
            val buffer = Buffer()
            buffer.writeUtf8(value)
            return buffer.readUtf8().toPath(normalize)
        }

        @JvmStatic
        fun pathOfFile(file: File): Path {
            // False keeps segments as written, so "a/../b" retains its "..".
            return parsePath(file.toString(), false)
        }

        @JvmStatic
        fun relay(vararg args: Any?) {
            for (receiver in O4.a_2.b) {
                receiver.relay(*args)
            }
        }

        @JvmStatic
        fun openResourceStream(path: String): InputStream? {
            // A null class loader means the bootstrap loader, so the lookup falls back to the
            // system class loader. On the normal path a missing resource yields null.
            val classLoader = ForecastProvider::class.java.classLoader
                ?: return ClassLoader.getSystemResourceAsStream(path)
            val resource = classLoader.getResource(path) ?: return null
            val connection = resource.openConnection()
            // With caches off, each call gets its own connection instead of reusing a cached one,
            // such as a shared jar file handle.
            connection.useCaches = false
            return connection.getInputStream()
        }

        @JvmStatic
        fun propagate(vararg args: Any?) {
            for (receiver in O4.a_2.b) {
                receiver.propagate(*args)
            }
        }
    }

    private fun noOp() {}

    private fun noOpResult(code: Int, data: Serializable?) {}

    override suspend fun getWeatherData(service: I2.c_2, coordinates: List<GpsCoordinates>): WeatherDataResponse {
        val response = makeForecastRequest(service, coordinates)
        // makeForecastRequest has already rejected non-2xx statuses, so only a missing body is
        // checked here, reported with code 500.
        val body = response.d ?: throw WeatherProviderException("Null response from OpenMeteo", 500)
        val text = String(body, Charsets.UTF_8)

        // A single location is answered with one object, several locations with a list.
        val responses: List<OpenMeteoResponse> = if (coordinates.size == 1) {
            listOf(jsonConfig.decodeFromString(OpenMeteoResponse.serializer(), text))
        } else {
            jsonConfig.decodeFromString(ListSerializer(OpenMeteoResponse.serializer()), text)
        }

        val provider = WeatherDataProvider.OPEN_METEO
        // zip pairs responses with the requested coordinates by position and stops at the shorter
        // list, so any extra entry on either side is dropped.
        val data = responses.zip(coordinates) { locationResponse, coordinate ->
            val hourly = locationResponse.hourly
            val forecasts = if (hourly != null) {
                // Every hourly list is read at the index of its time entry, so each must be at
                // least as long as time or indexing throws.
                hourly.time.mapIndexed { index, time ->
                    WeatherData(
                        time,
                        hourly.temperature[index],
                        hourly.relativeHumidity[index],
                        hourly.precipitation[index],
                        hourly.precipitationProbability[index].toDouble(),
                        hourly.cloudCover[index],
                        hourly.sealevelPressure[index],
                        hourly.surfacePressure[index],
                        hourly.windSpeed[index],
                        hourly.windDirection[index],
                        hourly.windGusts[index],
                        hourly.weatherCode[index],
                        true,
                        hourly.isDay[index] == 1,
                        hourly.uvIndex[index]
                    )
                }
            } else {
                // Without an hourly block the location carries null forecasts, not an empty list.
                null
            }

            val current = locationResponse.current
            // Current conditions pass null for precipitation probability, and the flag that is
            // true for hourly entries is false here.
            val currentData = WeatherData(
                current.time,
                current.temperature,
                current.relativeHumidity,
                current.precipitation,
                null,
                current.cloudCover,
                current.sealevelPressure,
                current.surfacePressure,
                current.windSpeed,
                current.windDirection,
                current.windGusts,
                current.weatherCode,
                false,
                current.isDay == 1,
                current.uvIndex
            )
            // Latitude and longitude come from the response, while the bearing is copied from the
            // requested coordinate at the same position.
            val location = GpsCoordinates(locationResponse.latitude, locationResponse.longitude, null, coordinate.bearing)
            WeatherDataForLocation(currentData, location, locationResponse.timezone, locationResponse.elevation, forecasts)
        }
        return WeatherDataResponse(provider, data)
    }

    override fun b(configuration: K.V_2): R1.b_2 {
        val allowDataLoss = configuration.a
        val name = configuration.c as String?
        val context = configuration.b as Context
        val callback = configuration.d as D.l_2
        return S1.e_2(context, name, callback, allowDataLoss)
    }

    override fun h(code: Int, data: Serializable?) {
        // Kind 11 ignores every result; other kinds log it under the "ProfileInstaller" tag.
        when (kind) {
            11 -> {}
            else -> {
                val message = when (code) {
                    1 -> "RESULT_INSTALL_SUCCESS"
                    2 -> "RESULT_ALREADY_INSTALLED"
                    3 -> "RESULT_UNSUPPORTED_ART_VERSION"
                    4 -> "RESULT_NOT_WRITABLE"
                    5 -> "RESULT_DESIRED_FORMAT_UNSUPPORTED"
                    6 -> "RESULT_BASELINE_PROFILE_NOT_FOUND"
                    7 -> "RESULT_IO_EXCEPTION"
                    8 -> "RESULT_PARSE_EXCEPTION"
                    10 -> "RESULT_INSTALL_SKIP_FILE_SUCCESS"
                    11 -> "RESULT_DELETE_SKIP_FILE_SUCCESS"
                    else -> ""
                }
                // Codes 6, 7 and 8 are logged as errors with data as the throwable, so data must
                // then be a Throwable or null or the cast throws. Other codes, including unlisted
                // ones that log an empty message, go to the debug log and ignore data.
                if (code != 6 && code != 7 && code != 8) {
                    Log.d("ProfileInstaller", message)
                } else {
                    Log.e("ProfileInstaller", message, data as Throwable?)
                }
            }
        }
    }

    fun createDefaultTypeface(weight: J0.k_2, style: Int): Typeface {
        return when (kind) {
            // Kind 7 uses the numeric-weight path; every other kind folds the weight into a style
            // constant.
            7 -> createTypefaceWithWeight(null, weight, style)
            else -> createTypefaceWithStyle(null, weight, style)
        }
    }

    fun createNamedTypeface(family: J0.m_2, weight: J0.k_2, style: Int): Typeface {
        when (kind) {
            7 -> return createTypefaceWithWeight("sans-serif", weight, style)
            else -> {
                // Pick a system family variant by weight bucket (weight / 100).
                val familyName = when (weight.j / 100) {
                    in 0..1 -> "sans-serif-thin"
                    in 2..3 -> "sans-serif-light"
                    4 -> "sans-serif"
                    5 -> "sans-serif-medium"
                    in 6..7 -> "sans-serif"
                    in 8..10 -> "sans-serif-black"
                    else -> "sans-serif"
                }
                var typeface: Typeface? = null
                if (familyName.length != 0) {
                    val candidate = createTypefaceWithStyle(familyName, weight, style)
                    // A candidate equal to the default typeface with the same style, or to the
                    // unnamed result, is treated as unresolved and dropped, so plain "sans-serif"
                    // is used instead.
                    if (candidate != Typeface.create(Typeface.DEFAULT, WeatherUtils.typefaceStyle(weight, style)) &&
                        candidate != createTypefaceWithStyle(null, weight, style)
                    ) {
                        typeface = candidate
                    }
                }
                return typeface ?: createTypefaceWithStyle("sans-serif", weight, style)
            }
        }
    }

    override fun m() {
        when (kind) {
            // Kind 11 stays silent here, as it does in h.
            11 -> {}
            else -> Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED")
        }
    }

    /**
     * Synchronized on the shared class, not on this provider, so concurrent first calls create only
     * one instance, provided every access goes through this method.
     */
    fun getInstance(): ServiceStatusSingleton = synchronized(ServiceStatusSingleton::class.java) {
        if (ServiceStatusSingleton.instance == null) {
            ServiceStatusSingleton.instance = ServiceStatusSingleton()
        }
        ServiceStatusSingleton.instance as ServiceStatusSingleton
    }

    @OptIn(FlowPreview::class)
    @Throws(WeatherProviderException::class)
    suspend fun makeForecastRequest(service: I2.c_2, coordinates: List<GpsCoordinates>): M2.V_2 {
        // The flow's producer calls sendForecastRequest. timeout ends the wait after 30 seconds
        // without an emission, catch passes any failure to handleRequestError, and single requires
        // exactly one emitted response.
        val response = callbackFlow<M2.V_2> {
            sendForecastRequest(service, coordinates)
        }.timeout(30.seconds).catch { error ->
            handleRequestError(error)
        }.single()

        // Any status outside 200..299, such as 404, is logged and thrown with that status as the
        // exception's code, so callers only ever receive successful responses.
        if (response.b !in 200..299) {
            Log.e("karoo-headwind", "OpenMeteo API request failed with status code ${response.b}")
            throw WeatherProviderException("OpenMeteo API request failed with status code ${response.b}", response.b)
        }
        return response
    }
}
