/*
 * Holds a schedule entry's title, subtitle, room, teacher and active state as public fields.
 */
package app.data.model;

public class ScheduleInfo {
    public String title;
    public String subtitle;
    public String room;
    public String teacher;
    public boolean active;

    /**
     * Arguments arrive with teacher before room, the reverse of the field order.
     */
    public ScheduleInfo(String title, String subtitle, String teacher, String room, String extra, boolean active, String note, String remark) {
        this.title = title;
        this.subtitle = subtitle;
        this.room = room;
        this.teacher = teacher;
        this.active = active;
    }
}
