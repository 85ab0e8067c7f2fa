// Stand-in for Compose's GenericFontFamily: a system family name.
package J0;

public final class m_2 {
    public final String a;

    public m_2(String name) {
        this.a = name;
    }
}
