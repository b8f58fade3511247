/*
 * A plain data holder whose constructor copies its eleven string arguments into the same-named
 * public fields. Nothing here checks the values, so null or empty strings are stored unchanged and
 * can be read or reassigned later by any caller.
 */
package app.model;

/**
 * One coin or spin bonus entry, holding the eleven strings of a "data" item in response order.
 */
public class CoinItem {
    public String cmId;
    public String cmTitle;
    public String cmDescription;
    public String cmAppSlug;
    public String cmAppUrl;
    public String cmAppWeb;
    public String cmWebSlug;
    public String cmDate;
    public String cmTime;
    public String cmStatus;
    public String appStatus;

    /**
     * All eleven parameters are Strings matched only by position, so two swapped arguments still
     * compile; callers must pass them in the field order above.
     */
    public CoinItem(String cmId, String cmTitle, String cmDescription, String cmAppSlug, String cmAppUrl, String cmAppWeb,
                    String cmWebSlug, String cmDate, String cmTime, String cmStatus, String appStatus) {
        this.cmId = cmId;
        this.cmTitle = cmTitle;
        this.cmDescription = cmDescription;
        this.cmAppSlug = cmAppSlug;
        this.cmAppUrl = cmAppUrl;
        this.cmAppWeb = cmAppWeb;
        this.cmWebSlug = cmWebSlug;
        this.cmDate = cmDate;
        this.cmTime = cmTime;
        this.cmStatus = cmStatus;
        this.appStatus = appStatus;
    }
}
