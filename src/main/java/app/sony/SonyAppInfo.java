package app.sony;

import java.io.Serializable;

/**
 * Model for an application entry.
 */
public final class SonyAppInfo implements Serializable {

    /**
     * All fields are public, unchecked and may be null.
     */
    public String appId;
    public String appName;
    public String iconUrl;


}
