/*
 * Empty interface with no methods; it is used purely as a type.
 */
package video.effect.api;

public interface EffectListener {
}
