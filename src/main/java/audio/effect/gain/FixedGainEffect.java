/*
 * A gain effect built on one fixed shader pair, whatever the device level.
 */
package audio.effect.gain;

public class FixedGainEffect extends BaseGainEffect {

    public FixedGainEffect() {
        super("-sgv7", "-sgf7");
    }
}
