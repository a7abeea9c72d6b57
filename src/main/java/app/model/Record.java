/*
 * Serializable record of a timestamp, a count and a label.
 */
package app.model;

/**
 * 数据记录
 *
 */
public class Record extends BaseModel
{
    public long timestamp;
    public int count;
    public String label;
}
