// Stand-in for Compose's SoftwareKeyboardController (there is no keyboard here).
package w0;

public final class N0_2 {
}
