/*
 * One category's fields as public strings; AppAdapter6 uses typename and thumb.
 */
package com.evrorex.tp005.domain;

public class CateListBean {
    public String catid;
    public String catname;
    public String introduce;
    public String thumb;
    public String typeid;
    public String typename;
}
