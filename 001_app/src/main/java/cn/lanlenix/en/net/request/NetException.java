/*
 * Checked exception whose message combines a numeric code and text as "code=...,message=...".
 */
package cn.lanlenix.en.net.request;

public class NetException extends Exception{
    public NetException(int code, String message) {
      super("code="+code+",message="+message);
    }
}
