/*
 * Empty final class whose only member is a public no-arg constructor.
 */
package cn.lanlenix.en.model.proto;

public final class ProtoHolderB {
    public ProtoHolderB() {
    }
}
