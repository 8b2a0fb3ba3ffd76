/*
 * Stands in for the native pdfsdk engine: registers the Robolectric shadows that replace the JNI
 * bindings under com.lannorel.pdf.core (which makes Robolectric instrument that package), listed in
 * META-INF/services/org.robolectric.internal.ShadowProvider so that every Robolectric run gets them.
 * One line of the map per binding class and its shadow.
 */
package com.lannorel.pdf.host;

import org.robolectric.internal.ClassTracker;
import org.robolectric.internal.ShadowProvider;

import java.util.AbstractMap.SimpleEntry;
import java.util.Arrays;
import java.util.Collection;
import java.util.Map;

public class PdfSdkShadowProvider implements ShadowProvider {
    static final Collection<Map.Entry<String, String>> SHADOWS = Arrays.asList(
            new SimpleEntry<>("com.lannorel.pdf.core.pdf.PDFCore", ShadowPDFCore.class.getName()),
            new SimpleEntry<>("com.lannorel.pdf.core.pageobject.PageObject", ShadowPageObject.class.getName()),
            new SimpleEntry<>("com.lannorel.pdf.core.annots.PDFAnnotation", ShadowPDFAnnotation.class.getName()),
            new SimpleEntry<>("com.lannorel.pdf.core.textedit.PDFTextEdit", ShadowPDFTextEdit.class.getName())
    );

    @Override
    public void reset(ClassTracker classTracker) {
        // Documents live for the process, as the native engine's do: nothing to reset between tests.
    }

    @Override
    public String[] getProvidedPackageNames() {
        return new String[]{"com.lannorel.pdf.core."};
    }

    @Override
    public Collection<Map.Entry<String, String>> getShadows() {
        return SHADOWS;
    }
}
