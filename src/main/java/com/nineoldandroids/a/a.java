package com.nineoldandroids.a;

/**
 * 浮点型属性赋值器
 *
 */
public abstract class a<T> extends com.nineoldandroids.util.Property<T, Float> {
    public a(String propertyName) {
        super(Float.class, propertyName);
    }

    @Override
    public final void set(T object, Float value) {
        // The value must be a non-null Float, or the cast or unboxing throws.
        a(object, value.floatValue());
    }

    public abstract void a(T object, float value);
}
