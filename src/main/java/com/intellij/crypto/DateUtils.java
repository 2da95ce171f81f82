/*
 * Decrypts a time zone id once at class load, using a DES/CBC key built byte by byte from the
 * derived seed and a zero IV. Both dateOf methods turn a year, month and day into a Date at the
 * start of that day. The mask overload does this in that time zone with a US-locale Calendar. The
 * Calendar overload works on whatever calendar it is given.
 */
package com.intellij.crypto;

import com.intellij.ide.lookup.Fingerprint;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

public class DateUtils {
  private static final long seed = Fingerprint.of(2828424397538868623L, 1649054827134515758L, null).derive(11104849772611L);
  private static final String timeZoneId;

  static {
    try {
      // The DES key is taken byte by byte from the derived seed.
      final long fp = seed ^ 0x60219b6e1aebL;
      final Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
      final SecretKeyFactory factory = SecretKeyFactory.getInstance("DES");
      final byte[] keySpec = new byte[8];
      keySpec[0] = (byte) (fp >>> 56);
      for (int i = 1; i < 8; ++i) {
        keySpec[i] = (byte) (fp << i * 8 >>> 56);
      }

      final SecretKey desKey = factory.generateSecret(new DESKeySpec(keySpec));
      final IvParameterSpec iv = new IvParameterSpec(new byte[8]);
      cipher.init(Cipher.DECRYPT_MODE, desKey, iv);
      // ISO-8859-1 maps each char to one byte, which restores the ciphertext.
      timeZoneId = (decodeUtf8(cipher.doFinal("".getBytes("ISO-8859-1")))).intern();
    }
    catch (Throwable e) {
      throw sneakyThrow(e);
    }
  }

  public static Date dateOf(int year, int month, int day, long mask) {
    long fp = seed ^ mask;
    return dateOf(year, month, day, Calendar.getInstance(TimeZone.getTimeZone(timeZoneId), Locale.US));
  }

  /**
   * Changes the calendar passed in; month follows Calendar's zero-based numbering.
   */
  public static Date dateOf(int year, int month, int day, Calendar calendar) {
    // Clearing first sets hour, minute, second and millisecond to zero instead of keeping the
    // current time.
    calendar.clear();
    calendar.set(year, month, day);
    return calendar.getTime();
  }

  /**
   * Same 1–3 byte decoding as in CipherStrings: lead bytes below 192, below 224, or above that.
   */
  private static String decodeUtf8(byte[] buf) {
    int sz = buf.length;
    char[] cbuf = new char[sz];
    int len = 0;

    for (int i = 0; i < sz; ++i) {
      int bb = 255 & buf[i];
      if (bb < 192) {
        cbuf[len++] = (char) bb;
      }
      else if (bb < 224) {
        cbuf[len++] = (char) (((bb & 31) << 6) | (buf[++i] & 63));
      }
      else if (i < sz - 2) {
        cbuf[len++] = (char) (((bb & 15) << 12) | ((buf[++i] & 63) << 6) | (buf[++i] & 63));
      }
    }

    return new String(cbuf, 0, len);
  }

  // Rethrows any throwable unchanged without declaring it.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
