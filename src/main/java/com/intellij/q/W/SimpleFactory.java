/*
 * A package-private LogFactory with no members, used as Log's default FACTORY.
 */
package com.intellij.q.W;

class SimpleFactory implements LogFactory {
}
