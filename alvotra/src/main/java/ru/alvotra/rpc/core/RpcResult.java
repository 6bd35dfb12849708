package ru.alvotra.rpc.core;

import lombok.Data;

/**
 * Outcome of a call: its result, or an error code and text.
 */
@Data
public class RpcResult<T> {
    private T result;
    private String errorCode;
    private String errorText;
}
