/*
 * Holds the resume state for a suspending DataLoader.load call: invokeSuspend stores the resumed
 * value in result, sets label's top bit to mark a resumption, then re-enters load with itself.
 */
package app.chart;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DelegatingContinuation extends ContinuationImpl {
  public final DataLoader delegate;
  public Object result;
  public int label;
  public DataLoader owner;

  public DelegatingContinuation(DataLoader delegate, Continuation completion) {
    super(completion);
    this.delegate = delegate;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    this.result = obj;
    // The top bit marks the call as a resumption; the lower bits keep the saved step.
    this.label |= Integer.MIN_VALUE;
    return this.delegate.load(null, this);
  }
}
