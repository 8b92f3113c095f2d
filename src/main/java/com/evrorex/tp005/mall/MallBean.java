/*
 * One product's fields, price included, kept as public strings.
 */
package com.evrorex.tp005.mall;

public class MallBean {
    public String itemid;
    public String thumb;
    public String price;
    public String title;
    public String introduce;
}
