/*
 * Mutable holder pairing one string key with one string value.
 */
package app.model;

public class KeyValuePair {
    public String key;
    public String value;

    public KeyValuePair(String key, String value) {
        this.key = key;
        this.value = value;
    }
}
