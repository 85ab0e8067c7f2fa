// Stand-in for Compose's TextUnit: the unit type and the float value packed in one long.
package R0;

public final class m_2 {
    public final long a;

    public m_2(long packed) {
        this.a = packed;
    }
}
