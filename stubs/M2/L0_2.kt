// Stand-in for the Karoo system library: a system event that the files only name, with no fields read.
package M2

class L0_2
