// Stand-in for the TiSDK beauty engine (cn.tillusory.sdk.bean): the result of TiSDK.init.
package cn.tillusory.sdk.bean;

public class InitStatus {
    /** The licence server refused the key. */
    public static final int KEY_INVALID = -1;

    private final int code;
    private final String message;

    public InitStatus(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
