/*
 * A checked exception with no fields and only the default constructor.
 */
package com.intellij.crypto;

public class CryptoException extends Exception {
}
