/*
 * Formats a station value as chainage text by turning thousands separators into plus signs: 1234.5
 * becomes "1+234.5" and 5 becomes "0+005".
 */
package SybeDor;

import java.text.DecimalFormat;

public class StationCal {

  public static String GetStationName(double station) {
    DecimalFormat df = new DecimalFormat("0,000.###");
    String st = df.format(station);

    while (st.contains(",")) {
      if (st.contains("+")) {
        st = st.replace("[+]", "");
      }
      st = st.replaceFirst(",", "+");
    }
    return st;
  }

}
