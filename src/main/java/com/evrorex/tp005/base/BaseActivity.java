package com.evrorex.tp005.base;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.evrorex.tp005.utils.ImageLoadUtil;
import com.evrorex.tp005.utils.ResUtil;
import com.evrorex21829ys.templte.R;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;

import java.util.concurrent.Executors;

import cz.msebera.android.httpclient.Header;

/**
 * The base of the home pages. A page is not an Activity of its own: MainActivity hosts it, so
 * context is that host and the page's views are the host's content. When the host creates the
 * page, it runs setContentView(), initView(), setOnClickListener() and initData() in turn.
 */
public abstract class BaseActivity {
    private static AsyncHttpClient client = new AsyncHttpClient();
    static {
        // The client hands every request the same HttpContext, so its requests run one at a time.
        client.setThreadPool(Executors.newSingleThreadExecutor());
    }
    protected Context context;
    protected ResUtil gRes;
    protected ImageLoadUtil imageLoadUtil = new ImageLoadUtil();

    public void create(Activity host) {
        context = host;
        gRes = new ResUtil(host);
        setContentView();
        initView();
        setOnClickListener();
        initData();
    }

    protected abstract void setContentView();

    protected abstract void initView();

    protected abstract void setOnClickListener();

    protected abstract void initData();

    /**
     * Gets the body of each reply, under the tag that its request was sent with.
     */
    protected abstract void onfinish(String content, String threadName);

    /**
     * Called when the host is destroyed, to release what the page still has running.
     */
    public void onDestroy() {
    }

    public void setContentView(int layoutResID) {
        ((Activity) context).setContentView(layoutResID);
    }

    public View findViewById(int id) {
        return ((Activity) context).findViewById(id);
    }

    /**
     * Posts the parameters to the server address setting; the reply body comes back to
     * onfinish(content, tag) on the main thread.
     */
    protected void setRequst(RequestParams params, final String tag) {
        client.post(context.getString(R.string.server_url), params, new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                onfinish(responseString, tag);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                Log.e("BaseActivity", "request " + tag + " failed", throwable);
            }
        });
    }

    protected void alertToast(String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}
