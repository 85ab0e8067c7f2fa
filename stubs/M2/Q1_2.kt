// Stand-in for the Karoo system library: a system event that the files only name, with no fields read.
package M2

class Q1_2
