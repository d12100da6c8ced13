// Stand-in for the base kit's Restful: turns an annotated API interface into calls made through a ResfCall.Facetory.
package com.tech.android.base.uikit.resful;

import android.os.Handler;
import android.os.Looper;

import com.tech.android.base.uikit.resful.annotation.Field;
import com.tech.android.base.uikit.resful.annotation.FieldMap;
import com.tech.android.base.uikit.resful.annotation.GET;
import com.tech.android.base.uikit.resful.annotation.POST;
import com.tech.android.base.uikit.resful.annotation.Path;
import com.tech.android.base.uikit.resful.annotation.Streaming;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Proxy;
import java.lang.reflect.Type;
import java.lang.reflect.WildcardType;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class Restful {
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "restful-call");
        t.setDaemon(true);
        return t;
    });
    private static Handler mainHandler;

    private final String baseUrl;
    private final ResfCall.Facetory callFactory;
    private final List<ResfInterceptor> interceptors = new ArrayList<>();

    public Restful(String baseUrl, ResfCall.Facetory callFactory) {
        this.baseUrl = baseUrl;
        this.callFactory = callFactory;
    }

    public void addInterceptor(ResfInterceptor interceptor) {
        synchronized (interceptors) {
            interceptors.add(interceptor);
        }
    }

    @SuppressWarnings("unchecked")
    public <T> T create(Class<T> service) {
        return (T) Proxy.newProxyInstance(service.getClassLoader(), new Class<?>[]{service}, (proxy, method, args) -> {
            if (method.getDeclaringClass() == Object.class) {
                switch (method.getName()) {
                    case "equals":
                        return proxy == args[0];
                    case "hashCode":
                        return System.identityHashCode(proxy);
                    case "toString":
                        return service.getName() + "@" + Integer.toHexString(System.identityHashCode(proxy));
                    default:
                        throw new UnsupportedOperationException(method.getName());
                }
            }
            return new InterceptedCall<>(buildRequest(method, args));
        });
    }

    private ResfRequest buildRequest(Method method, Object[] args) {
        int httpMethod;
        String path;
        POST post = method.getAnnotation(POST.class);
        GET get = method.getAnnotation(GET.class);
        if (post != null) {
            httpMethod = ResfRequest.METHOD_POST;
            path = post.value();
        } else if (get != null) {
            httpMethod = ResfRequest.METHOD_GET;
            path = get.value();
        } else {
            throw new IllegalStateException("method " + method.getName() + " has neither @GET nor @POST");
        }
        Annotation[][] paramAnnotations = method.getParameterAnnotations();
        // @Path placeholders are filled first, so the request is built with the final relative URL
        for (int i = 0; i < paramAnnotations.length; i++) {
            for (Annotation a : paramAnnotations[i]) {
                if (a instanceof Path) {
                    Object value = args[i];
                    if (value == null) {
                        throw new IllegalArgumentException("@Path(\"" + ((Path) a).value() + "\") of " + method.getName() + " is null");
                    }
                    path = path.replace("{" + ((Path) a).value() + "}", value.toString());
                }
            }
        }
        ResfRequest request = new ResfRequest(httpMethod, baseUrl, path, dataType(method),
                method.getAnnotation(Streaming.class) != null);
        for (int i = 0; i < paramAnnotations.length; i++) {
            for (Annotation a : paramAnnotations[i]) {
                if (a instanceof Field) {
                    Field field = (Field) a;
                    Object value = args[i];
                    if (value != null) {
                        request.addParameter(field.value(), value);
                    } else if (!field.nullable()) {
                        throw new IllegalArgumentException("@Field(\"" + field.value() + "\") of " + method.getName() + " is null");
                    }
                } else if (a instanceof FieldMap && args[i] != null) {
                    for (Map.Entry<?, ?> e : ((Map<?, ?>) args[i]).entrySet()) {
                        if (e.getKey() != null && e.getValue() != null) {
                            request.addParameter(e.getKey().toString(), e.getValue());
                        }
                    }
                }
            }
        }
        return request;
    }

    /** The T of a method returning ResfCall<T>. */
    private static Type dataType(Method method) {
        Type returnType = method.getGenericReturnType();
        if (!(returnType instanceof ParameterizedType)) {
            throw new IllegalStateException("method " + method.getName() + " must return ResfCall<T>");
        }
        Type type = ((ParameterizedType) returnType).getActualTypeArguments()[0];
        if (type instanceof WildcardType) {
            type = ((WildcardType) type).getUpperBounds()[0];
        }
        return type;
    }

    private static synchronized Handler mainHandler() {
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        return mainHandler;
    }

    private List<ResfInterceptor> interceptorsSnapshot() {
        synchronized (interceptors) {
            return new ArrayList<>(interceptors);
        }
    }

    private void runInterceptors(ResfRequest request, ResfResponse<?> response, boolean requestPeriod) {
        ResfInterceptor.Chain chain = new ResfInterceptor.Chain() {
            @Override
            public boolean isRequestPeriod() {
                return requestPeriod;
            }

            @Override
            public ResfRequest request() {
                return request;
            }

            @Override
            public ResfResponse<?> response() {
                return response;
            }
        };
        for (ResfInterceptor interceptor : interceptorsSnapshot()) {
            if (interceptor.intercept(chain)) {
                break;
            }
        }
    }

    /** Response-period interceptors only observe: a failure in one of them does not change the call's outcome. */
    private void observeResponse(ResfRequest request, ResfResponse<?> response) {
        try {
            runInterceptors(request, response, false);
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
    }

    private static ResfResponse<Object> errorResponse(Throwable t) {
        ResfResponse<Object> response = new ResfResponse<>();
        response.setError(t);
        return response;
    }

    /** Runs the interceptors around the factory's call; enqueue works in the background and answers on the main thread. */
    private class InterceptedCall<T> implements ResfCall<T> {
        private final ResfRequest request;

        InterceptedCall(ResfRequest request) {
            this.request = request;
        }

        @Override
        @SuppressWarnings("unchecked")
        public void enqueue(ResfCallback<T> callback) {
            EXECUTOR.execute(() -> {
                try {
                    runInterceptors(request, null, true);
                    callFactory.newCall(request).enqueue(new ResfCallback<Object>() {
                        @Override
                        public void onSuccess(ResfResponse<Object> response) {
                            observeResponse(request, response);
                            mainHandler().post(() -> callback.onSuccess((ResfResponse<T>) (ResfResponse<?>) response));
                        }

                        @Override
                        public void onFailed(Throwable throwable) {
                            fail(callback, throwable);
                        }
                    });
                } catch (Throwable t) {
                    fail(callback, t);
                }
            });
        }

        private void fail(ResfCallback<T> callback, Throwable throwable) {
            observeResponse(request, errorResponse(throwable));
            mainHandler().post(() -> callback.onFailed(throwable));
        }

        @Override
        @SuppressWarnings("unchecked")
        public ResfResponse<T> execute() throws IOException {
            runInterceptors(request, null, true);
            ResfResponse<Object> response;
            try {
                response = callFactory.newCall(request).execute();
            } catch (IOException | RuntimeException e) {
                observeResponse(request, errorResponse(e));
                throw e;
            }
            observeResponse(request, response);
            return (ResfResponse<T>) (ResfResponse<?>) response;
        }
    }
}
