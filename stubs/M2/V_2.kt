// Stand-in for the Karoo system library: the completed HTTP response (headers, status code, body).
package M2

class V_2(val a: Map<String, String>, val b: Int, val d: ByteArray?)
