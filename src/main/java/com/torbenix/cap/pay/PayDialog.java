/*
 * Custom payment dialog inflated from layout_mydialog, showing a title and a price with one
 * tappable view for Alipay and one for WeChat Pay. A tap hands the stored PayData and the matching
 * channel to a new PayControl. The dialog then closes at once while the order request continues in
 * the background. Only the constructor that takes PayData sets data.
 */
package com.torbenix.cap.pay;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.torbenix.cap.R;

public class PayDialog extends Dialog implements android.view.View.OnClickListener{
    Context mContext;
    PayData data;
    TextView titleTv;
    TextView priceTv;
    public PayDialog(Context context) {
        super(context);
        mContext = context;
        initView();
    }

    public PayDialog(Context context, int themeResId,PayData data) {
        super(context, themeResId);
        mContext = context;
        this.data = data;
        initView();
    }

    protected PayDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        mContext = context;
        initView();
    }

    /**
     * Dispatches on view id; initView registers this listener on exactly these two views.
     */
    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.mydialog_alipay_view ) {
            doAlipay();
        } else if(v.getId() == R.id.mydialog_wx_view ){
            doWxPay();
        }
    }

    /**
     * Run by every constructor, so the text views exist before setData is called.
     */
    protected void initView() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_mydialog, null);
        setContentView(view);
        titleTv = view.findViewById(R.id.mydialog_title);
        priceTv = view.findViewById(R.id.mydialog_price);

        view.findViewById(R.id.mydialog_alipay_view).setOnClickListener(this);
        view.findViewById(R.id.mydialog_wx_view).setOnClickListener(this);
        setWindowSize();
    }

    /**
     * Changes only the displayed text; the order still uses the price in data.
     */
    public void setData(String title,String price) {
        titleTv.setText(title);
        priceTv.setText(price);
    }

    /**
     * Sets the width from the mydialog_width dimension in pixels and leaves the other window
     * attributes as they were.
     */
    private void setWindowSize() {
        Window dialogWindow = getWindow();

        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        mContext.getResources().getDisplayMetrics();
        lp.width = mContext.getResources().getDimensionPixelSize(R.dimen.mydialog_width);
        dialogWindow.setAttributes(lp);
    }

    private void doAlipay() {

        System.out.println("......alipay");

        PayControl payControl = new PayControl();
        payControl.Pay(mContext,data,PayControl.Channel.ALIPAY);



        // Dismissing does not cancel the request; the payment app is launched later using
        // PayControl's static context.
        this.dismiss();
    }

    private void doWxPay() {

        System.out.println("......wxpay");


        PayControl payControl = new PayControl();
        payControl.Pay(mContext,data,PayControl.Channel.WEIXIN);



        this.dismiss();
    }
}
