package app.chart;

public final class RefreshContinuation extends T2.c_2 {
  public final DataRepository delegate;
  public Object result;
  public int label;

  public RefreshContinuation(DataRepository delegate, R2.c_2 completion) {
    super(completion);
    this.delegate = delegate;
  }

  @Override
  public final Object s(Object obj) {
    this.result = obj;
    // Sets the sign bit of label, then re-enters fetch with this same object as its continuation.
    this.label |= Integer.MIN_VALUE;
    return this.delegate.fetch(null, this);
  }
}
