/*
 * One purchase request's list fields, as public strings.
 */
package com.evrorex.tp005.buy;

public class BuyBean {
    public String itemid;
    public String title;
    public String addtime;
}
