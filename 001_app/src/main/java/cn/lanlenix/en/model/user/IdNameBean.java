/*
 * Pairs a display name with its id, both strings that stay null until set.
 */
package cn.lanlenix.en.model.user;

public class IdNameBean {

    public String name;
    public String id;
}
