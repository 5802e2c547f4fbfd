/*
 * Bridges a Unity game to native login, payment and sharing. Unity calls the public instance
 * methods on this activity. Results come back as broadcasts with action "myBroad", which
 * MyBroadCast routes by their "type" extra to static methods. Those methods wrap a Flag and a code
 * in JSON and send it to the game object's "CallBack" method. Init must run first, because until
 * GameObjName is non-empty every result is logged and dropped. The receiver is registered in
 * onCreate and unregistered at most once in onDestroy, and each lifecycle callback is passed to
 * TGSDK before the superclass runs.
 */
package com.torbenix.cap;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.PopupWindow;

import com.torbenix.cap.pay.PayControl;
import com.torbenix.cap.pay.PayData;
import com.torbenix.cap.pay.PayDialog;
import com.torbenix.cap.share.WXShare;
import com.torbenix.cap.util.UuidUtil;
import com.torbenix.cap.wxapi.WXLogin;
import com.torbenix.cap.wxapi.WXManager;
import com.ixderia.sgsdk.tgsdklib.TGSDK;
import com.unity3d.player.UnityPlayer;
import com.unity3d.player.UnityPlayerActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends UnityPlayerActivity {
/**
 * Static so the static result methods can reach it. An empty value means Init has not run yet.
 */
static String GameObjName ="";
/**
 * Platform codes compared with sharePlatm in Share; only Share_weixin has a case there.
 */
final int Share_weixin = 1;
final int Share_weibo = 2;
@Override 
	public void onCreate(Bundle savedInstanceState) { 
		super.onCreate(savedInstanceState); 
		WXManager.InitApi(this);//初始化微信api
		registerReceiver(); //注册广播接收者
	}
/**
 * Unity passes the name of the scene object whose CallBack method receives every result JSON.
 */
public void Init(String GameObjName)
{
		Log.e ("java", "gamename:"+GameObjName);
		MainActivity.GameObjName = GameObjName;
}
/**
 * UnitySendMessage calls the named method on GameObjName with msg as its single string argument;
 * nothing is sent before Init.
 */
private static void sendMessageToUnity(String function , String msg ){
		Log.e("AndroidSdk", "sendUnity " + msg );
        if(!"".equals(GameObjName)){
    		UnityPlayer.UnitySendMessage(GameObjName,function , msg);
        }
}
public void WxLogin()
{
		WXLogin.Instance().CheckAndAuth(this);
}
    public void LoginOut(){
		  WXLogin.Instance().LoginOut(this);
    }
    public String GetUuid()
    {
      return UuidUtil.GetUuid(this);
    }
// 在主线程中弹出支付对话框
Handler mHandler = new Handler(Looper.getMainLooper())
{
	@Override
	public void handleMessage(Message msg)
	{
		// arg1 == 1 marks a pay request posted by Pay; any other message is ignored.
		if(msg.arg1 == 1)
		{
			PayData data = (PayData)msg.obj;
			PayDialog dialog = new PayDialog(MainActivity.this, R.style.dialogStyle,data );
			// Integer division drops the remainder, so a price of 1050 shows as "10元" and a price
			// of 99 shows as "0元".
			String priceStr = (data.price/100) + "元";
			dialog.setData(data.productDesc, priceStr);
			dialog.show();
		}
	}
};
/**
 * Packs the arguments into PayData and posts it to mHandler, so the dialog is built and shown on
 * the main looper rather than on the calling thread.
 */
public void Pay(String game,
		 			String server, 
		 			String productId,
		 			String productDesc,
		 			String Uid,
		 			int price,
		 			int amount,
		 			String appname)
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
	Message mes = new Message();
	mes.arg1 = 1;
	mes.obj = data;
	mHandler.sendMessage(mes);
}

public  void Pop()
{
    View view = getLayoutInflater()
            .inflate(R.layout.pay_result, null);
    // Width and height are in pixels.
    final PopupWindow window = new PopupWindow(view,
            400, 600);
    //设置颜色
    window.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#F8F8F8")));
    //设置可以获取集点
    window.setFocusable(true);
    //设置可以触摸弹出框以外的区域
    window.setOutsideTouchable(true);
    //更新popupwindow的状态
    window.update();
    window.showAsDropDown(view, 0, 20);
}
public void Share(int sharePlatm,String text,String imagePath)
{

  Log.e("", "shareplate:"+sharePlatm+"imagepath"+imagePath);
  // Only 1 (Share_weixin) is handled, and imagePath is what gets shared; any other platform value
  // does nothing.
  switch(sharePlatm)
  {
       case Share_weixin:
       {
		    WXShare wsShare = new WXShare();
		    wsShare.ShareWx(this,imagePath);
		    break;
       }
  }
}

/**
 * Static so the receiver can call it; code 0 is sent as {"Flag":"payResult","code":0}.
 */
public static void PayResult(int coder)
{
		Log.e("", "coder:"+coder);
		JSONObject json = new JSONObject();
		try {
			json.put("Flag", "payResult");
			json.put("code", coder);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		sendMessageToUnity ("CallBack", json.toString());
}
public static void ShareResult(int code)
{
		Log.e("", "coder:"+code);
		JSONObject json = new JSONObject();
		try {
			json.put("Flag", "shareResult");
			json.put("code", code);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		sendMessageToUnity ("CallBack", json.toString());
}

/**
 * Receives the auth code from a successful login broadcast and hands it to WXLogin for the token
 * exchange.
 */
public void LoginResult(String code)
{
		WXLogin.Instance().StartGetAccessToken(this, code);
}
/**
 * The switch has only a default branch, so every code, including 1 and 2 with an empty uid, yields
 * the same JSON shape: Flag "WXLoginResult", plus code and uid.
 */
public static void WXLoginResult(int code,String Uid)
{
		Log.e("", "Login code:"+code+"uid:"+Uid);
		switch(code)
		{
			default:
		    {
				    JSONObject obj = new JSONObject();
				    try {
					   obj.put("Flag", "WXLoginResult");
					   obj.put("code", code);
					   obj.put("uid", Uid);
				    } catch (JSONException e) {
					   e.printStackTrace();
				    }
				    Log.d("AndroidSdk","obj:"+obj.toString() );
				    sendMessageToUnity("CallBack",obj.toString());
				    break;
			}
		}
}
/**
 * True while bReceiver is registered; onDestroy checks it so unregisterReceiver runs only once.
 */
boolean flag;
BroadcastReceiver bReceiver; // 广播接收者
//注册广播接收者
private void registerReceiver() {
    flag = true; // 注册状态
    IntentFilter payFilter = new IntentFilter("myBroad"); // 指定广播的名称
    bReceiver = new MyBroadCast(); // 实例化广播接收者
    // From API 33, RECEIVER_NOT_EXPORTED limits delivery to broadcasts sent from inside this app;
    // older versions use the two-argument form.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        registerReceiver(bReceiver, payFilter, Context.RECEIVER_NOT_EXPORTED); // 注册广播接收者
    } else {
        registerReceiver(bReceiver, payFilter); // 注册广播接收者
    }
}

// 广播接收者
public class MyBroadCast extends BroadcastReceiver {

    @Override
    public void onReceive(Context arg0, Intent arg1) {
        // The -1 defaults make a broadcast with missing extras match no case. Type 1 is login, 2
        // is pay and 3 is share.
        int type = arg1.getIntExtra("type", -1);
        int code = arg1.getIntExtra("code", -1);
        String data = arg1.getStringExtra("data");


        Log.e("", "广播：type:"+type+"code"+code);
		switch(type)
        {
        	  case 1:
        	  {
                  // Code 0 carries the auth code in data. Codes 1 and 2 go straight to Unity as
                  // login results with an empty uid, and other codes are dropped.
                  if (code == 0) {
                	  LoginResult(data);
                  }
                  else if(code == 1)
                  {
                	  WXLoginResult(1,"");
                  }
                  else if(code == 2)
                  {
                	  WXLoginResult(2,"");
                  }
        		  break;
        	  }
        	  case 2:
        	  {
        		  // Each matching branch forwards the same code; values outside the three
        		  // PayControl constants are dropped.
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
        		  break;
        	  }
        	  case 3:
        	  {
        		  // Share codes 0, 1 and 2 are forwarded unchanged; other codes are dropped.
        		  if(code == 0)
        		  {
        			   ShareResult(code);
        		  }else if(code == 1)
        		  {
        			   ShareResult(code);
        		  }else if(code == 2)
        		  {
        			   ShareResult(code);
        		  }
        		  break;
        	  }

         }


    }
}
@Override
protected void onStart()
{
     TGSDK.onStart(this);
     super.onStart();
}
 
/**停止*/
@Override
protected void onStop()
{
     TGSDK.onStop(this);
     super.onStop();
}
 
/**暂停*/
@Override
protected void onPause()
{
     TGSDK.onPause(this);
     super.onPause();
}
 
/**回到程序*/
@Override
protected void onResume()
{
     TGSDK.onResume(this);
     super.onResume();
}

/**销毁*/
@Override
protected void onDestroy()
{
     TGSDK.onDestroy(this);
     // Clearing flag before unregistering keeps a second call from unregistering again.
     if(flag){
         flag = false;
         unregisterReceiver(bReceiver);
     }
     super.onDestroy();
}

@Override
protected void onActivityResult(int requestCode, int resultCode, Intent data)
{
     TGSDK.onActivityResult(this, requestCode, resultCode, data);
     super.onActivityResult(requestCode, resultCode, data);
}
}
