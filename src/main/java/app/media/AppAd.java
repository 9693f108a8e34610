/*
 * Carries an app ad's icon, name and link strings, each read through its own getter.
 */
package app.media;

public class AppAd {
    private String app_icon;
    private String app_name;
    private String app_url;
    private float id;

    public String getIcon() {
        return app_icon;
    }

    public String getAppName() {
        return app_name;
    }

    public String getUrl() {
        return app_url;
    }
}
