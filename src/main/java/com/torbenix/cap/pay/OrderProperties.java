/*
 * Holds the order fields that Gson serializes by field name into the create-order JSON request.
 */
package com.torbenix.cap.pay;

public class OrderProperties
{
    public String game;
    public String server;
    public String channel;
    public String product_id;
    public String product_desc;
    public String uid;

    public int price;
    public int amount;
    public String currency;
    public String appname;
}
