package app.chart;

public final class DelegatingContinuation extends T2.c_2 {
  public final DataLoader delegate;
  public Object result;
  public int label;
  public DataLoader owner;

  public DelegatingContinuation(DataLoader delegate, R2.c_2 completion) {
    super(completion);
    this.delegate = delegate;
  }

  @Override
  public final Object s(Object obj) {
    this.result = obj;
    // Sets the sign bit of label, then re-enters load passing this object, so load sees the stored
    // result.
    this.label |= Integer.MIN_VALUE;
    return this.delegate.load(null, this);
  }
}
