/*
 * Plain mutable holder of five text fields and two RemoteAddress values, start and end.
 */
package proto;

public class ContactData {
    public String title, description, location, organizer, status;
    public RemoteAddress start, end;
}
