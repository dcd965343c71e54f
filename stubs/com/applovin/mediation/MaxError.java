// Stand-in for AppLovin MAX's com.applovin.mediation.MaxError (not served here).
package com.applovin.mediation;

public class MaxError {
    /** The error every load reports here: there is no ad server, so nothing ever fills. */
    public static final String NO_FILL = "no ad available here";

    private final String message;

    public MaxError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
