/*
 * Supplies wind direction under the key "windDirection": getValue reads the direction from
 * WeatherData, and c starts two coroutines on the IO dispatcher for an emitter. Both Job handles
 * go into one JobPairLambda registered through emitter.c, so they stay reachable after c returns.
 */
package app.chart;

import M2.G2_2;
import M2.L2_2;
import app.datatype.BaseDataType;

import android.content.Context;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import app.weather.WeatherData;

public final class WindDirectionDataType extends BaseDataType {
  /**
   * Sixteen compass names running clockwise from N, each a 22.5 degree step from the next.
   */
  public static final String[] COMPASS_POINTS = {
      "N", "NNE", "NE", "ENE",
      "E", "ESE", "SE", "SSE",
      "S", "SSW", "SW", "WSW",
      "W", "WNW", "NW", "NNW"
  };

  public final I2.c_2 karooSystem;
  public final v0.o_2 historyBuffer = new v0.o_2(8);

  public WindDirectionDataType(I2.c_2 karooSystem, Context context) {
    super(karooSystem, context, "windDirection");
    Intrinsics.checkNotNullParameter(karooSystem, "karooSystem");
    this.karooSystem = karooSystem;
  }

  @Override
  public final void c(Context context, L2_2 config, L2.d_2 emitter) {
    Intrinsics.checkNotNullParameter(context, "context");
    CoroutineDispatcher dispatcher = Dispatchers.getIO();
    // Each launch builds its own scope from the dispatcher, so neither job has a parent here and
    // the returned Job is the only handle to it.
    Job fetchJob = BuildersKt.launch(CoroutineScopeKt.CoroutineScope(dispatcher), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FetchJob(emitter, null));
    Job updateJob = BuildersKt.launch(CoroutineScopeKt.CoroutineScope(dispatcher), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new UpdateJob(emitter, config, this, context, null));
    emitter.c.b(new JobPairLambda(fetchJob, updateJob, 2));
  }

  @Override
  public final Double getValue(WeatherData data, G2_2 userProfile) {
    Intrinsics.checkNotNullParameter(data, "data");
    Intrinsics.checkNotNullParameter(userProfile, "userProfile");
    return data.getWindDirection();
  }
}
