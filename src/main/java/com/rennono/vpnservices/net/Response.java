/*
 * Static readers over a raw reply: getValue scans its rows, and the other methods pick fixed keys,
 * turning a missing row into null, false or 0.
 */
package com.rennono.vpnservices.net;

import com.rennono.vpnservices.constants.ServerApiConst;

/**
 * Reads an API reply: rows of key=value separated by CRLF. A request succeeded when its "result"
 * row is "Approved"; a failed one carries "errorcode" and "error" rows.
 */
public class Response {

    /**
     * Returns the first row whose key matches exactly, and the value keeps any further '='; for
     * example, "error=a=b" gives "a=b". A null reply, rows without '=' or a missing key give null.
     * Rows must be split by CRLF, because a lone LF leaves them joined in one row.
     */
    public static String getValue(Object response, String key) {
        if (response == null)
            return null;
        for (String row : response.toString().split("\r\n")) {
            String[] pair = row.split("=", 2);
            if (pair.length == 2 && pair[0].equals(key))
                return pair[1];
        }
        return null;
    }

    public static boolean isSuccess(Object response) {
        return ServerApiConst.SERVER_ANSWER_APPROVED_VALUE.equals(getValue(response, ServerApiConst.RESULT_KEY));
    }

    /**
     * 0 when the reply has no number in its "errorcode" row.
     */
    public static int getErrorCode(Object response) {
        try {
            // parseInt also throws NumberFormatException on null, so a reply without the row ends
            // in the catch too. For example, "errorcode=12" gives 12, and "errorcode=x" gives 0.
            return Integer.parseInt(getValue(response, "errorcode"));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static String getError(Object response) {
        return getValue(response, "error");
    }

    public static String getMessage(Object response) {
        return getValue(response, ServerApiConst.MESSAGE_KEY);
    }

    public static String getStatus(Object response) {
        return getValue(response, ServerApiConst.STATUS_KEY);
    }

    public static boolean hasToken(Object response) {
        return getToken(response) != null;
    }

    public static String getToken(Object response) {
        return getValue(response, "token");
    }
}
