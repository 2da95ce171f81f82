/*
 * Only picks the package constructor of RealizerConfigRegistry.
 */
package app.canvas;

final class RegistryAccess
{
}
