/*
 * An interface that declares no methods.
 */
package com.intellij.q.W;

public interface LogFactory {
}
