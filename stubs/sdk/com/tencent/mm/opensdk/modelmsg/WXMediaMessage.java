package com.tencent.mm.opensdk.modelmsg;

/** Stand-in for the WeChat OpenSDK's shared message: its media and its thumb. */
public class WXMediaMessage {
    public IMediaObject mediaObject;
    public byte[] thumbData;

    public interface IMediaObject {
    }
}
