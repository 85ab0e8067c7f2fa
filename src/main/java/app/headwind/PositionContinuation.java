package app.headwind;

// Continuation state for the suspending HeadwindService.handle call.
public final class PositionContinuation extends T2.c_2 {
    public Object result;
    public int label;
    public final HeadwindService owner;

    public PositionContinuation(HeadwindService owner, R2.c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object s(Object result) {
        this.result = result;
        // Stores the resumed value and ORs in only the sign bit of label, then re-enters handle
        // with this continuation.
        this.label |= Integer.MIN_VALUE;
        return this.owner.handle(null, this);
    }
}
