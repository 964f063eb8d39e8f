package com.valtevia.yxqn.picker.model;

import java.lang.reflect.Method;

/**
 * A call on the photo taker held back until its permissions are answered.
 */
public class InvokeParam {
    private Object proxy;
    private Method method;
    private Object[] args;

    public InvokeParam(Object proxy, Method method, Object[] args) {
        this.proxy = proxy;
        this.method = method;
        this.args = args;
    }

    public Object getProxy() {
        return proxy;
    }

    public Method getTarget() {
        return method;
    }

    public Object[] getArgs() {
        return args;
    }
}
