/*
 * Holds an announcement's title and link taken from a response JSON object; parseData fills both
 * fields and uses empty strings when a key is absent.
 */
package com.callaren.sdk.entity.response;

import org.json.JSONObject;

public class AnnouncementResponse extends ResponseData{
    //公告title/url
    private String title;
    private String url;
    
    public AnnouncementResponse(String data) {
        super(data);
    }

    public String getTitle() {
        return title;
    }
    
    public String getUrl() {
        return url;
    }
    
    @Override
    protected void parseData(JSONObject data) {
        title = data.optString("title", "");
        url = data.optString("url", "");
    }

}
