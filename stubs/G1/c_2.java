// Stand-in for Glance's FontWeight.Bold.
package G1;

public final class c_2 {
}
