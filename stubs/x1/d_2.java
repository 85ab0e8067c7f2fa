// Stand-in for Glance's ActionParameters.Pair.
package x1;

public final class d_2 {
}
