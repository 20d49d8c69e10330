/*
 * Shows a web page in an embedded WebView, using "url", "header" and "child" extras from the
 * starting intent. ButterKnife.bind must run before the views are used, because it is what fills
 * the fields.
 */
package sydabex.id.app.co.sydabex.main_activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatImageButton;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.ButterKnife;

import carbon.widget.TextView;

import sydabex.id.app.co.sydabex.R;

public class WebViewActivity extends AppCompatActivity {


    AppCompatImageButton btnNavBack;
    TextView txtInfoCategory;
    TextView txtInfoArticle;
    AppBarLayout actionBar;
    WebView webInfoContent;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pp_activity_webview_info);

        ButterKnife.bind(this);

        String url;
        Intent intent = getIntent();
        url = intent.getStringExtra("url");
        url = "http://"+url;
        System.out.println("nilai url "+url);

        WebSettings webSettings = webInfoContent.getSettings();
        webSettings.setJavaScriptEnabled(true);
        // With MyBrowser set, followed links load inside this WebView and do not open another app.
        webInfoContent.setWebViewClient(new MyBrowser());
        webInfoContent.loadUrl(url);

        webInfoContent.getSettings().setBuiltInZoomControls(true);
        webInfoContent.getSettings().setSupportZoom(true);

        txtInfoCategory.setText(intent.getStringExtra("header"));
        txtInfoArticle.setText(intent.getStringExtra("child"));



    }

    public void didTapBack(View view){
        onBackPressed();
    }



    /**
     * Returning true after loading the URL itself keeps every navigation in the same view.
     */
    private class MyBrowser extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first steps through the page history; only when there is none does the default
        // handling run.
        if (keyCode == KeyEvent.KEYCODE_BACK && webInfoContent.canGoBack()) {
            webInfoContent.goBack();
            return  true;
        }
        return super.onKeyDown(keyCode, event);
    }



}
