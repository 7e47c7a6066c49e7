// Stand-in for the xUtils library (not served): fills @ViewInject fields with views by id and
// binds @OnClick methods as click listeners.
package com.lidroid.xutils;

import android.app.Activity;
import android.view.View;

import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class ViewUtils {

    public static void inject(Activity activity) {
        inject(activity, null, activity);
    }

    public static void inject(Object handler, View view) {
        inject(handler, view, null);
    }

    // The activity's views are looked up only for an annotated member.
    private static void inject(Object handler, View view, Activity activity) {
        for (Class<?> type = handler.getClass(); type != null
                && !type.getName().startsWith("android."); type = type.getSuperclass()) {
            for (Field field : type.getDeclaredFields()) {
                ViewInject inject = field.getAnnotation(ViewInject.class);
                if (inject != null) {
                    field.setAccessible(true);
                    try {
                        // Here an id with no view sets the field to null, and an access error
                        // throws; xUtils skips a missing view and logs errors instead.
                        field.set(handler, find(view, activity, inject.value()));
                    } catch (IllegalAccessException e) {
                        throw new IllegalStateException(e);
                    }
                }
            }
            for (Method method : type.getDeclaredMethods()) {
                OnClick onClick = method.getAnnotation(OnClick.class);
                if (onClick != null) {
                    method.setAccessible(true);
                    for (int id : onClick.value()) {
                        View target = find(view, activity, id);
                        if (target != null) {
                            target.setOnClickListener(new MethodClickListener(handler, method));
                        }
                    }
                }
            }
        }
    }

    private static View find(View view, Activity activity, int id) {
        return view != null ? view.findViewById(id) : activity.findViewById(id);
    }

    private static final class MethodClickListener implements View.OnClickListener {
        private final Object handler;
        private final Method method;

        MethodClickListener(Object handler, Method method) {
            this.handler = handler;
            this.method = method;
        }

        @Override
        public void onClick(View v) {
            try {
                method.invoke(handler, v);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            } catch (InvocationTargetException e) {
                throw new IllegalStateException(e.getCause());
            }
        }
    }
}
