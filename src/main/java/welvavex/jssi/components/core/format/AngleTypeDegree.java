package welvavex.jssi.components.core.format;

import java.nio.charset.Charset;

public class AngleTypeDegree extends AngleType {
  private static int offsetA;
  private static int stateIndex = 1;
  private static char[] charTable;

  static {
    initStatic();
  }

  private static String decryptString(final int[] someInt, final String someString,
      final boolean someBool) {
    final byte[] keys;
    if (someString != null) {
      stateIndex = (offsetA + 61) % 128;
      keys = someString.getBytes(Charset.forName("ISO-8859-1"));
    } else {
      keys = null;
    }

    // String Decryption Parameters
    final int start = someInt[0];
    final int len = someInt[1];
    final int key = someInt[2];
    final int flip = someInt[3];

    final char[] crypted = new char[len];
    System.arraycopy(charTable, start, crypted, 0, len);
    char[] decrypt = crypted;
    if (keys != null) {
      decrypt = new char[len];
      // each char depends on the previously decrypted one
      char currentRotKey = 0;
      for (int i = 0; i < len; ++i) {
        offsetA = (stateIndex + 125) % 128;
        if (keys[i] == 1) {
          decrypt[i] = (char) (2 * crypted[i] + 1 - currentRotKey);
        } else {
          decrypt[i] = (char) (2 * crypted[i] - currentRotKey);
        }
        currentRotKey = decrypt[i];
      }
    }

    if (flip > 0) {
      final char[] rotateTemp = new char[len];
      System.arraycopy(decrypt, 0, rotateTemp, 0, len);
      System.arraycopy(rotateTemp, 0, decrypt, len - flip, flip);
      System.arraycopy(rotateTemp, flip, decrypt, 0, len - flip);
    }

    char[] reversed = new char[len];
    if (someBool) {
      stateIndex = (offsetA + 45) % 128;
      for (int i = 0; i < len; ++i) {
        reversed[i] = decrypt[len - i - 1];
      }
    } else {
      reversed = decrypt;
    }

    if (key > 0) {
      for (int j = 0; j < len; ++j) {
        stateIndex = (offsetA + 27) % 128;
        reversed[j] -= someInt[2];
      }
    }
    return new String(reversed);
  }

  static void initStatic() {
    charTable = new char[] {};
  }

  @Override
  double fromRadians(final double val) {
    return val * 180.0 / Math.PI;
  }

  @Override
  String getFormatString(final int precision) {
    return decryptString(new int[] {}, "\u0001\u0001", true).intern() + precision
        + decryptString(new int[] {}, "\0\0", false).intern() + "";
  }

  @Override
  double toRadians(final double val) {
    return val / 180.0 * Math.PI;
  }
}
