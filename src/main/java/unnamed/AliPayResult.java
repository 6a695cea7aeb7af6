/*
 * Copies the three entries of a result map into read-only fields once, at construction; the
 * getters only return them.
 */
package unnamed;

import java.util.Map;

/** What Alipay's PayTask answered: resultStatus 9000 is paid. */
public class AliPayResult {
    private final String resultStatus;
    private final String result;
    private final String memo;

    /**
     * A key absent from the map leaves its field null, and a null map throws NullPointerException
     * here.
     */
    public AliPayResult(Map<String, String> answer) {
        resultStatus = answer.get("resultStatus");
        result = answer.get("result");
        memo = answer.get("memo");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }

    public String getMemo() {
        return memo;
    }
}
