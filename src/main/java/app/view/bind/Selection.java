/*
 * Plain pair of an offset, zero by default, and a position; the no-argument constructor leaves
 * both at zero.
 */
package app.view.bind;

/**
 * 选择位置信息
 *
 */
public class Selection
{
    public interface SelectionCallback
    {

    }
    /** 偏移 */
    public int offset = 0;

    /** 位置 */
    public int position;

    public Selection()
    {

    }

    public Selection(int offset, int position)
    {
        this.offset = offset;
        this.position = position;
    }
}
