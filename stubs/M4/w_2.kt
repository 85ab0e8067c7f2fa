// Stand-in for okio's Source: the real one.
package M4

typealias w_2 = okio.Source
