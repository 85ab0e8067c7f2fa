// Stand-in for kotlinx.serialization's ObjectSerializer: the annotations its descriptor takes.
package I4

class O_2(@JvmField val b: List<Annotation>)
