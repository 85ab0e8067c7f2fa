// Stand-in for Glance's ActionParameters.
package x1;

import java.util.LinkedHashMap;
import java.util.Map;

public final class f_2 {
  public final Map<String, Object> values = new LinkedHashMap<>();

  public f_2(d_2... pairs) {
    for (d_2 pair : pairs) {
      values.put(pair.key, pair.value);
    }
  }
}
