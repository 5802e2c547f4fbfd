package com.tencent.mm.opensdk.modelmsg;

/** Stand-in for the WeChat OpenSDK's image media, given by its file path. */
public class WXImageObject implements WXMediaMessage.IMediaObject {
    public String imagePath;

    public void setImagePath(String path) {
        imagePath = path;
    }
}
