/*
 * Shows a paged, searchable list of notices fetched from a remote API, with pull-to-refresh,
 * load-more and a detail screen on tap. onResume clears the list and triggers autoRefresh, whose
 * listener requests page 1 with an empty filter; the search key and load-more also funnel into
 * getList. getList builds a Retrofit client per request and posts userId, pageNum, pageSize and
 * keys; its asynchronous callback clears the list only for a refresh or search, then
 * setMainFindList appends the page. The list, page counter, current keys and the
 * isRefresh/isSearch flags are shared between the listeners and the callback.
 */
package com.example.onetouchalarm.my.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;

import com.example.onetouchalarm.BuildConfig;
import com.example.onetouchalarm.R;
import com.example.onetouchalarm.my.adapter.NotifyNewAdapter;
import com.example.onetouchalarm.my.bean.NotifyNewsBean;
import com.example.onetouchalarm.my.linster.MyLinser;
import com.example.onetouchalarm.my.linster.NotifyDeatilLinster;
import com.example.onetouchalarm.start.bean.UserInfo;
import com.example.onetouchalarm.utils.App;
import com.example.onetouchalarm.utils.DialogUtils;
import com.example.onetouchalarm.utils.NoCrashRecycleView;
import com.example.onetouchalarm.utils.SSLSocketClient;
import com.example.onetouchalarm.utils.TitleBaseActivity;
import com.example.onetouchalarm.utils.TokenInterceptor;
import com.example.onetouchalarm.utils.httpUtils.LogUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Implements NotifyDeatilLinster so the adapter, which receives this activity as its listener, can
 * report taps through onItemClickD.
 */
public class NotifyActivity extends TitleBaseActivity implements NotifyDeatilLinster {
    @BindView(R.id.filter_edit)
    EditText filter_edit;
    private static final int REQUESTCODE = 1;
    @Override
    public int setLayout() {
        return R.layout.activity_notify;
    }
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.recyclerview)
    NoCrashRecycleView recyclerview;
    @BindView(R.id.zanwushuju)
    ImageView zanwushuju;
    /**
     * The adapter is built on this same list instance, so every change here must be followed by
     * notifyDataSetChanged to be drawn.
     */
    private List<NotifyNewsBean.DataBean.MessageInfoBean> list;
    private NotifyNewAdapter adapter;
    DialogUtils dialogUtils;
    private boolean isRefresh = false;
    private boolean isLoadMore = false;
    /**
     * pageNo is the page last requested; searchNo stays 1, so a new search always restarts from
     * the first page.
     */
    private int pageNo = 1;
    private int searchNo = 1;
    private int pageSize = 10;

    private Boolean isSearch = false;
    /**
     * Holds the active filter so that load-more keeps requesting pages of the same search; a
     * pull-down refresh resets it to an empty string.
     */
    private String keys;
    /**
     * 页面初始化方法
     */
    @Override
    public void initView() {
        setMiddleText(R.string.tongzhigonggao);
        setView();
    }

    private void setView() {

        dialogUtils= new DialogUtils();
        // The list must exist before the adapter is created, because the adapter keeps this
        // reference rather than receiving data later.
        list = new ArrayList<>();
        recyclerview.setLayoutManager(new GridLayoutManager(getApplicationContext(), 1));
        adapter = new NotifyNewAdapter(list,this,this);
        recyclerview.setAdapter(adapter);
        initListener();
        setSearch();
    }

    private void setSearch() {
        filter_edit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Reacts only to the keyboard's search action; returning false leaves the event to
                // the default editor handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    isSearch = true;
                    // Both assignments happen before the call: pageNo becomes 1 and keys the
                    // trimmed text, so typing "  fire " fetches page 1 for "fire".
                    getList(pageNo = searchNo, keys = filter_edit.getText().toString().trim());
                }
                return false;
            }
        });
    }

    private void initListener() {
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {//下拉刷新
                isRefresh = true;
                pageNo = 1;
                // Re-enables load-more, which finishLoadmoreWithNoMoreData disables after a short
                // final page.
                smartRefresh.resetNoMoreData();
                Refresh();//下拉刷新
            }

            /**
             * 下拉刷新
             */
            private void Refresh() {
                // This assigns the activity's keys field, so after a refresh later load-more pages
                // are also unfiltered.
                getList(1, keys = "");//默认未搜索，所以keys传空
            }
        });

        /*
         * 上拉加载
         * */
        smartRefresh.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                isLoadMore = true;
                // Incremented before the request: after page 1 has loaded, the next pull-up asks
                // for page 2 with the current keys.
                pageNo++;
                getList(pageNo, keys);
            }
        });

    }

    private void getList(int pageNum, String keys) {

        smartRefresh.setVisibility(View.VISIBLE);
        recyclerview.setVisibility(View.VISIBLE);
        // Falls back to a fresh UserInfo when none is stored, so the request still goes out with
        // that object's default id.
        UserInfo userInfo = new UserInfo();
        Map<String, Object> params = new HashMap<>();
        if (App.getInstance().getUserInfo() != null ) {
            userInfo = App.getInstance().getUserInfo();
        }
        try {
            params.put("userId", userInfo.getId());
            params.put("pageNum", pageNum);
            params.put("pageSize", pageSize);
            params.put("keys", keys);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Shows a non-cancelable progress dialog that both callbacks dismiss.
        dialogUtils.showProgressDialog(NotifyActivity.this, getString(R.string.jiazaizhong), false);
        // A new client is built per request with 10-second call, read and write timeouts; the
        // token interceptor is added before the logging one, so it runs first.
        OkHttpClient.Builder okHttpClientBuilder = new OkHttpClient().newBuilder();
        okHttpClientBuilder.callTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .addInterceptor(new TokenInterceptor())
                .addInterceptor(loggingInterceptor())//日志添加
                .writeTimeout(10, TimeUnit.SECONDS);
        okHttpClientBuilder.sslSocketFactory(SSLSocketClient.getSSLSocketFactory());
        okHttpClientBuilder.hostnameVerifier(SSLSocketClient.getHostnameVerifier());
        // The base URL can be overridden with the gateway.url system property; otherwise the
        // built-in default is used.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(System.getProperty("gateway.url", "https://203.0.113.10:8002/gateWay/api/alarmApi/"))
                .addConverterFactory(GsonConverterFactory.create())
                .client(okHttpClientBuilder.build())
                .build();
        MyLinser notifyLister = retrofit.create(MyLinser.class);
        LogUtil.info("jsonString ===" + params.toString());
        Call<NotifyNewsBean> call = notifyLister.getNotify(params);
        call.enqueue(new Callback<NotifyNewsBean>() {
            @Override
            public void onResponse(Call<NotifyNewsBean> call, Response<NotifyNewsBean> response) {
                if (dialogUtils != null) {
                    dialogUtils.dismiss();
                }
                // Both indicators are finished whichever gesture started the request, so neither
                // spinner is left running.
                smartRefresh.finishRefresh(); smartRefresh.finishLoadmore();
                try {
                    if (response.body().getStatus() == 200) {
                        // Only a refresh or search replaces the list; a load-more response leaves
                        // it intact so the new page is appended.
                        if (isRefresh == true || isSearch == true) {
                            list.clear();
                            isRefresh = false;
                            isSearch = false;
                        }

                        if (response == null) return;
                        // A null data field hides the list and shows the empty-state image
                        // instead.
                        if (response.body().getData() == null) {
                            smartRefresh.setVisibility(View.GONE);
                            recyclerview.setVisibility(View.GONE);
                            zanwushuju.setVisibility(View.VISIBLE);
                        } else {
                            smartRefresh.setVisibility(View.VISIBLE);
                            recyclerview.setVisibility(View.VISIBLE);
                            zanwushuju.setVisibility(View.GONE);
                        }

                        LogUtil.info("response=====" + response.body().getStatus());
                        LogUtil.info("response=====" + response.body().getData().size());
                        setMainFindList(response.body().getData());
                    }
                } catch (Exception ex) {
                    // Any exception while handling the body ends the refresh and shows the retry
                    // toast.
                    smartRefresh.finishRefresh();
                    LogUtil.info("exasdadasdawdadwad=" + ex.toString());
                    Toast.makeText(getApplicationContext(), R.string.chongxinzaishi, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<NotifyNewsBean> call, Throwable t) {
                if (dialogUtils != null) {
                    dialogUtils.dismiss();
                }
                smartRefresh.finishRefresh(); smartRefresh.finishLoadmore();
                if (t.toString() != null) {
                    LogUtil.info("onFailure======", t.toString());
                    Toast.makeText(getApplicationContext(), R.string.chongxinzaishi, Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(getApplicationContext(), R.string.chongxinzaishi, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Logs each non-empty line at error level; the body level is only set in debug builds,
     * otherwise the interceptor keeps its default level, which logs nothing.
     */
    private Interceptor loggingInterceptor() {
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(message -> {
            if (TextUtils.isEmpty(message)) {
                return;
            }
            Log.e("json：", message);
        });
        if (BuildConfig.DEBUG) loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        return loggingInterceptor;
    }

    /**
     * Appends each entry's message info in server order. When a page is shorter than pageSize, the
     * last page has been reached: with pageSize 10 and 7 results, 7 items are added, then one
     * extra bean constructed with 999, and load-more is switched off until the next refresh.
     */
    private void setMainFindList(List<NotifyNewsBean.DataBean> dataBeans) {
        try {
            for (int i = 0; i < dataBeans.size(); i++) {
                list.add(dataBeans.get(i).getMessageInfo());
            }
            //数据比每页的数据小，说明加载完了
            if (dataBeans.size() < pageSize) {
                list.add(new NotifyNewsBean.DataBean.MessageInfoBean(999));
                smartRefresh.finishLoadmoreWithNoMoreData();
            }
        } catch (Exception e) {
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each return to this screen, including back from the detail page, drops the search state
        // and the old rows; autoRefresh then fires the refresh listener, which reloads page 1
        // unfiltered.
        isSearch=false;
        list.clear();
        smartRefresh.autoRefresh();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onItemClickD(int itemPosition, NotifyNewsBean.DataBean.MessageInfoBean messageInfoBean) {
        Intent intent = new Intent(NotifyActivity.this,NotifyDeailActivity.class);
        // The id is sent both as a string extra and inside the whole bean, so the detail screen
        // can use either.
        intent.putExtra("notifyId",""+messageInfoBean.getId());
        intent.putExtra("notifyDeatile",messageInfoBean);
        LogUtil.info("notifyid===="+messageInfoBean.getId());
        startActivity(intent);
    }

}
