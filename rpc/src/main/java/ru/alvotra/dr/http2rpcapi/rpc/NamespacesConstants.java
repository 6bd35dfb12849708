/*
 * Holds shared string constants; currently only the DMZ namespace name.
 */
package ru.alvotra.dr.http2rpcapi.rpc;

public class NamespacesConstants {
    /**
     * Namespace для DMZ
     */
    public static final String NAMESPACE_DMZ = "dmz";

}
