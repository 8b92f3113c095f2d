/*
 * One article's list fields, kept as public strings and set directly.
 */
package com.evrorex.tp005.Article;

public class ArticleListBean {
    public String itemid;
    public String thumb;
    public String title;
    public String introduce;
    public String comment;
    public String addtime;
}
