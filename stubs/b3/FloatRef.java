// Stand-in for Kotlin's Ref.FloatRef, a float a lambda captures and changes.
package b3;

public final class FloatRef {
    public float element;
}
