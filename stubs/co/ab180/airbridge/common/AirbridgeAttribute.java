package co.ab180.airbridge.common;

/** Stand-in for Airbridge's semantic attribute keys that NativeUtils sends. */
public class AirbridgeAttribute {
    public static final String ACTION = "action";
    public static final String LABEL = "label";
    public static final String VALUE = "value";
    public static final String CURRENCY = "currency";
}
