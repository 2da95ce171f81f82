/*
 * A two-dimensional vector that can be read.
 */
package q.util;

public interface Vector2
{
    double getX();

    double getY();
}
