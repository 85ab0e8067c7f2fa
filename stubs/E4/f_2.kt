// Stand-in for kotlinx.serialization's UnknownFieldException.
package E4

import kotlinx.serialization.SerializationException

class f_2(index: Int) : SerializationException("An unknown field for index $index")
