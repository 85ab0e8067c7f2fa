// The refresh button's click callback under its generated name; SwitchedAction does the work.
package A2;

import kotlin.jvm.functions.Function0;

public final class b0_2 implements Function0 {
    public final Object receiver;
    public final int kind;
    public final Object argument;

    public b0_2(Object receiver, int kind, Object argument) {
        this.receiver = receiver;
        this.kind = kind;
        this.argument = argument;
    }

    @Override
    public Object invoke() {
        return new app.headwind.SwitchedAction(receiver, kind, argument).invoke();
    }
}
