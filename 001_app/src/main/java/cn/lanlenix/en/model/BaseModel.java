package cn.lanlenix.en.model;

/**
 * Envelope of every JSON reply: code, msg and error_desc. Subclasses add their own typed data.
 */
public class BaseModel {
    public int code;
    public String msg;
    public String error_desc;

    /** Code 0 is success; news replies (code 100000) are judged by their callers, not here. */
    public boolean success() {
        return code == 0;
    }
}
