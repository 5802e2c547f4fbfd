/*
 * Checks sharing through MainActivity.Share. A real PNG in a temporary folder goes out as a scene
 * 1 request with a square thumbnail, and WeChat's answer comes back to Unity as a shareResult
 * callback. A missing path only shows a toast.
 */
package com.torbenix.cap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.robolectric.shadows.ShadowToast;

/** Sharing an image to the WeChat timeline. */
public class ShareTest extends JobTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void imageGoesToTheTimelineAndWeChatsAnswerReachesUnity() throws Exception {
        File image = folder.newFile("shot.png");
        try (FileOutputStream out = new FileOutputStream(image)) {
            // A 400×300 source shows that the thumbnail is forced square rather than scaled to
            // keep its ratio.
            Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        MainActivity activity = startMain();
        activity.Share(1, "text", image.getPath());

        SendMessageToWX.Req req = sent(SendMessageToWX.Req.class).get(0);
        assertEquals(1, req.scene);
        assertTrue(req.transaction.startsWith("img"));
        assertEquals(image.getPath(), ((WXImageObject) req.message.mediaObject).imagePath);
        Bitmap thumb = BitmapFactory.decodeByteArray(req.message.thumbData, 0, req.message.thumbData.length);
        assertEquals(150, thumb.getWidth());
        assertEquals(150, thumb.getHeight());

        SendMessageToWX.Resp resp = new SendMessageToWX.Resp();
        // The answer reuses the request's transaction so it reads as the reply to this share.
        // errCode keeps its default of 0, giving code 0.
        resp.transaction = req.transaction;
        answer(resp);
        waitFor(() -> !unity().isEmpty());
        assertEquals("Game.CallBack({\"Flag\":\"shareResult\",\"code\":0})", unity().get(0));
    }

    @Test
    public void missingFileShowsAToastAndSendsNothing() {
        MainActivity activity = startMain();
        String path = new File(folder.getRoot(), "none.png").getPath();
        activity.Share(1, "text", path);
        // The toast puts the path after the fixed prefix. The early return means no request
        // reaches WeChat.
        assertEquals("找不到文件 path = " + path, ShadowToast.getTextOfLatestToast());
        assertTrue(sent(SendMessageToWX.Req.class).isEmpty());
    }
}
