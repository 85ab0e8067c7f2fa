/*
 * Holds two coroutine jobs and, when invoked as a no-argument function, cancels the first and then
 * the second, returning Unit.
 */
package app.chart;

import java.util.concurrent.CancellationException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.Job;

/** Cancels both jobs of a field when the field stops. */
public final class JobPairLambda implements Function0 {
  public final Job first;
  public final Job second;
  public final int kind;

  public JobPairLambda(Job first, Job second, int kind) {
    this.first = first;
    this.second = second;
    this.kind = kind;
  }

  @Override
  public final Object invoke() {
    // A null cause lets each job use its default cancellation exception.
    first.cancel((CancellationException) null);
    second.cancel((CancellationException) null);
    return Unit.INSTANCE;
  }
}
