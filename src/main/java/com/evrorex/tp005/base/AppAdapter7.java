package com.evrorex.tp005.base;

import android.content.Context;

import com.evrorex.tp005.domain.CateListBean;

import java.util.List;

/**
 * The category pages of Home16, as AppAdapter6 shows them.
 */
public class AppAdapter7 extends AppAdapter6 {

    public AppAdapter7(Context context, List<CateListBean> list, int page) {
        super(context, list, page);
    }
}
