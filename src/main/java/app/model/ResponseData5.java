/*
 * Mutable holder for one record whose id, title, description, date and time are all kept as
 * strings exactly as passed to the constructor.
 */
package app.model;

public class ResponseData5 {
    public String id;
    public String title;
    public String description;
    public String date;
    public String time;

    public ResponseData5(String id, String title, String description, String date, String time) {
        this.id = id;
        this.title = title;
        this.description = description;
        this.date = date;
        this.time = time;
    }
}
