/*
 * Holds a shared static instance and an empty callback interface.
 */
package app.network;

public class ApiHelper {
    public static ApiHelper instance = new ApiHelper();

    public interface ApiCallback {
    }
}
