// Stand-in for a library object that ForecastProvider creates and drops.
package I0

class b_2
