package com.valtevia.yxqn.takephoto.permission;

import com.valtevia.yxqn.picker.model.InvokeParam;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

/**
 * Wraps the photo taker in a proxy that runs each call only once its permissions are granted; a
 * call that has to wait is run later by PermissionManager.handlePermissionsResult.
 */
public class PhotoFactory implements InvocationHandler {
    private PermissionCallback listener;
    private Object delegate;

    private PhotoFactory(PermissionCallback listener) {
        this.listener = listener;
    }

    public static PhotoFactory of(PermissionCallback listener) {
        return new PhotoFactory(listener);
    }

    /**
     * Returns a proxy with every interface of the delegate.
     */
    public Object bind(Object delegate) {
        this.delegate = delegate;
        return Proxy.newProxyInstance(delegate.getClass().getClassLoader(), delegate.getClass().getInterfaces(), this);
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        PermissionManager.PermissionResult result = listener.checkPermission(new InvokeParam(delegate, method, args));
        if (PermissionManager.PermissionResult.WAIT.equals(result)) {
            return null;
        }
        try {
            return method.invoke(delegate, args);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
    }
}
