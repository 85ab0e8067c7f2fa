// Stand-in for the profile installer's diagnostics callback.
package M1

import java.io.Serializable

interface e_2 {
    fun h(code: Int, data: Serializable?)
    fun m()
}
