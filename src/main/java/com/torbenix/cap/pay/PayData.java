/*
 * Purchase details the caller supplies; Pay copies each field into an OrderProperties.
 */
package com.torbenix.cap.pay;

public class PayData {
    public String game;
    public String server;
    public String productId;
    public String productDesc;
    public String Uid;
    public int price;
    public int amount;
    public String appname;
}
