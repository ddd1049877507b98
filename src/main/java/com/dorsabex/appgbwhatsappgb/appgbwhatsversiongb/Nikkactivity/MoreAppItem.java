/*
 * Plain holder for one catalog entry's name, description, image address and link, filled by
 * NikkMoreAppsActivity and read by AppsAdapter and the row click handler.
 */
package com.dorsabex.appgbwhatsappgb.appgbwhatsversiongb.Nikkactivity;

public class MoreAppItem {
    private String name;
    private String appDesc;
    private String img;
    private String url;

    public String getAppDesc() {
        return appDesc;
    }
    /**
     * Fields stay null until set. AppsAdapter calls contains on this value, so the image must be
     * set before the item is bound.
     */
    public String getImg() {
        return img;
    }
    public String getName() {
        return name;
    }
    public String getUrl() {
        return url;
    }

    public void setAppDesc(String appDesc) {
        this.appDesc = appDesc;
    }
    public void setId(String id) {
    }
    public void setImg(String img) {
        this.img = img;
    }

    public void setMainApp(String mainApp) {
    }

    public void setName(String name) {
        this.name = name;
    }
    public void setUrl(String fontUrl) {
        url = fontUrl;
    }
}
