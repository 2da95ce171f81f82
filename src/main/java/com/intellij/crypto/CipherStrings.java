/*
 * Decrypts a fixed table of strings once in the static initializer and hands them out by id
 * through getMessage. The initializer builds a DES/CBC key from the derived seed, splits the
 * packed text into length-prefixed chunks and decrypts each one into strings. getMessage combines
 * the seed with the caller's long and passes a slot index and key to decrypt. decrypt decrypts
 * that slot a second time with the caller-derived key and memoizes the result in cache. Checked
 * failures are rethrown unchanged through sneakyThrow.
 */
package com.intellij.crypto;

import com.intellij.ide.lookup.Fingerprint;

import java.util.HashMap;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

public class CipherStrings {
  /**
   * Mixed by XOR into every key built in this class, so the initializer and each getMessage call
   * both depend on it.
   */
  private static final long seed = Fingerprint.of(1794267430005946400L, -4587823334893390466L, null).derive(125321420997062L);
  private static final String[] strings;
  private static final String[] cache;
  /**
   * Maps a thread id to that thread's Cipher, SecretKeyFactory and IV, so a stateful Cipher is not
   * re-initialized by two threads at once.
   */
  private static final Map cacheByThread = new HashMap(13);

  static {
    try {
      final long fp = seed ^ 0x33e483a7bf9cL;
      final Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
      final SecretKeyFactory factory = SecretKeyFactory.getInstance("DES");
      final byte[] keySpec = new byte[8];
      // Key bytes are taken big-endian, highest byte first.
      keySpec[0] = (byte) (fp >>> 56);

      for (int i = 1; i < 8; ++i) {
        // Shifting left by 8*i and then unsigned right by 56 isolates byte i; for i = 1 this gives
        // bits 55..48.
        keySpec[i] = (byte) (fp << i * 8 >>> 56);
      }

      final SecretKey desKey = factory.generateSecret(new DESKeySpec(keySpec));
      // An all-zero IV, which decrypt reuses as well.
      final IvParameterSpec iv = new IvParameterSpec(new byte[8]);
      cipher.init(Cipher.DECRYPT_MODE, desKey, iv);

      // Each packed string holds chunks; the first is 16 chars, every later one is prefixed by its length.
      final String[] decoded = new String[10];
      int count = 0;
      String packed = "";
      int packedLength = "".length();
      char chunkLength = '\u0010';
      int pos = -1;
      while (true) {
        ++pos;
        // ISO-8859-1 turns each char 0–255 into exactly one byte, so the chunk's chars give back
        // the ciphertext bytes.
        String value = (decodeUtf8(cipher.doFinal(packed.substring(pos, pos + chunkLength).getBytes("ISO-8859-1")))).intern();
        decoded[count++] = value;
        // pos starts at -1 and the ++pos above lands on 0, so the first chunk is [0,16). pos then
        // points at the next length char, which the next ++pos skips.
        if ((pos += chunkLength) >= packedLength) {
          break;
        }
        chunkLength = packed.charAt(pos);
      }

      String packed2 = "";
      int packedLength2 = "".length();
      char chunkLength2 = '\u0010';
      int pos2 = -1;
      while (true) {
        ++pos2;
        String value = (decodeUtf8(cipher.doFinal(packed2.substring(pos2, pos2 + chunkLength2).getBytes("ISO-8859-1")))).intern();
        decoded[count++] = value;
        if ((pos2 += chunkLength2) >= packedLength2) {
          break;
        }
        chunkLength2 = packed2.charAt(pos2);
      }

      strings = decoded;
      // A null slot means that entry has not been decrypted yet.
      cache = new String[strings.length];
    }
    catch (Throwable e) {
      throw sneakyThrow(e);
    }
  }

  public static String getMessage(long param, int id) {
    // Each case XORs its constant with fp, so the key decrypt gets depends on both the seed and
    // param.
    long fp = seed ^ param;
    try {
      switch (id) {
        case 1:
          return decrypt(2031, 0x624b8b808280d537L ^ fp);
        case 4:
          return decrypt(16709, 0x7b43e61d9dcb139cL ^ fp);
        case 5:
          return decrypt(29566, 0x4e98581df193a1a4L ^ fp);
        case 6:
          return decrypt(3593, 0x5fff61f8be50dcd2L ^ fp);
        case 7:
          return decrypt(27544, 0x2613ae161fe73944L ^ fp);
        case 8:
          return decrypt(11162, 0x665b3b59f0177947L ^ fp);
        case 9:
          return decrypt(529, 0x61941201db7bd0cfL ^ fp);
        case 10:
          return decrypt(22424, 0x48a649f001168547L ^ fp);
        case 11:
          return decrypt(26337, 0x562473140b943431L ^ fp);
      }
    }
    catch (IllegalArgumentException e) {
      throw fixEx(e);
    }
    // Any id that no case handles, such as 2 or 3, ends here with the id appended to the message.
    throw new IllegalArgumentException(decrypt(20509, 0x34410482773182ccL ^ fp) + id);
  }

  private static IllegalArgumentException fixEx(IllegalArgumentException e) {
    return e;
  }

  /**
   * Reads 1–3 byte UTF-8-style sequences. Bytes below 192 become a char directly. A 2-byte pair
   * such as 0xC3 0xA9 gives (3<<6)|0x29 = 0xE9. A 3-byte lead with fewer than two bytes after it
   * is dropped.
   */
  private static String decodeUtf8(byte[] buf) {
    int sz = buf.length;
    char[] cbuf = new char[sz];
    int len = 0;

    for (int i = 0; i < sz; ++i) {
      int bb = 255 & buf[i];
      if (bb < 192) {
        cbuf[len++] = (char)bb;
      }
      else if (bb < 224) {
        cbuf[len++] = (char)(((bb & 31) << 6) | (buf[++i] & 63));
      }
      else if (i < sz - 2) {
        cbuf[len++] = (char)(((bb & 15) << 12) | ((buf[++i] & 63) << 6) | (buf[++i] & 63));
      }
    }

    return new String(cbuf, 0, len);
  }

  private static String decrypt(int index, long privateKey) {
    try {
      // The slot comes from index XOR the key's low 15 bits XOR 0x55f8; for example, index 0x55f8
      // with low bits 0 selects slot 0.
      int i = (int) ((long) index ^ (int) (privateKey & 32767L) ^ 0x55f8);
      // Once a slot is filled, later calls return it without decrypting again.
      if (cache[i] == null) {
        Object[] info;
        try {
          // Cipher objects are kept per thread.
          Long threadId = Thread.currentThread().getId();
          info = (Object[]) cacheByThread.get(threadId);
          if (info == null) {
            info = new Object[] {
              Cipher.getInstance("DES/CBC/PKCS5Padding"),
              SecretKeyFactory.getInstance("DES"),
              new IvParameterSpec(new byte[8])
            };
            cacheByThread.put(threadId, info);
          }
        }
        catch (Exception ex) {
          throw new RuntimeException("", ex);
        }

        byte[] keySpec = new byte[8];
        keySpec[0] = (byte) (privateKey >>> 56);
        for (int j = 1; j < 8; ++j) {
          keySpec[j] = (byte) (privateKey << j * 8 >>> 56);
        }

        final DESKeySpec desKeySpec = new DESKeySpec(keySpec);
        final SecretKey desKey = ((SecretKeyFactory) info[1]).generateSecret(desKeySpec);
        ((Cipher) info[0]).init(Cipher.DECRYPT_MODE, desKey, (IvParameterSpec) info[2]);
        byte[] encrypted = strings[i].getBytes("ISO-8859-1");
        cache[i] = decodeUtf8(((Cipher) info[0]).doFinal(encrypted));
      }
      return cache[i];
    }
    catch (Throwable e) {
      throw sneakyThrow(e);
    }
  }

  // Rethrows any throwable unchanged without declaring it.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
