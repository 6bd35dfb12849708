package ru.alvotra.dr.http2rpcapi.rpc.metrics.proxy;

import java.util.LinkedHashMap;
import java.util.List;

/**
 * HTTP header names to their values.
 */
public class ProxyRequestHeaders extends LinkedHashMap<String, List<String>> {
}
