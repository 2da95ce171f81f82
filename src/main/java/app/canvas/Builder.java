/*
 * Only picks the package constructor of StyleRegistry.
 */
package app.canvas;

final class Builder
{
}
