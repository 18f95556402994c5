// Stand-in for the Alipay SDK's PayTask. There is no payment service here: every payment comes back
// unpaid, resultStatus "6001" (user cancelled) with an empty result. It never answers paid.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    public PayTask(Activity activity) {
    }

    /** Keys as the SDK returns them: resultStatus, result, memo. */
    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<String, String>();
        result.put("resultStatus", "6001");
        result.put("result", "");
        result.put("memo", "Payment cancelled: no payment service is available");
        return result;
    }
}
