/*
 * A texel-offset filter where one gain value sets both width and height scale and recomputes
 * offsets for the current output size.
 */
package audio.effect.gain;

import app.gpu.filter.TexelOffsetFilter;
import app.imaging.sdk.core.util.device.DeviceUtils;

public class BaseGainEffect extends TexelOffsetFilter {

    public float gain = 1.0f;

    public BaseGainEffect(boolean useMultithreading) {
        this(
                String.format("-sgv%s", threadCount(useMultithreading)),
                String.format("-sgf%s", threadCount(useMultithreading)));
    }

    /**
     * With multithreading, the device level is clamped to between 2 and 4, so level 1 gives 2 and
     * level 6 gives 4; without it the result is 4.
     */
    private static int threadCount(boolean multithreading) {
        return multithreading ? Math.max(2, Math.min(DeviceUtils.getInstance().deviceLevel, 4)) : 4;
    }

    public BaseGainEffect(String vertex, String fragment) {
        super(vertex, fragment);
        setGain(1.0f);
    }

    public void setGain(float gain) {
        this.gain = gain;
        widthScale = gain;
        heightScale = gain;
        updateOffsets(getOutputSize());
    }
}
