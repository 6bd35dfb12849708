/*
 * Shared context key constants; each string value equals its field name, for example TRACE_ID.
 */
package ru.alvotra.rpc.core;

public class RpcContext {
    public static final String KAFKA_USER_CONTEXT = "KAFKA_USER_CONTEXT";

    public static final String OPERATION_ID = "OPERATION_ID";

    public static final String TRACE_ID = "TRACE_ID";
    public static final String TIMEOUT = "TIMEOUT";
}
