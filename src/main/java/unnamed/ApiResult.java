/*
 * A backend answer that carries just one field, the is_ok string.
 */
package unnamed;

public class ApiResult {
    public String is_ok;
}
