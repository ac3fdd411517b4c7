/*
 * Same names and codes as the v1 Status but a separate type, so one cannot be passed where the
 * other is expected.
 */
package welvavex.licensing.v2;

public enum Status {
    S_OK(0),
    E_FAIL(0x80004005),
    E_INVALIDARG(0x80070057),
    E_LICENSEFILE_NOTFOUND(0x80040201),
    E_LICENSEFILE_INVALID(0x80040202),
    E_LICENSEFILE_INVALIDSIGNATURE(0x80040203),
    E_LICENSEFILE_INVALIDSERIALNUMBER(0x80040204);

    private int code;

    private Status(int code) {
        this.code = code;
    }

    /**
     * Scans every constant in order; an unknown code returns null.
     */
    public static Status toStatus(int code) {
        for (Status status : Status.values()) {
            if (status.code == code) {
                return status;
            }
        }

        return null;
    }

    public final int getStatusCode() {
        return this.code;
    }
}
