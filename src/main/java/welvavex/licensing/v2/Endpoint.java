package welvavex.licensing.v2;

/**
 * Different endpoints for licensing services.
 */
public enum Endpoint
{
    /**
     * Endpoint for production environment.
     */
    Production(0x50524F44),
    /**
     * Endpoint for pre-production environment.
     */
    PreProduction(0x51414644),

    /**
     * Endpoint for staging environment.
     */
    Staging(0x53544147);

    /**
     * Each code is four ASCII bytes, e.g. Production 0x50524F44 reads "PROD".
     */
    private int code;

    private Endpoint(int code)
    {
        this.code = code;
    }

    /**
     * Returns null when no endpoint matches the code, so callers must null-check.
     */
    public static Endpoint toEndpoint(int code)
    {
        for(Endpoint endpoint : Endpoint.values())
        {
            if(endpoint.code == code)
            {
                return endpoint;
            }
        }

        return null;
    }

    public final int getEndpointCode()
    {
        return this.code;
    }
}
