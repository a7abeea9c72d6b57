/*
 * Plain mutable record holding text, a flag, extra text, a count and a level.
 */
package app.data.model;

public class CourseRecord {
    public String text;
    public boolean flag;
    public String extra;
    public int count;
    public int level;
}
