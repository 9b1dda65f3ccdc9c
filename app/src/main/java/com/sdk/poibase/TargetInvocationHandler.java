/*
 * Invocation handler for a dynamic proxy. It forwards each call on the proxy, with the same method
 * and arguments, to one target object and returns its result.
 */
package com.sdk.poibase;

import com.didichuxing.foundation.rpc.RpcService;
import com.google.gson.Gson;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

/**
 * 代理类 将接口调用转发给目标对象
 */
public class TargetInvocationHandler implements InvocationHandler  {
    /**
     * The target must implement the proxied methods; otherwise Method.invoke throws
     * IllegalArgumentException.
     */
    private Object target;
    public TargetInvocationHandler(Object target) {
        this.target = target;
    }
    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        Object result = null;
        // Real call; the target's return value is not passed on
        result = method.invoke(target, args);
        // The target's return value is handed back to the proxy caller. An exception from the
        // target arrives wrapped in InvocationTargetException, and when the interface method does
        // not declare that, the proxy throws UndeclaredThrowableException.
        return result;
    }
    private void inspectArgs(Method method, Object[] args) {
        String methodName = "";
        if (method != null) {
            methodName = method.getName();
        }
        int numOfArgs = args == null ? 0 : args.length;
        if (numOfArgs>0) {
            Gson gson = new Gson();

            for (int index =0; index < numOfArgs; index ++) {
                 Object object = args[index];
                 if (object != null) {
                    if ((object instanceof RpcService)) {
                        //参数为 通用封装 RpcService
                    }
                }
            }
        }
    }
}
