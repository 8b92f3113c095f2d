package com.evrorex.tp005.enterprise;

import com.evrorex.tp005.mall.MallBean;

import java.util.List;

public class EnterpriseBean {
    public String userid;
    public String thumb;
    public String company;
    public String new_title;
    // The store's goods; the home page shows the thumb of the first two.
    public List<MallBean> mall_thumb;
}
