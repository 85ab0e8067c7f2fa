// Stand-in for the Karoo system library: the active ride profile event (the profile and its pages).
package M2

data class d_2(val b: Profile) {
    data class Profile(val a: String, val b: List<Page>)

    data class Page(val a: String)
}
