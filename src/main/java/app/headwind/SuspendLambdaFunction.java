/*
 * Combines two values into one result, with caseIndex picking the shape. Case 0 gives
 * Pair(forecast, position), 1 gives Pair(position, settings) and 2 gives RouteWeatherData(weather,
 * profile). Any other index splits a Pair of HeadwindData and WeatherData and adds settings to
 * make a HeadwindChartState. invoke casts its arguments, creates a fresh instance with the same
 * case and the given continuation, stores the two values in first and second, and runs
 * invokeSuspend at once with Unit. No case suspends, so the combined value is returned directly.
 */
package app.headwind;

import M2.G2_2;
import app.chart.GpsCoordinates;
import app.chart.HeadwindChartState;
import app.chart.RouteWeatherData;
import app.weather.WeatherData;
import app.weather.WeatherForecast;
import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.coroutines.Continuation;

// Shared body of four suspend lambdas that combine two values; caseIndex selects the lambda.
public final class SuspendLambdaFunction extends T2.i_2 implements Function3 {
    /**
     * first and second are written only by invoke and read by invokeSuspend; which argument lands
     * in which slot differs by case.
     */
    public Object first;
    public Object second;
    /**
     * Fixed at construction and copied into every instance that invoke creates.
     */
    public final int caseIndex;

    public SuspendLambdaFunction(int arity, Continuation completion, int caseIndex) {
        super(arity, completion);
        this.caseIndex = caseIndex;
    }

    @Override
    public final Object invoke(Object first, Object second, Object third) {
        switch (caseIndex) {
            case 0: {
                    WeatherForecast weatherForecast = (WeatherForecast)first;
                    GpsCoordinates position = (GpsCoordinates)second;
                    Continuation completion = (Continuation)third;
                    // A new instance per call means one call's values never overwrite another's in
                    // first and second.
                    SuspendLambdaFunction lambda = new SuspendLambdaFunction(3, completion, 0);
                    // Case 0 puts the forecast in second and the position in first; invokeSuspend must read
                    // the same slots, so any swap here needs the same swap there.
                    lambda.second = weatherForecast;
                    lambda.first = position;
                    // Unit is a successful result, so throwOnFailure in invokeSuspend does not
                    // throw on this path.
                    return lambda.invokeSuspend(Unit.INSTANCE);
                }
            case 1: {
                    GpsCoordinates position = (GpsCoordinates)first;
                    HeadwindSettings visibleRange = (HeadwindSettings)second;
                    Continuation completion = (Continuation)third;
                    SuspendLambdaFunction lambda = new SuspendLambdaFunction(3, completion, 1);
                    lambda.first = position;
                    lambda.second = visibleRange;
                    return lambda.invokeSuspend(Unit.INSTANCE);
                }
            case 2: {
                    WeatherData weather = (WeatherData)first;
                    G2_2 profile = (G2_2)second;
                    Continuation completion = (Continuation)third;
                    SuspendLambdaFunction lambda = new SuspendLambdaFunction(3, completion, 2);
                    // As in case 0, the slots are swapped: weather goes to second and the profile
                    // to first.
                    lambda.second = weather;
                    lambda.first = profile;
                    return lambda.invokeSuspend(Unit.INSTANCE);
                }
            // Any caseIndex other than 0 to 2 lands here, and the new instance is always given 3,
            // which invokeSuspend also routes to its default branch.
            default: {
                    Pair headwindsAndWeather = (Pair)first;
                    HeadwindSettings visibleRange = (HeadwindSettings)second;
                    Continuation completion = (Continuation)third;
                    SuspendLambdaFunction lambda = new SuspendLambdaFunction(3, completion, 3);
                    // Swapped as in cases 0 and 2: the pair goes to second and the settings go to
                    // first.
                    lambda.second = headwindsAndWeather;
                    lambda.first = visibleRange;
                    return lambda.invokeSuspend(Unit.INSTANCE);
                }
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (caseIndex) {
            case 0: {
                    // Rethrows if result holds a failure; otherwise the value itself is unused.
                    ResultKt.throwOnFailure(result);
                    WeatherForecast weatherForecast = (WeatherForecast)second;
                    GpsCoordinates position = (GpsCoordinates)first;
                    // The Pair is built forecast first and position second, undoing the slot swap
                    // made in invoke.
                    return new Pair(weatherForecast, position);
                }
            case 1: {
                    ResultKt.throwOnFailure(result);
                    GpsCoordinates position = (GpsCoordinates)first;
                    HeadwindSettings visibleRange = (HeadwindSettings)second;
                    return new Pair(position, visibleRange);
                }
            case 2: {
                    ResultKt.throwOnFailure(result);
                    WeatherData weather = (WeatherData)second;
                    G2_2 profile = (G2_2)first;
                    return new RouteWeatherData(weather, profile);
                }
            default: {
                    ResultKt.throwOnFailure(result);
                    Pair headwindsAndWeather = (Pair)second;
                    HeadwindSettings visibleRange = (HeadwindSettings)first;
                    // A pair that does not hold HeadwindData first and WeatherData second fails
                    // these casts with ClassCastException.
                    HeadwindData headwinds = (HeadwindData)headwindsAndWeather.getFirst();
                    WeatherData weather = (WeatherData)headwindsAndWeather.getSecond();
                    return new HeadwindChartState(headwinds, weather, visibleRange);
                }
        }
    }
}
