/*
 * Plain holder of four string fields, all null until set.
 */
package app.data.model;

/**
 * A city of the city list: its id, city and area codes and name.
 */
public class CityInfo {
    public String id;
    public String cityCode;
    public String areaCode;
    public String name;
}
