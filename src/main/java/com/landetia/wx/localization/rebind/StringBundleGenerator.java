/*
 * A GWT generator that writes, at compile time, a class in the requested interface's package with
 * Impl appended to its name. It emits one method for each overridable parameterless method, then a
 * get(key) that compares key against each of those method names in turn.
 */
package com.landetia.wx.localization.rebind;

import com.google.gwt.core.ext.Generator;
import com.google.gwt.core.ext.GeneratorContext;
import com.google.gwt.core.ext.TreeLogger;
import com.google.gwt.core.ext.UnableToCompleteException;
import com.google.gwt.core.ext.typeinfo.JClassType;
import com.google.gwt.core.ext.typeinfo.JMethod;
import com.google.gwt.user.rebind.ClassSourceFileComposerFactory;
import com.google.gwt.user.rebind.SourceWriter;
import com.landetia.wx.localization.StringBundle;

import java.io.PrintWriter;

/**
 * Implements an interface that extends StringBundle: each method without parameters returns its
 * {@link StringBundle.Default} text (null without one), and get(key) returns the text of the
 * method named key.
 */
public class StringBundleGenerator extends Generator {

    @Override
    public String generate(TreeLogger logger, GeneratorContext context, String typeName)
            throws UnableToCompleteException {
        JClassType type = context.getTypeOracle().findType(typeName);
        String packageName = type.getPackage().getName();
        // Dots of a nested type name become underscores, so Outer.Texts yields Outer_TextsImpl.
        String className = type.getName().replace('.', '_') + "Impl";
        // tryCreate returns null when this class was already generated in the same compile;
        // writing is then skipped, but the same class name is still returned.
        PrintWriter printWriter = context.tryCreate(logger, packageName, className);
        if (printWriter != null) {
            ClassSourceFileComposerFactory factory = new ClassSourceFileComposerFactory(packageName, className);
            factory.addImplementedInterface(type.getQualifiedSourceName());
            SourceWriter writer = factory.createSourceWriter(context, printWriter);
            StringBuilder lookup = new StringBuilder();
            for (JMethod method : type.getOverridableMethods()) {
                // get(String) itself has a parameter, so it is skipped here and written by hand
                // below.
                if (method.getParameters().length > 0) {
                    continue;
                }
                StringBundle.Default text = method.getAnnotation(StringBundle.Default.class);
                writer.println("public String " + method.getName() + "() {");
                // Generator.escape makes the text safe inside a Java string literal; a method
                // without Default returns null.
                writer.println("  return " + (text == null ? "null" : "\"" + escape(text.value()) + "\"") + ";");
                writer.println("}");
                // For a method title this appends the line: if ("title".equals(key)) return
                // title();
                lookup.append("  if (\"").append(method.getName()).append("\".equals(key)) return ")
                        .append(method.getName()).append("();\n");
            }
            writer.println("public String get(String key) {");
            writer.print(lookup.toString());
            // An unknown key, or a null key, falls through every comparison to null.
            writer.println("  return null;");
            writer.println("}");
            writer.commit(logger);
        }
        return packageName + "." + className;
    }
}
