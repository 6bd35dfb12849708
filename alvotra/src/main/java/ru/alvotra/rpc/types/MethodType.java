/*
 * The four handler method kinds; RpcHandler defaults to GET.
 */
package ru.alvotra.rpc.types;

public enum MethodType {
    GET,
    POST,
    SEND,
    INTERNAL
}
