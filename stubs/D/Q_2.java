// Stand-in for the restart lambda of WeatherUtils.ContentBox.
package D;

import kotlin.Unit;

public final class Q_2 implements kotlin.jvm.functions.Function2 {
    public final W.q_2 modifier;
    public final S.b_2 content;
    public final int changed;

    public Q_2(W.q_2 modifier, S.b_2 content, int changed, int variant) {
        this.modifier = modifier;
        this.content = content;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object changedArg) {
        app.weather.util.WeatherUtils.ContentBox(modifier, content, (K.r_2) composer, K.e_2.W(changed | 1));
        return Unit.INSTANCE;
    }
}
