// Stand-in for Kotlin reflection's storage manager.
package f4

interface n_2
