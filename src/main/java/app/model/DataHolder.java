/*
 * Serializable wrapper around a single Record, through BaseModel.
 */
package app.model;

/**
 *  数据承载类
 *
 */
public class DataHolder extends BaseModel
{
    public Record data;
}
