package com.landetia.wx.localization;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * A bundle of localized texts, one String method a text. GWT.create of an interface that extends
 * it gives each method its {@link Default} text.
 */
public interface StringBundle {

    /**
     * The text a method returns.
     */
    @Retention(RetentionPolicy.RUNTIME)
    @Target(ElementType.METHOD)
    public @interface Default {
        String value();
    }

    /**
     * Returns the text of the method named key, or null when there is no such method.
     */
    String get(String key);
}
