// Stands in for the back end's business errors: the code and failCode of a failed reply envelope.
package server;

/** Thrown by a handler to answer with a failure envelope instead of a result. */
public final class Failure extends RuntimeException {
    private static final long serialVersionUID = 1L;

    /** Code of every business failure; the failCode tells which. */
    public static final String CODE = "98";
    /** failCode of a login that is missing, unknown or no longer valid. */
    public static final String TOKEN_EXPIRED = "1001";
    /** failCode of a third-party login whose account has no phone bound yet. */
    public static final String UNBOUND = "1003";
    /** failCode of any other refusal. */
    public static final String GENERAL = "0";

    public final String code;
    public final String failCode;
    /** The reply's object, when the refusal carries one. */
    public Object data;

    public Failure(String code, String failCode, String message) {
        super(message);
        this.code = code;
        this.failCode = failCode;
    }

    public static Failure of(String message) {
        return new Failure(CODE, GENERAL, message);
    }

    public static Failure tokenExpired() {
        return new Failure(CODE, TOKEN_EXPIRED, "登录已失效，请重新登录");
    }

    public static Failure unbound() {
        return new Failure(CODE, UNBOUND, "该账号未绑定手机号");
    }
}
