/*
 * Holds a username and a password as public mutable string fields.
 */
package app.data.model;

public class Credentials {
    public String username;
    public String password;
}
