/*
 * Mutable holder for four strings, a key, value, label and hint, each set by the constructor and
 * publicly writable afterwards.
 */
package app.model;

public class QuadData {
    public String key;
    public String value;
    public String label;
    public String hint;

    public QuadData(String json, String key, String value, String label, String hint) {
        this.key = key;
        this.value = value;
        this.label = label;
        this.hint = hint;
    }
}
