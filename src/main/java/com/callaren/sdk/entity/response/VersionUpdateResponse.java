package com.callaren.sdk.entity.response;

import org.json.JSONObject;

/**
 * version update response information
 */
public class VersionUpdateResponse extends ResponseData {
    // whether the update is forced
    private int forceUpdate;
    // the url of pkg for updating to
    private String url;
    // content information of the version
    private String content;
    
    // the file size of the new version
    private String fileSize;

    public VersionUpdateResponse(String response) {
        super(response);
    }

    public String getContent() {
        return content;
    }

    public String getFileSize() {
        return fileSize;
    }
    
    public int getForceUpdate() {
        return forceUpdate;
    }
    
    public String getUrl() {
        return url;
    }
    
    @Override
    protected void parseData(JSONObject data) {
        // Only "is_force_update" is kept as an int; it reads 0 when absent, so a missing key never
        // forces an update.
        forceUpdate = data.optInt("is_force_update", 0);
        url = data.optString("url", "");
        content = data.optString("content", "");
        // The "file_md5" value is read but not stored, so no getter exposes it.
        data.optString("file_md5", "");
        fileSize = data.optString("file_size", "");
    }

}
