/*
 * Reads one plan's fields from its raw element text by plain substring search, with no XML parser.
 * parse keeps the text in message and calls the readers in a fixed order. Each reader depends only
 * on message, so that order does not change the results. Every value, prices included, stays as
 * text. Only the per-month price may be missing, in which case it becomes an empty string.
 */
package com.rennono.astrillvpn.holders;

/**
 * Holds one plan. Each reader takes the first occurrence of its tag from the raw text and copies
 * whatever lies between that tag and its closing tag.
 */
public class PlanHolder {
    /**
     * Raw plan text that every reader searches; it has to be set by parse before any reader is
     * called.
     */
    String message;
    public String price;
    public String title;
    public String verify;
    public String id;
    public String planId;
    public String appstoreId;
    public String price_mon;

    /**
     * appstoreId is not filled by parse. It stays null until readAppstoreId is called separately.
     */
    public void parse(String str) {
        message = str;
        readId();
        readTitle();
        readPrice();
        readPriceMon();
        readVerify();
        readPlanId();
    }

    public final static String ID_OPEN_TAG = "<id>";
    public final static String ID_CLOSE_TAG = "</id>";

    /**
     * The closing tag is searched from the end of the opening tag, so a close tag earlier in the
     * text is never matched. For "<id>7</id>", start is 0, the search begins at 4 and end is 5,
     * giving "7".
     */
    public void readId() {
        int start = message.indexOf(ID_OPEN_TAG);
        int end = message.indexOf(ID_CLOSE_TAG, start+ID_OPEN_TAG.length());
        id = message.substring(start+ID_OPEN_TAG.length(), end);
    }

    public final static String PLANID_OPEN_TAG = "<planid>";
    public final static String PLANID_CLOSE_TAG = "</planid>";

    public void readPlanId() {
        int start = message.indexOf(PLANID_OPEN_TAG);
        int end = message.indexOf(PLANID_CLOSE_TAG, start+PLANID_OPEN_TAG.length());
        planId = message.substring(start+PLANID_OPEN_TAG.length(), end);
    }

    public final static String APPSTORE_PLAN_ID_OPEN_TAG = "<appstore_planid>";
    public final static String APPSTORE_PLAN_ID_CLOSE_TAG = "</appstore_planid>";

    /**
     * Not called by parse, so the store-specific plan id is read only when a caller asks for it
     * after parse.
     */
    public void readAppstoreId() {
        int start = message.indexOf(APPSTORE_PLAN_ID_OPEN_TAG);
        int end = message.indexOf(APPSTORE_PLAN_ID_CLOSE_TAG, start+ APPSTORE_PLAN_ID_OPEN_TAG.length());
        appstoreId = message.substring(start+ APPSTORE_PLAN_ID_OPEN_TAG.length(), end);
    }

    public final static String TITLE_OPEN_TAG = "<title>";
    public final static String TITLE_CLOSE_TAG = "</title>";

    public void readTitle() {
        int start = message.indexOf(TITLE_OPEN_TAG);
        int end = message.indexOf(TITLE_CLOSE_TAG, start+TITLE_OPEN_TAG.length());
        title = message.substring(start+TITLE_OPEN_TAG.length(), end);
    }

    public final static String PRICE_OPEN_TAG = "<price>";
    public final static String PRICE_CLOSE_TAG = "</price>";

    public void readPrice() {
        int start = message.indexOf(PRICE_OPEN_TAG);
        int end = message.indexOf(PRICE_CLOSE_TAG, start+PRICE_OPEN_TAG.length());
        price = message.substring(start+PRICE_OPEN_TAG.length(), end);
    }
    public final static String PRICE_MON_OPEN_TAG = "<price_per_month>";
    public final static String PRICE_MON_CLOSE_TAG = "</price_per_month>";
    /**
     * This tag is optional. When it is missing, price_mon becomes an empty string and the closing
     * tag is not searched for.
     */
    public void readPriceMon() {
        int start = message.indexOf(PRICE_MON_OPEN_TAG);
        if(start ==-1) {
            price_mon = "";
            return;
        }
        int end = message.indexOf(PRICE_MON_CLOSE_TAG, start+PRICE_MON_OPEN_TAG.length());
        price_mon = message.substring(start+PRICE_MON_OPEN_TAG.length(), end);
    }

    public final static String VERIFY_OPEN_TAG = "<verify>";
    public final static String VERIFY_CLOSE_TAG = "</verify>";

    public void readVerify() {
        int start = message.indexOf(VERIFY_OPEN_TAG);
        int end = message.indexOf(VERIFY_CLOSE_TAG, start+VERIFY_OPEN_TAG.length());
        verify = message.substring(start+VERIFY_OPEN_TAG.length(), end);
    }

}
