package app.model;

/**
 * Plain holder; every field is public and mutable, and null is accepted for any of them.
 */
public class ResponseData5 {
    public String key;
    public String value;
    public String label;
    public String hint;
    public String extra;

    public ResponseData5(String key, String value, String label, String hint, String extra) {
        this.key = key;
        this.value = value;
        this.label = label;
        this.hint = hint;
        this.extra = extra;
    }
}
