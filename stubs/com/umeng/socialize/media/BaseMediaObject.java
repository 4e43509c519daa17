// Stand-in for Umeng share's shared media base (link, title, description; the text share sends no thumbnail).
package com.umeng.socialize.media;

public class BaseMediaObject {
    public final String url;
    public String title;

    BaseMediaObject(String url) {
        this.url = url;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * The description is dropped here, while Umeng's media object keeps it for the share card.
     */
    public void setDescription(String description) {
    }

    public void setThumb(UMImage thumb) {
    }
}
