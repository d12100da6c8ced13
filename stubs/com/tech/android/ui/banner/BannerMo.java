// Stand-in for the banner widget's BannerMo: the data of one banner page (its image URL); apps extend it.
package com.tech.android.ui.banner;

import java.io.Serializable;

public class BannerMo implements Serializable {
    private String imgUrl;

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }
}
