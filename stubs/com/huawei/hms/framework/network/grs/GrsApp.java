// Stand-in for GrsApp of Huawei's HMS network-grs SDK (not served): only the member the project calls.
package com.huawei.hms.framework.network.grs;

public class GrsApp {
    private static final GrsApp INSTANCE = new GrsApp();
    /** Brand whose files the app loads; none outside a branded HMS device. */
    private final String brand = "";

    public static GrsApp getInstance() {
        return INSTANCE;
    }

    /** The brand followed by the separator, or "" when no brand is set. */
    public String getBrand(String separator) {
        return brand.isEmpty() ? "" : brand + separator;
    }
}
