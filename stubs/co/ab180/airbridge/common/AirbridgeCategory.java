package co.ab180.airbridge.common;

/** Stand-in for Airbridge's event categories that NativeUtils sends. */
public class AirbridgeCategory {
    public static final String AD_IMPRESSION = "airbridge.adImpression";
    public static final String ORDER_COMPLETED = "airbridge.ecommerce.order.completed";
}
