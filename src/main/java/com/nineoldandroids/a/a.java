package com.nineoldandroids.a;

/**
 * 浮点型属性赋值器
 *
 */
public abstract class a<T> extends c {
    public a(String propertyName) {
        super(Float.class, propertyName);
    }

    @Override
    public final void a(Object object, Object value) {
        // The value must be a non-null Float, or the cast or unboxing throws.
        a((T) object, ((Float) value).floatValue());
    }

    public abstract void a(T object, float value);
}
