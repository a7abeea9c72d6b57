/*
 * Extracts only the resultStatus entry from the map the payment client returns, and ignores every
 * other key.
 */
package app.baoming.pay;

import java.util.Map;

/**
 * The result the Alipay client hands back, a map of strings: resultStatus is "9000" when paid,
 * "8000" while the payment is being confirmed, "6001" when the user cancelled.
 */
public class PayResult {
    public String resultStatus;

    public PayResult(Map<String, String> result) {
        // A null map leaves resultStatus null.
        if (result != null) {
            resultStatus = result.get("resultStatus");
        }
    }
}
