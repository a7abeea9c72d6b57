/*
 * Public string fields for a name, phone, email, address and remark.
 */
package app.data.model;

public class ProfileInfo {
    public String name;
    public String phone;
    public String email;
    public String address;
    public String remark;
}
