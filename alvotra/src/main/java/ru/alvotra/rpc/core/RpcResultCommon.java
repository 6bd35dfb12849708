/*
 * Shared result code and default message text for the not-found case.
 */
package ru.alvotra.rpc.core;

public class RpcResultCommon {

    /**
     * This has the same dotted form that BusinessErrorCode.code() produces from ENTITY_NOT_FOUND.
     */
    public static final String ENTITY_NOT_FOUND = "entity.not.found";
    public static final String ENTITY_NOT_FOUND_TEXT = "Not found";

}
