/*
 * Shows one of four agreement pages in a web view, picked by the "type" intent extra. Type 1 to 4
 * each set a title and load one page URL. Any other value leaves both the title and the page
 * unset. Every navigation stays inside this web view, and a progress bar follows loading until it
 * reaches 100.
 */
package com.dramenex.agent.mine;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dramenex.agent.R;
import com.dramenex.agent.base.BaseActivity;
import com.dramenex.agent.widget.AppTitleBar;
import com.dramenex.agent.widget.LollipopFixedWebView;

/**
 * 协议页面
 */
public class UserAgreementActivity extends BaseActivity {

    @BindView(R.id.title_bar)
    AppTitleBar titleBar;
    @BindView(R.id.webView)
    LollipopFixedWebView webView;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;

    /**
     * Defaults to 1; onCreate overwrites it from the intent before initView reads it.
     */
    private int type = 1;//类型 1服务协议 2隐私政策 3提现协议 4共享经济合作伙伴协议

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_agreement);
        ButterKnife.bind(this);
        // A missing extra falls back to 1, the service agreement.
        type = getIntent().getIntExtra("type", 1);
        initView();
    }

    public void initView() {
        // Every link or redirect is loaded in this same web view instead of being handed to
        // another app.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // 当加载的网页需要重定向的时候就会回调这个函数告知我们应用程序
                view.loadUrl(url);//表示当前的webview可以处理打开新网页的请求，不用借助系统浏览器
                return true;
            }
        });

        webView.setWebChromeClient(new WebChromeClient() { //设置进度条
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // At 100 the bar is hidden; any lower value shows it and sets its progress, so it
                // reappears when a new page starts loading.
                if (newProgress == 100) {
                    progressBar.setVisibility(View.GONE);
                } else {
                    progressBar.setVisibility(View.VISIBLE);
                    progressBar.setProgress(newProgress);
                }
            }
        });

        //webview配置
        WebSettings settings = webView.getSettings();
        settings.setDomStorageEnabled(true);
        // Image blocking is switched on here and off again two lines below, so network images end
        // up allowed.
        settings.setBlockNetworkImage(true);
        settings.setJavaScriptEnabled(true);
        settings.setBlockNetworkImage(false);
        // Pages are always fetched from the network, never from the cache.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);//不使用缓存
        // The type chooses both the title text and the URL; for example, type 3 sets the
        // withdrawal agreement title and loads its page.
        if (type == 1) {
            titleBar.setTitle("服务协议");
            webView.loadUrl("https://pay-portal.example/index.php/index/Page/serviceAgreement");
        } else if (type == 2) {
            titleBar.setTitle("隐私政策");
            webView.loadUrl("https://pay-portal.example/index.php/index/Page/yinsixieyi");
        } else if (type == 3) {
            titleBar.setTitle("提现协议");
            webView.loadUrl("https://pay-portal.example/index.php/index/Spa/agent/oem_no/sampleoem#/agent_apply_with_draw_text");
        } else if (type == 4) {
            titleBar.setTitle("共享经济合作伙伴协议");
            webView.loadUrl("https://pay-portal.example/index.php/index/Page/yunzhanghuxieyi");
        }
    }
}
