// Stand-in for kotlinx.serialization's EnumSerializer: writes and reads an enum by its constant name.
package I4

import app.headwind.SwitchedAction

class v_2<T : Enum<T>>(serialName: String, @JvmField val a: Array<T>) : E4.a_2<T> {
    private val descriptor0 by lazy { SwitchedAction(this, 6, serialName).invoke() as G4.e_2 }

    override fun d(): G4.e_2 = descriptor0
    override fun a(encoder: K4.w_2, value: T) = encoder.encoder!!.encodeEnum(descriptor0, value.ordinal)
    override fun c(decoder: H4.b_2): T = a[decoder.real.decodeEnum(descriptor0)]
}
