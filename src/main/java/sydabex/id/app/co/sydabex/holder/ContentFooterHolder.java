/*
 * Shows one footer link label inside an expandable list and turns a tap on the whole row into a
 * web page screen. ButterKnife binds the label view in the constructor, onBind later writes the
 * label text, and the row's click listener reads that text back when tapped to choose the extras
 * it sends to WebViewActivity. The label text is therefore both what the user sees and the routing
 * key, so renaming a label in the data changes where the row goes.
 */
package sydabex.id.app.co.sydabex.holder;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import carbon.widget.TextView;

import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup;
import com.thoughtbot.expandablerecyclerview.viewholders.ChildViewHolder;

import sydabex.id.app.co.sydabex.R;
import sydabex.id.app.co.sydabex.main_activity.WebViewActivity;
import sydabex.id.app.co.sydabex.modelData.FooterContent;

public class ContentFooterHolder extends ChildViewHolder {
    /**
     * Bound by ButterKnife.bind in the constructor; the click listener reads this field each time
     * it fires, so whatever view it points to at that moment supplies the routing text.
     */
    @BindView(R.id.txt_info_article)
    TextView txtInfoArticle;
    /**
     * Only the getter and setter read this field; the click listener uses the Activity parameter
     * of the constructor, which shadows it inside the constructor body.
     */
    Activity activity;

    /**
     * Swapping the view here makes routing read the new view's text, because the listener looks
     * the field up on each click, but the listener itself stays attached to the original row view.
     */
    public void setTxtInfoArticle(TextView txtInfoArticle) {
        this.txtInfoArticle = txtInfoArticle;
    }

    public Activity getActivity(){return activity;}

    /**
     * Changes only the field; taps keep starting screens from the Activity given to the
     * constructor.
     */
    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public TextView getTxtInfoArticle() {
        return txtInfoArticle;
    }

    /**
     * Unlike the overload above, this keeps the bound view and only replaces its text, which also
     * changes the route a later tap takes.
     */
    public void setTxtInfoArticle(String txtInfoArticle) {
        this.txtInfoArticle.setText(txtInfoArticle);
    }

    /**
     * Binding has to happen before any click can fire because the listener dereferences
     * txtInfoArticle; the listener is put on the whole row view, not on the label alone.
     */
    public ContentFooterHolder(final View itemView,final Activity activity) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.activity = activity;
        // One listener is created per holder and stays in place when the holder is later bound to
        // other data; only the label text it reads changes.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Routing compares the shown label, ignoring case. A label that matches no branch
                // makes the click do nothing. Each intent carries "header" (Sydabex, Beli or
                // Jual), "child" and "url".
                if (txtInfoArticle.getText().toString().equalsIgnoreCase("Tentang Sydabex")) {
                    System.out.println("tentang sydabex");
                    // The first matching branch wins, and with distinct labels at most one can
                    // match. The comparison is on the whole string, so a label "Karier " with a
                    // trailing space reaches no branch.
                    Intent i = new Intent(activity, WebViewActivity.class);
                    i.putExtra("header","Sydabex");
                    i.putExtra("child","Tentang Sydabex");
                    i.putExtra("url","shop.example/web/view/about");
                    activity.startActivity(i);
                } else if (txtInfoArticle.getText().toString().equalsIgnoreCase("Kebijakan & Ketentuan")) {
                    System.out.println("Kebijakan & Ketentuan");
                    Intent i = new Intent(activity, WebViewActivity.class);
                    i.putExtra("header","Sydabex");
                    i.putExtra("child","Kebijakan & Ketentuan");
                    i.putExtra("url","shop.example/web/view/terms");
                    activity.startActivity(i);
                } else if (txtInfoArticle.getText().toString().equalsIgnoreCase("Karier")) {
                    System.out.println("Karier");
                    Intent i = new Intent(activity, WebViewActivity.class);
                    i.putExtra("header","Sydabex");
                    i.putExtra("child","Karier");
                    i.putExtra("url","shop.example/web/view/career");
                    activity.startActivity(i);
                } else if (txtInfoArticle.getText().toString().equalsIgnoreCase("Identitas Brand")) {
                    System.out.println("Identitas Brand");
                    Intent i = new Intent(activity, WebViewActivity.class);
                    i.putExtra("header","Sydabex");
                    i.putExtra("child","Identitas Brand");
                    i.putExtra("url","shop.example/web/view/brand/identity");
                    activity.startActivity(i);
                } else if (txtInfoArticle.getText().toString().equalsIgnoreCase("Cara belanja")) {
                    System.out.println("Cara belanja");
                    // The next four branches share a second header value and the last two a third;
                    // within a group only the child and url extras differ.
                    Intent intent = new Intent(activity, WebViewActivity.class);
                    intent.putExtra("header", "Beli");
                    intent.putExtra("child", "Cara belanja");
                    intent.putExtra("url", "shop.example/web/view/how/to/buy");
                    activity.startActivity(intent);
                } else if (txtInfoArticle.getText().toString().equalsIgnoreCase("Pembayaran")) {
                    System.out.println("Pembayaran");
                    Intent intent = new Intent(activity, WebViewActivity.class);
                    intent.putExtra("header", "Beli");
                    intent.putExtra("child", "Pembayaran");
                    intent.putExtra("url", "shop.example/web/view/payment");
                    activity.startActivity(intent);
                } else if (txtInfoArticle.getText().toString().equalsIgnoreCase("Pengiriman")) {
                    System.out.println("Pengiriman");
                    Intent intent = new Intent(activity, WebViewActivity.class);
                    intent.putExtra("header", "Beli");
                    intent.putExtra("child", "Pengiriman");
                    intent.putExtra("url", "shop.example/web/view/shipment");
                    activity.startActivity(intent);
                }else if (txtInfoArticle.getText().toString().equalsIgnoreCase("Pengambilan Dana")) {
                    System.out.println("Pengambilan Dana");
                    Intent intent = new Intent(activity, WebViewActivity.class);
                    intent.putExtra("header", "Beli");
                    intent.putExtra("child", "Pengambilan Dana");
                    intent.putExtra("url", "shop.example/web/view/withdraw");
                    activity.startActivity(intent);
                } else if (txtInfoArticle.getText().toString().equalsIgnoreCase("Cara berjualan")) {
                    System.out.println("Cara berjualan");
                    Intent intent = new Intent(activity, WebViewActivity.class);
                    intent.putExtra("header", "Jual");
                    intent.putExtra("child", "Cara berjualan");
                    intent.putExtra("url", "shop.example/web/view/how/to/sell");
                    activity.startActivity(intent);
                } else if (txtInfoArticle.getText().toString().equalsIgnoreCase("Penarikan dana")) {
                    System.out.println("Penarikan dana");
                    Intent intent = new Intent(activity, WebViewActivity.class);
                    intent.putExtra("header", "Jual");
                    intent.putExtra("child","Penarikan dana");
                    intent.putExtra("url", "shop.example/web/view/refund");
                    activity.startActivity(intent);
                }
            }
        });
    }

    /**
     * Sets only the label text. Example: a FooterContent named "pembayaran" is shown in lowercase
     * but still routes like "Pembayaran", because the click match ignores case.
     */
    public void onBind(FooterContent footerContent, ExpandableGroup group) {
        txtInfoArticle.setText(footerContent.getName());
    }
}
