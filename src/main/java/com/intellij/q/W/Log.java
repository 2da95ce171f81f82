/*
 * Keeps one static, replaceable text string and a public default LogFactory instance.
 */
package com.intellij.q.W;

public final class Log {
  public static LogFactory FACTORY = new SimpleFactory();
  private static String text;

  static {
    // Ensures text is set before any caller reads it.
    setText("");
  }

  public static void setText(final String text) {
    Log.text = text;
  }

  public static String getText() {
    return text;
  }
}
