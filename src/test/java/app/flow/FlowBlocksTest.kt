/*
 * Tests the shared flow building blocks one kind or mode at a time: the collector, invoker,
 * forwarder, guard and mapping variants selected by an integer, the lambdas that pair values, the
 * WeatherUtils stream and coroutine helpers, and the continuations that resume suspended steps.
 * Most tests collect into a plain list and compare it. Stream tests run under runTest and call
 * runCurrent, so a launched collector handles each sent event before the next step. Continuation
 * tests set label by hand and call resumeWith, just as a suspended step would be resumed.
 */
package app.flow

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import app.WeatherDataProvider.OPEN_METEO
import app.chart.*
import app.chart.HeadingValue
import app.data.StreamData
import app.data.UserSettings
import app.extension.KarooExtensions
import app.headwind.*
import app.jsonConfig
import app.weather.WeatherData
import app.weather.WeatherForecast
import app.weather.util.WeatherUtils
import extension.ServiceStatus
import kotlinx.coroutines.*
import kotlinx.coroutines.flow.*
import kotlinx.coroutines.test.runCurrent
import kotlinx.coroutines.test.runTest
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.IOException
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.jvm.internal.Ref
import kotlin.math.abs
import kotlin.coroutines.CoroutineContext
import kotlinx.serialization.json.Json

/**
 * A collector that appends every value to seen.
 */
private fun into(seen: MutableList<Any?>) = FlowCollector<Any?> { seen += it }
private fun system() = I2.c_2(RuntimeEnvironment.getApplication())

@RunWith(RobolectricTestRunner::class)
class FlowBlocksChartFlowTest {
    @Test fun kind2ComparesEachKeyWithTheLastEmittedOne() = runTest {
        // Keys are lengths; a key within 1 of the kept one is a repeat, and the kept key moves only on emission.
        val near = x4.f_2(flowOf("a", "bb", "ccc", "dddd", "e"), { (it as String).length }, { a, b -> abs((a as Int) - (b as Int)) <= 1 })
        // Lengths 1, 2, 3, 4, 1: 1 is kept, 2 is within 1 of it, 3 is 2 away and becomes the new
        // key, 4 is near 3, and the final 1 is 2 away, so it is emitted.
        assertEquals(listOf("a", "ccc", "e"), near.toList())
    }

    @Test fun kind3SkipsWhileThePredicateHoldsThenPassesAll() = runTest {
        var calls = 0
        val skip: suspend (Any?) -> Boolean = { calls++; (it as Int) < 3 }
        val seen = mutableListOf<Any?>()
        flowOf(1, 2, 5, 1, 7).collect(ChartFlow(Ref.BooleanRef(), into(seen), skip, 3))
        // 1 and 2 are skipped; once 5 passes, the predicate is never asked again, so a later 1
        // also passes.
        assertEquals(listOf(5, 1, 7), seen)
        // Three calls: for 1, 2 and 5 only.
        assertEquals(3, calls)
    }

    @Test fun kind4EmitsInTheCapturedContext() = runTest {
        var name: String? = null
        // The collector reads the coroutine name seen while it emits.
        val flow = ChartFlow(FlowCollector<Any?> { name = currentCoroutineContext()[CoroutineName]?.name }, CoroutineName("captured"))
        withContext(CoroutineName("caller")) { flow.emit(1) }
        // The emit runs in the captured context, not in the caller's.
        assertEquals("captured", name)
    }
}

@RunWith(RobolectricTestRunner::class)
class FlowBlocksInvokerTest {
    /**
     * A profile named p with one page per given data type.
     */
    private fun profile(vararg pages: String) = M2.d_2(M2.d_2.Profile("p", pages.map { M2.d_2.Page(it) }))

    @Test fun kind0StreamEventsTellsWhetherAnyPageMatches() = runTest {
        val system = system()
        I2.c_2.send(profile("a", "b"))
        val seen = mutableListOf<Any?>()
        // Collects whether the current profile has a page for type b.
        val job = launch { with(WeatherUtils) { system.streamEvents("b") }.collect(into(seen)) }
        runCurrent()
        I2.c_2.send(profile("c"))
        runCurrent()
        job.cancel()
        // true for the profile with pages a and b, then false once a profile with only c is sent.
        assertEquals(listOf(true, false), seen)
    }

    @Test fun kind1HandlerRunsOnlyOnFailure() = runTest {
        val handler: suspend (FlowCollector<Any?>, Throwable) -> Unit = { c, e -> c.emit(e.message) }
        // The handler runs only after the failure and can still emit, so the exception message
        // follows the 1.
        assertEquals(listOf(1, "boom"), SuspendingInvoker(flow<Any?> { emit(1); error("boom") }, 1, handler).toList())
        assertEquals(listOf(1), SuspendingInvoker(flowOf(1), 1, handler).toList())
    }

    @Test fun kind2RetriesWhileAskedCountingFromZeroThenRethrowsTheLastCause() = runTest {
        var runs = 0
        val attempts = mutableListOf<Long>()
        // n counts retries from 0; answering true while n < 2 allows three runs in all.
        val retry: suspend (FlowCollector<Any?>, Throwable, Long) -> Boolean = { _, _, n -> attempts += n; n < 2 }
        val seen = mutableListOf<Any?>()
        val e = runCatching { SuspendingInvoker(flow<Any?> { emit(++runs); throw IOException("run $runs") }, 2, retry).collect(into(seen)) }
        // After the third failure the retry answers false, and the cause of that run is rethrown.
        assertEquals("run 3", e.exceptionOrNull()?.message)
        assertEquals(listOf(0L, 1L, 2L), attempts)
        assertEquals(listOf(1, 2, 3), seen)
        runs = 0
        // The first run fails and is retried at n 0; the second run ends normally, so no further
        // run follows.
        SuspendingInvoker(flow<Any?> { if (++runs < 2) throw IOException() }, 2, retry).collect {}
        assertEquals(2, runs)
    }

    @Test fun kinds3And4CombineTheLatestOfFourOrFiveFlows() = runTest {
        val four: suspend (Any?, Any?, Any?, Any?) -> Any? = { a, b, c, d -> "$a$b$c$d" }
        val five: suspend (Any?, Any?, Any?, Any?, Any?) -> Any? = { a, b, c, d, e -> "$a$b$c$d$e" }
        val flows = listOf<Flow<Any?>>(flowOf(1), flowOf(2), flowOf(3), flowOf(4, 5), flowOf(6))
        // Combining keeps the latest value of each flow, so the last result uses 5, which replaced
        // 4.
        assertEquals("1235", SuspendingInvoker(flows.take(4).toTypedArray(), 3, four).toList().last())
        assertEquals("12356", SuspendingInvoker(flows.toTypedArray(), 4, five).toList().last())
    }
}

@RunWith(RobolectricTestRunner::class)
class FlowBlocksForwarderTest {
    @Test fun kind10RecordsADownstreamFailureAndRethrowsSoCatchLeavesIt() = runTest {
        val boom = IllegalStateException()
        val cause = Ref.ObjectRef<Throwable?>()
        // The downstream failure is stored in cause and also rethrown unchanged.
        assertSame(boom, runCatching { SuspendingEventForwarder(FlowCollector<Any?> { throw boom }, 10, cause).emit(1) }.exceptionOrNull())
        assertSame(boom, cause.element)
        var handled = false
        val handler: suspend (FlowCollector<Any?>, Throwable) -> Unit = { _, _ -> handled = true }
        // A failure thrown by the downstream collector skips the invoker's handler.
        assertSame(boom, runCatching { SuspendingInvoker(flowOf(1), 1, handler).collect { throw boom } }.exceptionOrNull())
        assertFalse(handled)
    }

    @Test fun kind11PassesValuesWhileThePredicateHoldsThenAborts() = runTest {
        val seen = mutableListOf<Any?>()
        val forwarder = SuspendingEventForwarder({ v: Any? -> (v as Int) < 3 }, into(seen))
        // 3 fails the predicate, so the flow aborts and the final 1 is never read.
        val e = runCatching { flowOf(1, 2, 3, 1).collect(forwarder) }.exceptionOrNull()
        // The abort exception holds the forwarder itself.
        assertSame(forwarder, (e as y4.a_2).a)
        assertEquals(listOf(1, 2), seen)
    }

    @Test fun kind12KeepsTheFirstMatchAndAborts() = runTest {
        val match: suspend (Any?) -> Boolean = { (it as Int) > 1 }
        val first = Ref.ObjectRef<Any?>()
        val forwarder = SuspendingEventForwarder(match, 12, first)
        // 2 is the first value over 1; collection aborts before 3.
        val e = runCatching { flowOf(1, 2, 3).collect(forwarder) }.exceptionOrNull()
        assertSame(forwarder, (e as y4.a_2).a)
        assertEquals(2, first.element)
    }
}

@RunWith(RobolectricTestRunner::class)
class FlowBlocksGuardedTest {
    @Test fun mode0PassesOnlyEnabledValues() = runTest {
        val seen = mutableListOf<Any?>()
        // The false value is dropped.
        flowOf(HeadingValue(1f, true), HeadingValue(2f, false)).collect(GuardedCollector(into(seen), 0))
        assertEquals(listOf(HeadingValue(1f, true)), seen)
    }

    @Test fun mode1UnwrapsDataAndRethrowsAReadFailure() = runTest {
        val seen = mutableListOf<Any?>()
        val guard = GuardedCollector(into(seen), 1)
        guard.emit(o1.d_2("data"))
        val boom = IOException()
        // A failure state makes emit throw the exact exception it holds, and nothing reaches seen.
        assertSame(boom, runCatching { guard.emit(o1.S_2(boom)) }.exceptionOrNull())
        assertEquals(listOf("data"), seen)
    }

    @Test fun mode1OtherStatesAreADataStoreBug() = runTest {
        for (state in listOf(o1.P_2(IOException()), o1.c0_2)) {
            val e = runCatching { GuardedCollector(into(mutableListOf()), 1).emit(state) }.exceptionOrNull()
            // Any other state throws IllegalStateException with the message prefix checked here.
            assertTrue(e is IllegalStateException && e.message!!.startsWith("This is a bug in DataStore."))
        }
    }

    @Test fun mode2DropsNulls() = runTest {
        val seen = mutableListOf<Any?>()
        // null is dropped; values that are not null pass.
        flowOf(null, 1).collect(GuardedCollector(into(seen), 2))
        assertEquals(listOf(1), seen)
    }
}

@RunWith(RobolectricTestRunner::class)
class FlowBlocksMappingTest {
    /**
     * The cast lets one helper collect any kind into a list.
     */
    private suspend fun mapped(kind: Int, vararg values: Any?) = (MappingFlow(flowOf(*values), kind) as Flow<Any?>).toList()
    private val at = GpsCoordinates(1.0, 2.0)
    private val stats = HeadwindStats(5L, at, 3L, OPEN_METEO)

    @Test fun kinds0To3DecodeStoredPreferencesOrGiveDefaults() = runTest {
        val settings = UserSettings(roundLocationTo = 4)
        val forecast = WeatherForecast(OPEN_METEO, emptyList())
        val stored = s1.b_2().apply {
            // Settings and state are written with jsonConfig, while widget settings and stats use
            // plain Json; each must be decoded the same way it was written.
            d(HeadwindPreferences.settingsKey, jsonConfig.encodeToString(UserSettings.serializer(), settings))
            d(HeadwindPreferences.widgetSettingsKey, Json.encodeToString(HeadwindWidgetSettings.Companion.serializer(), HeadwindWidgetSettings(2)))
            d(HeadwindPreferences.stateKey, jsonConfig.encodeToString(HeadwindState.serializer(), HeadwindState(forecast)))
            d(HeadwindPreferences.statsKey, Json.encodeToString(HeadwindStats.Companion.serializer(), stats))
        }
        val empty = s1.b_2()
        // With empty preferences, every kind gives a default: UserSettings(), widget settings 0,
        // no forecast, and stats with every field null.
        assertEquals(listOf(UserSettings(), settings), mapped(0, empty, stored))
        assertEquals(listOf(HeadwindWidgetSettings(0), HeadwindWidgetSettings(2)), mapped(1, empty, stored))
        assertEquals(listOf(null, forecast), mapped(2, empty, stored))
        assertEquals(listOf(HeadwindStats(null, null, null, null), stats), mapped(3, empty, stored))
    }

    @Test fun kind4GivesTheServiceStatus() = runTest {
        // Stats 5, at, 3 become a status ordered as at, 3, 5.
        assertEquals(listOf(ServiceStatus(at, 3L, 5L, OPEN_METEO)), mapped(4, stats))
    }

    @Test fun kind5TurnsALocationIntoCoordinates() = runTest {
        // The third value, 90.0, becomes the fourth coordinate field, and the third field stays
        // null.
        assertEquals(listOf(GpsCoordinates(1.0, 2.0, null, 90.0)), mapped(5, M2.f1_2(1.0, 2.0, 90.0)))
    }

    @Test fun anyOtherKindPassesValuesOn() = runTest {
        // Kinds 9 and -1 both leave values unchanged.
        assertEquals(listOf("x", "x"), mapped(9, "x") + mapped(-1, "x"))
    }
}

@RunWith(RobolectricTestRunner::class)
class FlowBlocksLambdaTest {
    @Test fun suspendLambdaFunctionPairsEachCaseInOrder() {
        val forecast = WeatherForecast(OPEN_METEO, emptyList())
        val at = GpsCoordinates(1.0, 2.0)
        val range = HeadwindSettings(1, 6)
        val weather = WeatherData(0, 10.0, null, 0.0, null, 0.0, 0.0, 0.0, 5.0, 90.0, 0.0, 0, false, true)
        val profile = M2.G2_2(70f, M2.G2_2.Units(M2.B2_2.METRIC, M2.B2_2.METRIC, M2.B2_2.METRIC, M2.B2_2.METRIC))
        val winds = HeadwindData(DiffResult.Missing, 3.0)
        // Function arity 3, with null as the third argument; case picks what the two values
        // become.
        fun pair(case: Int, a: Any, b: Any) = SuspendLambdaFunction(3, null, case).invoke(a, b, null)
        assertEquals(Pair(forecast, at), pair(0, forecast, at))
        assertEquals(Pair(at, range), pair(1, at, range))
        assertEquals(RouteWeatherData(weather, profile), pair(2, weather, profile))
        // Case 3 unpacks the pair into the wind data and the weather, then adds the range.
        assertEquals(HeadwindChartState(winds, weather, range), pair(3, Pair(winds, weather), range))
    }

    @Suppress("UNCHECKED_CAST")
    @Test fun flowCollectLambdaPairsTheDiffWithTheData() = runTest {
        val data = StreamData(null, UserSettings())
        for (kind in 0..1) {
            // Both kinds act as the transform of combine, pairing the diff with the data.
            val pair = FlowCollectLambda(3, null, kind) as suspend (DiffResult, StreamData) -> Pair<DiffResult, StreamData>
            assertEquals(DiffResult.Missing to data, combine(flowOf(DiffResult.Missing), flowOf(data), pair).first())
        }
    }

    @Test fun contextContinuationEndsRunWithContextOnCancel() = runTest {
        val service = Robolectric.buildService(HeadwindExtension::class.java).create()
        val extension = service.get()
        // runWithContext suspends the coroutine and never resumes it on its own.
        val job = launch { suspendCoroutineUninterceptedOrReturn<Any?> { KarooExtensions.runWithContext(extension.karooSystem, it, extension) } }
        runCurrent()
        assertTrue(job.isActive)
        // Cancelling must end the suspended call so the job completes as cancelled.
        job.cancel()
        job.join()
        assertTrue(job.isCancelled)
        service.destroy()
    }
}

@RunWith(RobolectricTestRunner::class)
class FlowBlocksUtilsTest {
    // The wind-speed text field shows its value, no data once a pause outlasts the data timeout, then the new value.
    @Test fun fieldShowsNoDataDuringAPauseAndTheNewValueAfterIt() {
        // A 1 s data timeout, so the pause of the test counts as missing data.
        val ext = Robolectric.buildService(HeadwindExtension::class.java).create().get()
        runBlocking { dataStore(ext).a(s1.g_2(SaveSettingsLambda(UserSettings(dataTimeoutSeconds = 1), null), null)) }
        fun windSpeed(v: Double) = I2.c_2.send(M2.OnStreamState(M2.g2_2(M2.v_2("TYPE_EXT::karoo-headwind::windSpeed", mapOf("FIELD_SINGLE_ID" to v)))))
        // The first value is sent before the profile and before the field starts.
        windSpeed(16.0)
        I2.c_2.send(M2.d_2(M2.d_2.Profile("Ride", listOf(M2.d_2.Page("TYPE_EXT::karoo-headwind::windSpeed")))))
        val field = L2.d_2()
        // The wind-speed text field, started with its own view config.
        ext.types.first { it.typeId == "windSpeedText" }.c(ext, M2.L2_2(240 to 160, 30 to 15, 24, false), field)
        // Texts depth-first; empty texts are left out.
        fun texts(v: View): List<String> = when (v) {
            is TextView -> listOfNotNull(v.text.toString().ifEmpty { null })
            is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
            else -> emptyList()
        }
        fun text() = field.views.lastOrNull()?.let { texts(it.apply(ext, FrameLayout(ext))) }
        // Polls every 50 ms for 10 s; on timeout, the check message prints the texts last seen.
        fun await(text: String) {
            val end = System.currentTimeMillis() + 10_000
            while (text() != listOf(text)) { check(System.currentTimeMillis() < end) { "${text()}" }; Thread.sleep(50) }
        }
        await("16")
        // With no new value for over 1 s, the field must switch to the no-data text.
        await("No data")
        windSpeed(19.0)
        await("19")
        field.stop()
    }

    @Test fun throttlePassesTheLatestValueAtMostOncePerInterval() = runTest {
        val upstream = flow { for (i in 1..5) { emit(i); delay(100) } }
        // Values arrive at 0, 100, 200, 300 and 400 ms; within each 250 ms window only the latest
        // passes, so 1, then 3, then 5.
        assertEquals(listOf(1, 3, 5), with(WeatherUtils) { upstream.throttle(250) }.toList())
    }

    @Test fun streamDataFlowGivesTheStatesOfOneDataType() = runTest {
        fun state(type: String, v: Double) = M2.OnStreamState(M2.g2_2(M2.v_2(type, mapOf("FIELD_SINGLE_ID" to v))))
        val system = system()
        I2.c_2.send(state("TYPE_FLOWTEST_ID", 1.0))
        val seen = mutableListOf<Any?>()
        val job = launch { with(WeatherUtils) { system.streamDataFlow("TYPE_FLOWTEST_ID") }.collect(into(seen)) }
        runCurrent()
        I2.c_2.send(state("TYPE_OTHER_ID", 2.0))
        I2.c_2.send(state("TYPE_FLOWTEST_ID", 3.0))
        runCurrent()
        job.cancel()
        // The state sent before collection begins still arrives first, and the other type is
        // filtered out.
        assertEquals(listOf(1.0, 3.0), seen.map { (it as M2.g2_2).a.b["FIELD_SINGLE_ID"] })
    }

    /**
     * Receives the result when a coroutine made by coroutine() completes.
     */
    private var resumed: Result<Any?>? = null
    private fun coroutine() = z4.q_2<Any?>(EmptyCoroutineContext, Continuation(EmptyCoroutineContext) { resumed = it })
    /**
     * The block ignores both arguments it is given.
     */
    private fun start(c: z4.q_2<Any?>, block: () -> Any?) = WeatherUtils.startUndispatchedOrReturn(c, c, { _: Any?, _: Any? -> block() })

    @Test fun startUndispatchedOrReturnGivesTheResultOrSuspends() {
        // A direct result is returned as it is.
        assertEquals(42, start(coroutine()) { 42 })
        // A block that returns COROUTINE_SUSPENDED makes the start report suspension too.
        assertSame(COROUTINE_SUSPENDED, start(coroutine()) { COROUTINE_SUSPENDED })
        // Waiting for a child suspends, and the result comes once the child ends.
        val parent = coroutine()
        val child = Job(parent)
        // The parent still has an active child, so its result 7 is held back and the start reports
        // suspension.
        assertSame(COROUTINE_SUSPENDED, start(parent) { 7 })
        child.complete()
        // Once the child completes, the parent finishes and resumes its completion with 7.
        assertEquals(Result.success(7), resumed)
    }

    @Test fun startUndispatchedOrReturnRethrowsWhatTheBlockThrows() {
        val boom = IOException()
        // A throw from the block leaves start unchanged.
        assertSame(boom, runCatching { start(coroutine()) { throw boom } }.exceptionOrNull())
    }

    /**
     * A context element whose key is chosen per instance, so two keys can be told apart.
     */
    private class Tag(val id: Int, override val key: CoroutineContext.Key<*>) : CoroutineContext.Element
    private object A : CoroutineContext.Key<Tag>
    private object B : CoroutineContext.Key<Tag>

    @Test fun combineContextAddsTheContextToTheElement() {
        val a = Tag(1, A)
        /**
         * Adding the empty context returns the element itself.
         */
        assertSame(a, WeatherUtils.combineContext(a, EmptyCoroutineContext))
        val both = WeatherUtils.combineContext(a, Tag(2, B))
        assertEquals(listOf(1, 2), listOf(both[A]?.id, both[B]?.id))
        /**
         * For the same key the right-hand element wins, so id 3 replaces id 1.
         */
        assertEquals(3, WeatherUtils.combineContext(a, Tag(3, A))[A]?.id)
    }

    @Test fun minusKeyAndGetElementMatchOnlyTheElementsKey() {
        val a = Tag(1, A)
        // Removing its own key leaves nothing; removing any other key returns the element
        // unchanged.
        assertSame(EmptyCoroutineContext, WeatherUtils.minusKey(a, A))
        assertSame(a, WeatherUtils.minusKey(a, B))
        assertSame(a, WeatherUtils.getElement(a, A))
        assertNull(WeatherUtils.getElement(a, B))
    }
}

@RunWith(RobolectricTestRunner::class)
class FlowBlocksContinuationTest {
    /**
     * Set by completion each time a continuation finishes.
     */
    private var done: Result<Any?>? = null
    private val completion = object : Continuation<Any?> {
        override val context = EmptyCoroutineContext
        override fun resumeWith(result: Result<Any?>) { done = result }
    }

    @Test fun emitResumesThroughEmitContinuation() = runTest {
        var paused: Continuation<Unit>? = null
        val seen = mutableListOf<Any?>()
        val downstream = object : FlowCollector<Any?> {
            override suspend fun emit(value: Any?) = suspendCoroutineUninterceptedOrReturn<Unit> { seen += value; paused = it; COROUTINE_SUSPENDED }
        }
        launch { MappingFlowCollector(downstream, 9).emit("x"); seen += "done" }
        runCurrent()
        // Downstream suspends, and the continuation it receives for resuming is an
        // EmitContinuation.
        assertTrue(paused is EmitContinuation)
        paused!!.resumeWith(Result.success(Unit))
        // Resuming that continuation completes the emit, so the code after it runs.
        assertEquals(listOf("x", "done"), seen)
    }

    // Stored preferences never make first() suspend, so these resume the continuations as first() would.
    @Test fun preferencesCallAndFetchFinishFromTheResumedValue() {
        // With label 1 each continuation behaves as if first() has just returned the stored value.
        val stats = HeadwindStats(5L, null, null, null)
        val stored = s1.b_2().apply { d(HeadwindPreferences.statsKey, Json.encodeToString(HeadwindStats.Companion.serializer(), stats)) }
        CallContinuation(completion).apply { label = 1 }.resumeWith(Result.success(stored))
        // The call continuation decodes the stats from the resumed preferences.
        assertEquals(stats, done!!.getOrThrow())
        app.headwind.FetchContinuation(completion).apply { label = 1 }.resumeWith(Result.success("{}"))
        // The fetch continuation passes the resumed string on unchanged.
        assertEquals("{}", done!!.getOrThrow())
    }

    @Test fun chartFetchTakesEachContinuationAndLoadTheCurrentWeather() {
        val repository = DataRepository(RuntimeEnvironment.getApplication())
        val weather = WeatherData(0, 10.0, null, 0.0, null, 0.0, 0.0, 0.0, 5.0, 90.0, 0.0, 0, false, true)
        val location = app.weather.ForecastLocation(weather, GpsCoordinates(1.0, 2.0))
        // Six continuation types built from a repository and a completion.
        val kinds = listOf<(DataRepository, Continuation<Any?>) -> Continuation<Any?>>({ r, c -> app.chart.FetchContinuation(r, c) },
            ::LoadContinuation, ::OutputContinuation, ::RefreshContinuation, ::SubscribeContinuation, ::UpdateContinuation)
        for (make in kinds) {
            done = null
            // Each one hands the resumed location straight to the completion.
            make(repository, completion).resumeWith(Result.success(location))
            assertEquals(location, done!!.getOrThrow())
        }
        for (value in listOf(Result.success(location), Result.failure(IOException()))) {
            DelegatingContinuation(DataLoader(repository), completion).apply { label = 1 }.resumeWith(value)
            // The loader continuation maps a location to its weather and leaves a failure as it
            // is, so both results are compared through map.
            assertEquals(value.map { weather }, done)
        }
    }

    // Resumed with no position, handle reads its locals back from the service; record's write resumes it again.
    @Test fun handleResumesThroughPositionContinuationAfterAFailedRequest() = runBlocking {
        // The service is built but not created, and its fields are set directly.
        val ext = Robolectric.buildService(HeadwindExtension::class.java).get()
        val service = HeadwindService(ext).apply { position = GpsCoordinates(1.0, 2.0); stats = HeadwindStats(5L, null, null, null); now = 7L }
        val ended = CompletableDeferred<Result<Any?>>()
        PositionContinuation(service, object : Continuation<Any?> {
            override val context = EmptyCoroutineContext
            override fun resumeWith(result: Result<Any?>) { ended.complete(result) }
        }).apply { label = 2 }.resumeWith(Result.failure(IOException("down")))
        // The request's exception ends the call after the stats are written.
        assertEquals("down", ended.await().exceptionOrNull()!!.message)
        // The failure time now, 7, is stored as the third stats field, and the earlier 5 is kept.
        assertEquals(HeadwindStats(5L, null, 7L, null), HeadwindPreferences.call(ext))
    }
}
