// Stand-in for kotlinx.serialization's JsonNames annotation.
package J4

@Target(AnnotationTarget.PROPERTY)
annotation class u_2(vararg val names: String)
