/*
 * Shows a payment popup for a transaction by loading a small HTML page into a WebView. onCreate
 * reads the client key and snap token from the starting intent and escapes each for its place in
 * the page. It enables JavaScript so the page's onload handler can call snap.pay with the token.
 * Payment results are only written to the page's console log.
 */
package sydabex.id.app.co.sydabex.main_activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatImageButton;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;

import butterknife.BindView;
import butterknife.ButterKnife;

import sydabex.id.app.co.sydabex.R;

public class ActivityPaymentSnapJS extends AppCompatActivity{

    @BindView(R.id.btn_nav_back) AppCompatImageButton btnNavBack;
    @BindView(R.id.action_bar) AppBarLayout actionBar;
    @BindView(R.id.webview) WebView webview;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pp_activity_payment_snapjs);
        ButterKnife.bind(this);

        Intent creditCardIntent = getIntent();
        // String.valueOf turns a missing extra into the text "null" instead of throwing. The
        // client key goes into an HTML attribute, so it is HTML-encoded. The token sits inside a
        // single-quoted JavaScript string, so it goes through escapeJsString.
        String myHtmlString = "<html>\n" +
                "  <head>\n" +
                "    <meta name=\"viewport\" content=\"width=device-width, initial-scale=1\">\n" +
                "    <script type=\"text/javascript\"\n" +
                "            src=\"https://app.midtrans.com/snap/snap.js\"\n" +
                "            data-client-key=\""+TextUtils.htmlEncode(String.valueOf(creditCardIntent.getStringExtra("vtclient")))+"\"></script>\n" +
                "<script>\n" +
                "        function loadImage() {\n" +
                "    \t\t\tsnap.pay('"+escapeJsString(String.valueOf(creditCardIntent.getStringExtra("snaptoken")))+"', {\n" +
                "  \t\t\t\t\tonSuccess: function(result){console.log('success');console.log(result);},\n" +
                " \t\t\t\t\t onPending: function(result){console.log('pending');console.log(result);},\n" +
                "\t\t\t\t\t  onError: function(result){console.log('error');console.log(result);},\n" +
                "\t\t\t  onClose: function(){console.log('customer closed the popup without finishing the payment');}\n" +
                "\t\t\t\t})\n" +
                "\t\t}\n" +
                "\t\t</script>\n" +
                "  </head>\n" +
                "  <body onload=\"loadImage()\">\n" +
                "  </body>\n" +
                "</html>";

        webview.getSettings().setJavaScriptEnabled(true);
        // A null base URL gives the page the about:blank origin; the payment script is fetched
        // from its absolute address.
        webview.loadDataWithBaseURL(null, myHtmlString, "text/html", "utf-8", null);


    }

    public void didTapBack(View view) {
        onBackPressed();
    }

    private static String escapeJsString(String value) {
        StringBuilder sb = new StringBuilder(value.length());
        for (char c : value.toCharArray()) {
            if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || (c >= '0' && c <= '9')
                    || c == '-' || c == '_' || c == '.') {
                sb.append(c);
            } else {
                sb.append(String.format("\\u%04x", (int) c));
            }
        }
        return sb.toString();
    }


}
