package com.evrorex.tp005.domain;

/**
 * An ad: a banner of the carousel (name APP) or the centre ad (index_center).
 */
public class Def1LbtBean {
    public String thumb;

    public String getThumb() {
        return thumb;
    }
}
