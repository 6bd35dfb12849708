/*
 * Checks that an enum implementing BusinessErrorCode gets from code() the same string as the
 * RpcResultCommon.ENTITY_NOT_FOUND constant.
 */
package ru.alvotra.platform.error;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

import ru.alvotra.rpc.core.RpcResultCommon;

class BusinessErrorCodeTest {

    enum Code implements BusinessErrorCode {
        ENTITY_NOT_FOUND
    }

    @Test
    void codeIsNameInDottedLowercase() {
        assertEquals(RpcResultCommon.ENTITY_NOT_FOUND, Code.ENTITY_NOT_FOUND.code());
    }
}
