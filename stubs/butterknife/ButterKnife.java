// Stand-in for ButterKnife 8's ButterKnife: finds the target's generated X_ViewBinder by name and runs it.
package butterknife;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import butterknife.internal.Finder;

public final class ButterKnife {
    private ButterKnife() {
    }

    public static Unbinder bind(Activity target) {
        return bind(target, (Object) target);
    }

    public static Unbinder bind(Dialog target) {
        return bind(target, (Object) target);
    }

    public static Unbinder bind(Object target, View source) {
        return bind(target, (Object) source);
    }

    /**
     * ButterKnife keeps each binder it resolves in a static map, so a class is looked up once;
     * this stub searches by name and builds a new binder and Finder on every bind call.
     */
    private static Unbinder bind(Object target, Object source) {
        for (Class<?> type = target.getClass(); type != null; type = type.getSuperclass()) {
            String name = type.getName();
            if (name.startsWith("android.") || name.startsWith("androidx.") || name.startsWith("java.")) {
                break;
            }
            Class<?> binderClass;
            try {
                binderClass = Class.forName(name + "_ViewBinder", true, type.getClassLoader());
            } catch (ClassNotFoundException e) {
                continue;
            }
            return runBinder(binderClass, target, source);
        }
        return Unbinder.EMPTY;
    }

    // The binders implement ViewBinder, raw or typed by their target, so bind(finder, target, source)
    // is found by its parameters: a Finder, then a type that the target is an instance of.
    private static Unbinder runBinder(Class<?> binderClass, Object target, Object source) {
        try {
            Object binder = binderClass.getDeclaredConstructor().newInstance();
            for (Method m : binderClass.getMethods()) {
                Class<?>[] p = m.getParameterTypes();
                if (p.length == 3 && Finder.class.isAssignableFrom(p[0]) && p[1].isInstance(target)
                        && Unbinder.class.isAssignableFrom(m.getReturnType())) {
                    Finder finder = (Finder) p[0].getDeclaredConstructor().newInstance();
                    return (Unbinder) m.invoke(binder, finder, target, source);
                }
            }
            throw new RuntimeException("No bind method in " + binderClass.getName());
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            if (cause instanceof Error) {
                throw (Error) cause;
            }
            throw new RuntimeException("Unable to bind views for " + target.getClass().getName(), cause);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Unable to create binder " + binderClass.getName(), e);
        }
    }
}
