/*
 * Carries resume state for a suspending DataRepository.fetch call: invokeSuspend saves the value
 * it resumes with in result, sets label's top bit for a resumption, and calls fetch again.
 */
package app.chart;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class UpdateContinuation extends ContinuationImpl {
  public final DataRepository delegate;
  public Object result;
  public int label;

  public UpdateContinuation(DataRepository delegate, Continuation completion) {
    super(completion);
    this.delegate = delegate;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    this.result = obj;
    this.label |= Integer.MIN_VALUE;
    return this.delegate.fetch(null, this);
  }
}
