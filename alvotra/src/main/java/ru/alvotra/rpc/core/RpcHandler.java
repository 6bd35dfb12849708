/*
 * Marks a method as an RPC handler. Because the annotation is kept at runtime, reflection can read
 * its value, method type, async flag and ack-on-error flag.
 */
package ru.alvotra.rpc.core;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import ru.alvotra.rpc.types.MethodType;

@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface RpcHandler {

    String value() default "";

    MethodType type() default MethodType.GET;

    boolean async() default false;

    boolean ackOnError() default true;

}
