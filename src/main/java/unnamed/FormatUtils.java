package unnamed;

/** MoneyFormatter under another name. */
public class FormatUtils extends MoneyFormatter {
}
