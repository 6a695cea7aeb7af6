/* Stand-in for Tencent's MLVB live room statistics (not served): how a reported figure changes */
package unnamed;

public enum StatAction {
    INC,
    DEC,
    SET
}
