/*
 * Shows one page of the category grid. It takes at most four categories of the list, by page
 * number, and builds a cell for each with its typename and its thumb image, falling back to
 * default_lm.
 */
package com.evrorex.tp005.base;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.evrorex.tp005.domain.CateListBean;
import com.evrorex.tp005.utils.ImageLoadUtil;
import com.evrorex21829ys.templte.R;

import java.util.List;

/**
 * One page of the category pager: the four categories of page `page` of the list, each its image
 * and name.
 */
public class AppAdapter6 extends MyBaseAdapter<CateListBean, Object> {
    private static final int PAGE_SIZE = 4;
    private Context context;
    private ImageLoadUtil imageLoadUtil = new ImageLoadUtil();

    public AppAdapter6(Context context, List<CateListBean> list, int page) {
        // For page 1 of a six-item list this gives items 4 and 5, so two cells. A page past the
        // end makes subList throw. The slice is a view, so it follows changes to the list.
        super(list.subList(page * PAGE_SIZE, Math.min(list.size(), (page + 1) * PAGE_SIZE)), context);
        this.context = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new cell is inflated on every call; convertView is not used.
        View view = View.inflate(context, R.layout.index_tools_item117, null);
        CateListBean cate = (CateListBean) getItem(position);
        ((TextView) view.findViewById(R.id.name)).setText(cate.typename);
        imageLoadUtil.display(cate.thumb, (ImageView) view.findViewById(R.id.img), R.drawable.default_lm);
        return view;
    }
}
