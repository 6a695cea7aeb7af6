/*
 * Has no fields: a withdrawal counts as done just because this answer arrives.
 */
package unnamed;

public class WithdrawResp {
}
