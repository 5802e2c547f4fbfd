/*
 * Shares an image file to WeChat. It checks that the path exists, attaches the path and a PNG
 * thumbnail to a media message, and sends it through WXManager's shared API to scene 1 under a
 * transaction tagged "img".
 */
package com.torbenix.cap.share;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.Toast;

import com.torbenix.cap.wxapi.WXManager;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;

import java.io.File;

import net.sourceforge.simcpux.Util;

public class WXShare {
    private static final int THUMB_SIZE = 150;
    private int mTargetScene = 1;

public void ShareWx(Context context, String path)
{
 		File file = new File(path);
 		if (!file.exists()) 
 		{
 			String tip = "找不到文件";
 			Toast.makeText(context,tip + " path = " + path,Toast.LENGTH_LONG).show();
 			return;
	    }
	    WXImageObject imgObj = new WXImageObject();
	    imgObj.setImagePath(path);
	    WXMediaMessage msg = new WXMediaMessage();
	    msg.mediaObject = imgObj;
	    Bitmap bmp = BitmapFactory.decodeFile(path);
	    // The thumbnail is forced to 150×150 whatever the source's ratio, so a 400×300 image is
	    // squashed. The full bitmap is recycled at once, and bmpToByteArray recycles the
	    // thumbnail.
	    Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, THUMB_SIZE, THUMB_SIZE, true);
	    bmp.recycle();
	    msg.thumbData = Util.bmpToByteArray(thumbBmp, true);
	 
	    SendMessageToWX.Req req = new SendMessageToWX.Req();
	    req.transaction = buildTransaction("img");
	    req.message = msg;
	    req.scene = mTargetScene;
	    WXManager.GetWxApi().sendReq(req);

}
private String buildTransaction(final String type) {
    return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
}
}
