// Stand-in for kotlinx.serialization's SealedClassSerializer: the class annotations its descriptor takes.
package E4

class d_2(@JvmField val a: List<Annotation>)
