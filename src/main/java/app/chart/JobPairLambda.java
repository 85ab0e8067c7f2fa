package app.chart;

import java.util.concurrent.CancellationException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Cancels both jobs of a field when the field stops. */
public final class JobPairLambda implements Function0 {
  public final u4.o0_2 first;
  public final u4.o0_2 second;
  public final int kind;

  public JobPairLambda(u4.o0_2 first, u4.o0_2 second, int kind) {
    this.first = first;
    this.second = second;
    this.kind = kind;
  }

  @Override
  public final Object invoke() {
    first.cancel((CancellationException) null);
    second.cancel((CancellationException) null);
    return Unit.INSTANCE;
  }
}
