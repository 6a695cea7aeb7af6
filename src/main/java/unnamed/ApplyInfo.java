/*
 * Carries a single apply_id string in a public field.
 */
package unnamed;

public class ApplyInfo {

    public String apply_id;
}
