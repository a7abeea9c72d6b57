/*
 * Describes a speed segment; toString always returns the same fixed text.
 */
package app.editor;

/**
 * 变速段的信息
 */
public class SpeedTimeInfo {
    @Override
    public String toString() {
        return "speed : 0.0 time : [0-0]";
    }
}
