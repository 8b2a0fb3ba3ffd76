package com.lannorel.pdf.core;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.lannorel.pdf.core.pdf.PDFCore;

import org.junit.Test;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassVisitor;
import org.objectweb.asm.MethodVisitor;
import org.objectweb.asm.Opcodes;
import org.objectweb.asm.Type;
import org.robolectric.annotation.Implementation;
import org.robolectric.internal.ShadowProvider;

import java.io.File;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.ServiceLoader;
import java.util.Set;
import java.util.TreeSet;
import java.util.stream.Collectors;
import java.util.stream.Stream;

/**
 * A native of the engine bindings without a shadow silently returns 0 under Robolectric: every
 * native of com.lannorel.pdf.core that the compiled main code invokes must have an @Implementation
 * in the shadow that a registered ShadowProvider gives its class.
 */
public class NativeShadowGuardTest {

    @Test
    public void everyCalledNativeHasAShadow() throws Exception {
        List<ClassReader> classes = new ArrayList<>();
        Path root = new File(PDFCore.class.getProtectionDomain().getCodeSource().getLocation().toURI()).toPath();
        try (Stream<Path> files = Files.walk(root)) {
            for (Path f : files.filter(f -> f.toString().endsWith(".class")).collect(Collectors.toList())) {
                classes.add(new ClassReader(Files.readAllBytes(f)));
            }
        }
        Set<String> natives = new TreeSet<>();
        for (ClassReader cr : classes) {
            if (!cr.getClassName().startsWith("com/lannorel/pdf/core/")) continue;
            cr.accept(new ClassVisitor(Opcodes.ASM9) {
                @Override
                public MethodVisitor visitMethod(int access, String name, String desc, String sig, String[] ex) {
                    if ((access & Opcodes.ACC_NATIVE) != 0) natives.add(cr.getClassName() + "." + name + desc);
                    return null;
                }
            }, ClassReader.SKIP_CODE);
        }
        Set<String> called = new TreeSet<>();
        for (ClassReader cr : classes) {
            cr.accept(new ClassVisitor(Opcodes.ASM9) {
                @Override
                public MethodVisitor visitMethod(int access, String name, String desc, String sig, String[] ex) {
                    return new MethodVisitor(Opcodes.ASM9) {
                        @Override
                        public void visitMethodInsn(int op, String owner, String m, String d, boolean itf) {
                            if (natives.contains(owner + "." + m + d)) called.add(owner + "." + m + d);
                        }
                    };
                }
            }, 0);
        }
        assertFalse("no engine natives found under " + root, natives.isEmpty());

        Map<String, String> shadows = new HashMap<>();
        for (ShadowProvider provider : ServiceLoader.load(ShadowProvider.class)) {
            provider.getShadows().forEach(e -> shadows.put(e.getKey(), e.getValue()));
        }
        Set<String> missing = new TreeSet<>();
        for (String n : called) {
            String owner = n.substring(0, n.indexOf('.')).replace('/', '.');
            String method = n.substring(n.indexOf('.') + 1);
            if (!implemented(shadows.get(owner), method)) missing.add(n);
        }
        assertTrue("natives called without a shadow: " + missing, missing.isEmpty());
    }

    private static boolean implemented(String shadow, String nameAndDesc) {
        if (shadow == null) return false;
        try {
            for (Method m : Class.forName(shadow, false, NativeShadowGuardTest.class.getClassLoader()).getDeclaredMethods()) {
                if (m.isAnnotationPresent(Implementation.class) && nameAndDesc.equals(m.getName() + Type.getMethodDescriptor(m))) {
                    return true;
                }
            }
        } catch (ClassNotFoundException e) {
            return false;
        }
        return false;
    }
}
