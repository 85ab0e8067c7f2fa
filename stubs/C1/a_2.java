// Stand-in for Glance's day/night ColorProvider (Compose colour longs).
package C1;

public final class a_2 {
  public final long day;
  public final long night;

  public a_2(long day, long night) {
    this.day = day;
    this.night = night;
  }
}
