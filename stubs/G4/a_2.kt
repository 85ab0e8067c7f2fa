// Stand-in for kotlinx.serialization's ClassSerialDescriptorBuilder.
package G4

class a_2(@JvmField val a: String) {
    @JvmField var b: List<Annotation> = emptyList()
    @JvmField val c: MutableList<String> = ArrayList()
    @JvmField val d: MutableList<e_2> = ArrayList()
}
