/*
 * Builds endpoint strings from the https prefix, an "api3." host label and the main domain. User
 * calls go under /user/ and payment calls under /pay/, and the ac query value picks the action.
 */
package com.callaren.common.config;

public class MrThirdConstants {

    private static final String NET_PROTO = "https://";
    private static final String MAIN_DOMAIN = "gamesdk.example";
    private static final String LOGIN_DOMAIN = NET_PROTO + "api3." + MAIN_DOMAIN + "/user/";
    private static final String PAY_DOMAIN = NET_PROTO + "api3." + MAIN_DOMAIN + "/pay/";

    public static final String LOGIN_STATUS_URL = NET_PROTO + "api3." + MAIN_DOMAIN + "/user/?ac=loginStatus";
    public static final String PAY_STATUS_URL = NET_PROTO + "api3." + MAIN_DOMAIN + "/pay/?ac=payStatus";

    /**
     * Not final, so any code can reassign this value at runtime.
     */
    public static String THIRD_ACTIVATE_FLAG = "R2CNACTIVATEFLAG";

    /**
     * Equals LOGIN_DOMAIN followed by ?ac=login, the same /user/ base used by the status URL.
     */
    public static final String LOGIN_URL = LOGIN_DOMAIN + "?ac=login";
    public static final String PAY_URL = PAY_DOMAIN;
    public static final String ACTIVATE_URL = LOGIN_DOMAIN + "?ac=activate";

    public static final String PAY_RESPONSE_URL = PAY_DOMAIN+"?ac=response";

}
