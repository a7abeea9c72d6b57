/*
 * Empty interface with no methods; implementing it adds no behaviour.
 */
package app.util.enums;

public interface Marker {
}
