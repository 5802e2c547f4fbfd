/*
 * Runs a test screen that drives the same native features without Unity. Five buttons in the entry
 * layout open the pay dialog with fixed sample values, share, log in or log out. It registers the
 * same "myBroad" receiver as MainActivity but handles results locally: a login success starts the
 * token exchange, and pay results are only logged. CreateOrderCallBack parses an order-creation
 * response and starts either the AliPay flow or a PayReq, depending on its channel field. Pay here
 * builds the dialog directly, so it relies on being called on the UI thread, as button clicks are.
 */
package com.torbenix.cap;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.alipay.sdk.pay.demo.AliPay;
import com.torbenix.cap.pay.PayControl;
import com.torbenix.cap.pay.PayData;
import com.torbenix.cap.pay.PayDialog;
import com.torbenix.cap.share.WXShare;
import com.torbenix.cap.util.UuidUtil;
import com.torbenix.cap.wxapi.WXEntryActivity;
import com.torbenix.cap.wxapi.WXLogin;
import com.torbenix.cap.wxapi.WXManager;
import com.tencent.mm.opensdk.modelpay.PayReq;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint("NewApi")
public class MainActivity2 extends Activity{
	
    private Button regBtn, gotoBtn,launchBtn,checkBtn,payBtn,favButton;
    	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.entry);
		WXManager.InitApi(this);
		registerReceiver();
		regBtn = findViewById(R.id.reg_btn);
		regBtn.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View v) {
				// Sample order with price 10, which the dialog shows as "0元" because of integer
				// division by 100.
				Pay("game",
						"1",
						"1001", 
						"productDesc",
						"test",
	 		 			10,
	 		 			1,
	 		 			"暴击英雄",
	 		 			0);
				
			}
		});
		gotoBtn = findViewById(R.id.goto_send_btn);
		gotoBtn.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View v) {
				// Same sample order as regBtn except that channel is 1.
				Pay("game",
						"1",
						"1001", 
						"productDesc",
						"test",
	 		 			10,
	 		 			1,
	 		 			"暴击英雄",
	 		 			1);
					
			}
		});
		launchBtn = findViewById(R.id.launch_wx_btn);
		launchBtn.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View v) {
				ShareWx("");

			}
		});
		payBtn = findViewById(R.id.goto_pay_btn);
		payBtn.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View v) {
				WxLogin();
			}
		});
		favButton = findViewById(R.id.goto_fav_btn);
		favButton.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View v) {
			    LoginOut();
			}
		});
	}
	
	
public void WxLogin()
{
		WXLogin.Instance().CheckAndAuth(this);
}
    public void LoginOut(){
		  WXLogin.Instance().LoginOut(this);
    }
    public void GetUuid()
    {
      UuidUtil.GetUuid(this);
    }

/**
 * Called from click listeners, which run on the main thread, so the dialog can be created here
 * without a Handler.
 */
public void Pay(String game,
		 			String server, 
		 			String productId,
		 			String productDesc,
		 			String Uid,
		 			int price,
		 			int amount,
		 			String appname,
		 			int channel)
{
	PayData data = new PayData();
	data.game = game;
	data.server =server;
	data.productId = productId;
	data.productDesc = productDesc;
	data.Uid = Uid;
	data.price = price;
	data.amount = amount;
	data.appname = appname;
	PayDialog dialog = new PayDialog(MainActivity2.this,R.style.dialogStyle,data);
	// With the test price of 10, 10/100 is 0, so the label reads "0元".
	String priceStr = (data.price/100) + "元";
	dialog.setData(data.productDesc, priceStr);
	dialog.show();
	
}


public void ShareWx(String str)
{
		WXShare wsShare = new WXShare();
		wsShare.ShareWx(this,str);
}
/**
 * Only logs; nothing is forwarded anywhere from this screen.
 */
public static void PayResult(int coder)
{
		Log.e("", "coder:"+coder);
}
public static void WXLoginResult(int code,String Uid)
{
		Log.e("", "Login code:"+code+"uid:"+Uid);
		// Every case is empty, so a login result here is only logged.
		switch(code)
		{
		   case 0:
			   break;
		   case 1:
			   break;
		   case 2:
			   break;
		}
}

boolean flag;
BroadcastReceiver bReceiver; // 广播接收者
//注册广播接收者
private void registerReceiver() {
    flag = true; // 注册状态
    IntentFilter payFilter = new IntentFilter("myBroad"); // 指定广播的名称
    bReceiver = new MyBroadCast(); // 实例化广播接收者
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        registerReceiver(bReceiver, payFilter, Context.RECEIVER_NOT_EXPORTED); // 注册广播接收者
    } else {
        registerReceiver(bReceiver, payFilter); // 注册广播接收者
    }
}

@Override
public void onDestroy() 
{
    if(flag){
        flag = false;
        unregisterReceiver(bReceiver);
    }
    super.onDestroy();
}

// 广播接收者
public class MyBroadCast extends BroadcastReceiver {

    @Override
    public void onReceive(Context arg0, Intent arg1) {
        // The -1 defaults keep a broadcast with missing extras from matching any case.
        int type = arg1.getIntExtra("type", -1);
        int code = arg1.getIntExtra("code", -1);
        String data = arg1.getStringExtra("data");

        Log.e("", "广播回调");
        Log.e("", "广播：type:"+type+"code"+code);

		switch(type)
        {
        	  case 1:
        	  {
                  // Only a login success (code 0) is acted on; other login codes are just logged
                  // above.
                  if (code == 0) {
                	  WXLogin.Instance().StartGetAccessToken(MainActivity2.this, data);
                  }
        		  break;
        	  }
        	  // Although this case has no break, it is the last case, so nothing follows it.
        	  case 2:
        	  {
        		  if(code == PayControl.PAY_CODE_SUCCESS)
        		  {
        			  PayResult(code);
        		  }else if(code == PayControl.PAY_CODE_CANCEL)
        		  {
        			  PayResult(code);
        		  }else if(code == PayControl.PAY_CODE_FAIL)
        		  {
        			  PayResult(code);
        		  }
        	  }

         }


    }
}
	/**
	 * Expects a response with an integer "code" and, when code is 0, a "channel" plus an "ext"
	 * string that is itself JSON and is parsed a second time. A non-zero code, an unknown channel
	 * or a JSONException (printed) leads to no action, and onFailure and onError do nothing.
	 */
	WXEntryActivity.ApiCallback<String> CreateOrderCallBack = new WXEntryActivity.ApiCallback<String>() {

		@Override
		public void onSuccess(String response) {
			try {
				JSONObject json = new JSONObject(response);
				int code = json.getInt("code");
				if (code == 0) {

					String channel = json.getString("channel");
					String ext = json.getString("ext");
					JSONObject extJson = new JSONObject(ext);
					if (channel.equals("ALIPAY")) {
						String order_str = extJson.getString("order_str");
						// Looper.prepare gives the calling thread a Looper, and it throws if the
						// thread already has one. Looper.loop then blocks this thread handling
						// messages until that looper quits.
						Looper.prepare();
						AliPay paDemo = new AliPay();
						paDemo.StartAlipay(MainActivity2.this, order_str);
						Looper.loop();

					} else if (channel.equals("WEIXIN")) {
						// prepay is a nested JSON string; each field maps to one PayReq field,
						// with "package" going to packageValue.
						String prepay = extJson.getString("prepay");
						JSONObject prepayJson = new JSONObject(prepay);
						String timestamp = prepayJson.getString("timestamp");
						String sign = prepayJson.getString("sign");
						String prepayid = prepayJson.getString("prepayid");
						String partnerid = prepayJson.getString("partnerid");
						String packageStr = prepayJson.getString("package");
						String noncestr = prepayJson.getString("noncestr");
						String appid = prepayJson.getString("appid");

						// 微信支付
						PayReq req = new PayReq();
						req.appId = appid;
						req.partnerId = partnerid;
						req.prepayId = prepayid;
						req.nonceStr = noncestr;
						req.timeStamp = timestamp;
						req.packageValue = packageStr;
						req.sign = sign;
						// Toast needs a Looper on the current thread, so one is prepared before it
						// and run after sendReq.
						Looper.prepare();
						Toast.makeText(MainActivity2.this, "正常调起支付", Toast.LENGTH_SHORT).show();
						WXManager.GetWxApi().sendReq(req);
						Looper.loop();

					}

				}

			} catch (JSONException e) {
				e.printStackTrace();
			}

		}

		@Override
		public void onFailure(IOException e) {

		}

		@Override
		public void onError(int errorCode, String errorMsg) {

		}
	};


}
