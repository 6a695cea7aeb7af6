/*
 * The backend's envelope of code, message and data; only code 200 counts as success.
 */
package unnamed;

public class ApiResponse<T> {

    public int code;
    public String message;
    public T data;

    public boolean isSuccess() {
        return code == 200;
    }
}
