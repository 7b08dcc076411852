/*
 * Two-step payment contract: toPay produces a result map, and payResult then handles that map.
 */
package net.cybevia.balang.one.pay;

import java.util.Map;

public abstract class PayAbstract {

    public abstract Map<String, String> toPay();

    public abstract Map<String, String> payResult(Map<String, String> dataMap);

}
